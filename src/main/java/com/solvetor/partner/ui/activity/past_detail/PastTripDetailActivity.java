package com.solvetor.partner.ui.activity.past_detail;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.*;

import butterknife.ButterKnife;

import com.solvetor.partner.R;
import com.solvetor.partner.base.BaseActivity;
import com.solvetor.partner.data.network.model.HistoryDetail;

import de.hdodenhof.circleimageview.CircleImageView;

public class PastTripDetailActivity extends BaseActivity implements PastTripDetailIView {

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

    private final PastTripDetailPresenter<PastTripDetailActivity> presenter = new PastTripDetailPresenter<>();
    private HistoryDetail.Payment payment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_trip_detail);
        ButterKnife.bind(this);
        presenter.attachView(this);
        presenter.getPastTripDetail(getIntent().getStringExtra("request_id"));
    }

    void onViewClicked(View view) {
        if (payment == null) return;
        new AlertDialog.Builder(this).setTitle(R.string.receipt).setMessage(getString(R.string.receipt_lines,
                payment.fixed, payment.distance, payment.tax, payment.total)).show();
    }

    @Override
    public void onSuccess(HistoryDetail historyDetail) {
        payment = historyDetail.payment;
        // finished_at is "date time".
        String[] finished = historyDetail.finishedAt.split(" ");
        firstName.setText(historyDetail.user.firstName + " " + historyDetail.user.lastName);
        ratingBar.setRating(historyDetail.user.rating);
        finishedAt.setText(finished[0]);
        finishedAtTime.setText(finished[1]);
        bookingId.setText(historyDetail.bookingId);
        paymentMode.setText(historyDetail.paymentMode);
        payable.setText(String.valueOf(payment.total));
        userComment.setText(historyDetail.userComment);
        lblSource.setText(historyDetail.sAddress);
        lblDestination.setText(historyDetail.dAddress);
    }
}
