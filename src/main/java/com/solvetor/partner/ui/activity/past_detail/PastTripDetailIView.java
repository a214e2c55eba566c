package com.solvetor.partner.ui.activity.past_detail;

import com.solvetor.partner.base.MvpView;
import com.solvetor.partner.data.network.model.HistoryDetail;

/**
 * Gets the loaded trip detail, or the error, on the main thread.
 */
public interface PastTripDetailIView extends MvpView {
    void onSuccess(HistoryDetail historyDetail);

    @Override
    void onError(Throwable e);
}
