/*
 * Wires a PastTripDetailActivity's map image, driver details, rating, times, booking and payment
 * fields, comment, addresses and toolbar to its fields, and sends clicks on the receipt button to
 * its onViewClicked, using Butter Knife's Unbinder contract. The constructor looks up fifteen
 * required views by id under a root view and casts each one to its field's type. Only the receipt
 * button gets a listener, so it is the only view this binder keeps. unbind nulls every field and
 * detaches that listener, and may run only once.
 */
package com.solvetor.partner.ui.activity.past_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvetor.partner.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PastTripDetailActivity_ViewBinding implements Unbinder {
  private PastTripDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the receipt button.
   */
  private View viewReceiptView;

  @UiThread
  public PastTripDetailActivity_ViewBinding(PastTripDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastTripDetailActivity_ViewBinding(final PastTripDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // dropping or retyping a view in the layout fails here at bind time instead of later in the
    // activity.
    target.staticMap = Utils.findRequiredViewAsType(source, R.id.static_map, "field 'staticMap'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextView.class);
    // The ratingBar field is bound to the view with id rating, not to an id that matches its name.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", AppCompatRatingBar.class);
    target.finishedAt = Utils.findRequiredViewAsType(source, R.id.finished_at, "field 'finishedAt'", TextView.class);
    target.bookingId = Utils.findRequiredViewAsType(source, R.id.booking_id, "field 'bookingId'", TextView.class);
    target.paymentMode = Utils.findRequiredViewAsType(source, R.id.payment_mode, "field 'paymentMode'", TextView.class);
    target.payable = Utils.findRequiredViewAsType(source, R.id.payable, "field 'payable'", TextView.class);
    target.userComment = Utils.findRequiredViewAsType(source, R.id.user_comment, "field 'userComment'", TextView.class);
    // The receipt button is fetched as a plain View first, so the same instance can be cast into
    // the field and also be given a listener.
    view = Utils.findRequiredView(source, R.id.view_receipt, "field 'viewReceipt' and method 'onViewClicked'");
    target.viewReceipt = Utils.castView(view, R.id.view_receipt, "field 'viewReceipt'", Button.class);
    viewReceiptView = view;
    // The listener captures the final target and forwards the clicked view; the debouncing base
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lblSource = Utils.findRequiredViewAsType(source, R.id.lblSource, "field 'lblSource'", TextView.class);
    target.lblDestination = Utils.findRequiredViewAsType(source, R.id.lblDestination, "field 'lblDestination'", TextView.class);
    target.paymentImage = Utils.findRequiredViewAsType(source, R.id.payment_image, "field 'paymentImage'", ImageView.class);
    target.finishedAtTime = Utils.findRequiredViewAsType(source, R.id.finished_at_time, "field 'finishedAtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastTripDetailActivity target = this.target;
    // A second unbind finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staticMap = null;
    target.avatar = null;
    target.firstName = null;
    target.ratingBar = null;
    target.finishedAt = null;
    target.bookingId = null;
    target.paymentMode = null;
    target.payable = null;
    target.userComment = null;
    target.viewReceipt = null;
    target.toolbar = null;
    target.lblSource = null;
    target.lblDestination = null;
    target.paymentImage = null;
    target.finishedAtTime = null;

    // Detaching the listener releases its captured reference to the activity.
    viewReceiptView.setOnClickListener(null);
    viewReceiptView = null;
  }
}
