/*
 * Fetches trip history and shows one three-line row per trip; a tap opens the detail screen.
 * UpcomingTripFragment overrides load and onTripClicked to fetch other trips and open another
 * screen while keeping the same rows.
 */
package com.solvetor.partner.ui.fragment.past;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.*;

import com.solvetor.partner.R;
import com.solvetor.partner.base.BaseFragment;
import com.solvetor.partner.common.RowAdapter;
import com.solvetor.partner.data.network.model.HistoryList;
import com.solvetor.partner.ui.activity.past_detail.PastTripDetailActivity;

import java.util.*;

public class PastTripFragment extends BaseFragment implements PastTripIView {

    private final PastTripPresenter<PastTripFragment> presenter = new PastTripPresenter<>();
    /**
     * Kept because the reply arrives after onCreateView returns, and its views are looked up in
     * it.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_trips, container, false);
        load();
        return view;
    }

    protected void load() {
        presenter.attachView(this);
        presenter.getHistory();
    }

    protected void onTripClicked(HistoryList trip) {
        startActivity(new Intent(getActivity(), PastTripDetailActivity.class).putExtra("request_id", String.valueOf(trip.id)));
    }

    @Override
    public void onSuccess(List<HistoryList> tripDetailList) {
        List<String> rows = new ArrayList<>();
        for (HistoryList trip : tripDetailList) {
            // E.g. booking B1 at S from A to D gives "B1  S\nA\nD"; a missing field prints as
            // null.
            rows.add(trip.bookingId + "  " + trip.scheduleAt + "\n" + trip.sAddress + "\n" + trip.dAddress);
        }
        view.findViewById(R.id.tvNoTrips).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView rvTrips = view.findViewById(R.id.rvTrips);
        // The tap lambda keeps this list, so a position indexes the same trips the rows were made
        // from.
        rvTrips.setAdapter(new RowAdapter(rows, position -> onTripClicked(tripDetailList.get(position))));
    }
}
