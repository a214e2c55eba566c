/*
 * Inflates the trip detail layout and binds its views. PastTripFragment starts it with the trip id
 * as a string extra named request_id, and onViewClicked does nothing.
 */
package com.solvetor.partner.ui.activity.past_detail;

import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.*;

import butterknife.ButterKnife;

import com.solvetor.partner.R;
import com.solvetor.partner.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/** One past trip; loading and showing it, and its receipt, are not written yet. */
public class PastTripDetailActivity extends BaseActivity {

    /**
     * Views of the detail layout; nothing in this class sets their contents.
     */
    ImageView staticMap;
    CircleImageView avatar;
    TextView firstName;
    AppCompatRatingBar ratingBar;
    TextView finishedAt;
    TextView bookingId;
    TextView paymentMode;
    TextView payable;
    TextView userComment;
    Button viewReceipt;
    Toolbar toolbar;
    TextView lblSource;
    TextView lblDestination;
    ImageView paymentImage;
    TextView finishedAtTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_trip_detail);
        ButterKnife.bind(this);
    }

    void onViewClicked(View view) {
    }
}
