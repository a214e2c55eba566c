/*
 * Past trip screen callbacks, which receive either the loaded list of history entries or the error
 * that stopped the load.
 */
package com.solvetor.partner.ui.fragment.past;

import com.solvetor.partner.base.MvpView;
import com.solvetor.partner.data.network.model.HistoryList;

import java.util.List;

public interface PastTripIView extends MvpView {
    void onSuccess(List<HistoryList> tripDetailList);

    @Override
    void onError(Throwable e);

}
