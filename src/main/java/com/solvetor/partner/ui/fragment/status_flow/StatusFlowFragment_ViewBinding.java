/*
 * Binds views from the layout root passed to the constructor into the fragment's fields and routes
 * taps on five of them to the fragment's single onViewClicked handler. The constructor does all
 * lookups and listener wiring at once. unbind later clears the fragment's fields and detaches
 * every listener. Call order matters: bind once, unbind once, since a second unbind throws.
 */
package com.solvetor.partner.ui.fragment.status_flow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvetor.partner.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StatusFlowFragment_ViewBinding implements Unbinder {
  private StatusFlowFragment target;

  /**
   * Views with click listeners are kept here so unbind can detach them; sos is held only here
   * because the fragment has no field for it.
   */
  private View imgCallView;

  private View btnCancelView;

  private View btnStatusView;

  private View imgMsgView;

  private View sosView;

  @UiThread
  public StatusFlowFragment_ViewBinding(final StatusFlowFragment target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userRating = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'userRating'", AppCompatRatingBar.class);
    View view;
    // The view is looked up once and then cast, so the same instance becomes the fragment field
    // and carries the listener.
    view = Utils.findRequiredView(source, R.id.imgCall, "field 'imgCall' and method 'onViewClicked'");
    target.imgCall = Utils.castView(view, R.id.imgCall, "field 'imgCall'", ImageView.class);
    imgCallView = view;
    // The debouncing listener collapses rapid repeat taps into one call of doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same handler with the tapped view, so the fragment must tell
        // them apart from that view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStatus, "field 'btnStatus' and method 'onViewClicked'");
    target.btnStatus = Utils.castView(view, R.id.btnStatus, "field 'btnStatus'", Button.class);
    btnStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.statusArrivedImg = Utils.findRequiredViewAsType(source, R.id.status_arrived_img, "field 'statusArrivedImg'", ImageView.class);
    target.statusPickedUpImg = Utils.findRequiredViewAsType(source, R.id.status_picked_up_img, "field 'statusPickedUpImg'", ImageView.class);
    target.statusFinishedImg = Utils.findRequiredViewAsType(source, R.id.status_finished_img, "field 'statusFinishedImg'", ImageView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.imgMsg, "field 'imgMsg' and method 'onViewClicked'");
    target.imgMsg = Utils.castView(view, R.id.imgMsg, "field 'imgMsg'", ImageView.class);
    imgMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.arrivedView = Utils.findRequiredView(source, R.id.arrived_view, "field 'arrivedView'");
    // Only the listener is bound here; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.sos, "method 'onViewClicked'");
    sosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusFlowFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to views from this layout.
    target.userName = null;
    target.userRating = null;
    target.imgCall = null;
    target.btnCancel = null;
    target.btnStatus = null;
    target.statusArrivedImg = null;
    target.statusPickedUpImg = null;
    target.statusFinishedImg = null;
    target.userImg = null;
    target.imgMsg = null;
    target.arrivedView = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable.
    imgCallView.setOnClickListener(null);
    imgCallView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnStatusView.setOnClickListener(null);
    btnStatusView = null;
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    sosView.setOnClickListener(null);
    sosView = null;
  }
}
