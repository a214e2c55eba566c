package com.solvetor.partner.ui.activity.past_detail;

import com.solvetor.partner.base.MvpPresenter;

/**
 * Fetches one past trip by its request id.
 */
public interface PastTripDetailIPresenter<V extends PastTripDetailIView> extends MvpPresenter<V> {
    void getPastTripDetail(String requestId);
}
