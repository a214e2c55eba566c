/*
 * Replaces the past list's fetch with getUpcoming through its own presenter. The reply reaches the
 * inherited onSuccess, which builds the rows as for past trips.
 */
package com.solvetor.partner.ui.fragment.upcoming;

import com.solvetor.partner.data.network.model.HistoryList;
import com.solvetor.partner.ui.fragment.past.PastTripFragment;
import com.solvetor.partner.ui.fragment.status_flow.StatusFlowFragment;

/** The past trips' list, filled with the trips still to run; a row opens the status flow. */
public class UpcomingTripFragment extends PastTripFragment implements UpcomingTripIView {

    private final UpcomingTripPresenter<UpcomingTripFragment> presenter = new UpcomingTripPresenter<>();

    @Override
    protected void load() {
        presenter.attachView(this);
        presenter.getUpcoming();
    }

    @Override
    protected void onTripClicked(HistoryList trip) {
        // The tapped trip is not passed on.
        host().changeFragment(new StatusFlowFragment());
    }
}
