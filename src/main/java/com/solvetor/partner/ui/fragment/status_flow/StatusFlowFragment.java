package com.solvetor.partner.ui.fragment.status_flow;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.*;
import android.widget.*;

import butterknife.ButterKnife;

import com.solvetor.partner.R;
import com.solvetor.partner.base.BaseFragment;
import com.solvetor.partner.data.network.model.*;
import com.solvetor.partner.ui.fragment.upcoming.UpcomingTripFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.*;

public class StatusFlowFragment extends BaseFragment implements StatusFlowIView {

    private static final List<String> FLOW = Arrays.asList("STARTED", "ARRIVED", "PICKEDUP", "DROPPED");

    TextView userName;
    AppCompatRatingBar userRating;
    ImageView imgCall;
    Button btnCancel;
    Button btnStatus;
    ImageView statusArrivedImg;
    ImageView statusPickedUpImg;
    ImageView statusFinishedImg;
    CircleImageView userImg;
    ImageView imgMsg;
    View arrivedView;

    private final StatusFlowPresenter<StatusFlowFragment> presenter = new StatusFlowPresenter<>();
    private HistoryList trip;

    public static StatusFlowFragment newInstance(HistoryList trip) {
        Bundle args = new Bundle();
        args.putSerializable("trip", trip);
        StatusFlowFragment fragment = new StatusFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_flow, container, false);
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        trip = (HistoryList) getArguments().getSerializable("trip");
        userName.setText(trip.user.firstName + " " + trip.user.lastName);
        userRating.setRating(trip.user.rating);
        show(trip.status);
        return view;
    }

    private void show(String status) {
        trip.status = status;
        int step = FLOW.indexOf(status);
        statusArrivedImg.setSelected(step >= 1);
        statusPickedUpImg.setSelected(step >= 2);
        statusFinishedImg.setSelected(step >= 3);
        btnStatus.setText(getResources().getStringArray(R.array.status_actions)[step]);
    }

    private void update(String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        presenter.statusUpdate(map, trip.id);
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnStatus:
                update(FLOW.get(FLOW.indexOf(trip.status) + 1));
                break;
            case R.id.btnCancel:
                update("CANCELLED");
                break;
            case R.id.imgCall:
                host().dial(trip.user.mobile);
                break;
            case R.id.imgMsg:
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + trip.user.mobile)));
                break;
            case R.id.sos:
                presenter.sendSosMessage();
                break;
        }
    }

    @Override
    public void onSuccess(Object object) {
        String status = (String) ((Map<?, ?>) object).get("status");
        if ("DROPPED".equals(status) || "CANCELLED".equals(status)) {
            host().changeFragment(new UpcomingTripFragment());
        } else {
            show(status);
        }
    }

    @Override
    public void onSuccess(SOSResponse response) {
        host().dial(response.sos);
    }
}
