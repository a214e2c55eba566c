/*
 * Binds three views from the inflated layout into an OfflineFragment's fields and routes clicks on
 * the menu image to the fragment's onViewClicked handler; unbind undoes all of this.
 */
package com.solvetor.partner.ui.fragment.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvetor.partner.R;
import com.solvetor.partner.common.swipe_button.SwipeButton;

public class OfflineFragment_ViewBinding implements Unbinder {
  private OfflineFragment target;

  private View menuImgView;

  @UiThread
  public OfflineFragment_ViewBinding(final OfflineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.menu_img, "field 'menuImg' and method 'onViewClicked'");
    target.menuImg = Utils.castView(view, R.id.menu_img, "field 'menuImg'", ImageView.class);
    // Kept so that unbind can detach the click listener after the fragment's field is cleared.
    menuImgView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks, so the handler is not
    // fired twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvApprovalDesc = Utils.findRequiredViewAsType(source, R.id.tvApprovalDesc, "field 'tvApprovalDesc'", TextView.class);
    target.swipeBtnEnabled = Utils.findRequiredViewAsType(source, R.id.swipeBtnEnabled, "field 'swipeBtnEnabled'", SwipeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineFragment target = this.target;
    // A second unbind call throws here, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImg = null;
    target.tvApprovalDesc = null;
    target.swipeBtnEnabled = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    menuImgView.setOnClickListener(null);
    menuImgView = null;
  }
}
