/*
 * Inflates the trip status layout and binds its views. UpcomingTripFragment swaps it in when a
 * trip is tapped, without passing the trip, and its click handler does nothing.
 */
package com.solvetor.partner.ui.fragment.status_flow;

import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.*;
import android.widget.*;

import butterknife.ButterKnife;

import com.solvetor.partner.R;
import com.solvetor.partner.base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/** The status flow on a trip; its rider, steps and calls are not written yet. */
public class StatusFlowFragment extends BaseFragment {

    /**
     * Views of the status layout; nothing in this class sets them.
     */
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_flow, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void onViewClicked(View view) {
    }
}
