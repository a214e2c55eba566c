/*
 * Presenter contract for the offline screen, which sends a map of provider availability values.
 */
package com.solvetor.partner.ui.fragment.offline;

import com.solvetor.partner.base.MvpPresenter;

import java.util.HashMap;

public interface OfflineIPresenter<V extends OfflineIView> extends MvpPresenter<V> {

    void providerAvailable(HashMap<String, Object> available);


}
