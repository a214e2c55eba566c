/*
 * Declares the presenter request that loads upcoming trips for an UpcomingTripIView.
 */
package com.solvetor.partner.ui.fragment.upcoming;

import com.solvetor.partner.base.MvpPresenter;

public interface UpcomingTripIPresenter<V extends UpcomingTripIView> extends MvpPresenter<V> {
    void getUpcoming();
}
