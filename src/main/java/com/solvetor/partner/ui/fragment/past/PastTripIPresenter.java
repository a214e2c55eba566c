/*
 * Presenter contract for past trips, with a single call that loads the history.
 */
package com.solvetor.partner.ui.fragment.past;

import com.solvetor.partner.base.MvpPresenter;

public interface PastTripIPresenter<V extends PastTripIView> extends MvpPresenter<V> {

    void getHistory();
}
