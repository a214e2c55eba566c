/*
 * Declares the view's result callbacks: a HistoryList list when the request succeeds, or the
 * throwable when it fails.
 */
package com.solvetor.partner.ui.fragment.upcoming;

import com.solvetor.partner.base.MvpView;
import com.solvetor.partner.data.network.model.HistoryList;

import java.util.List;

public interface UpcomingTripIView extends MvpView {
    void onSuccess(List<HistoryList> list);
    @Override
    void onError(Throwable throwable);
}
