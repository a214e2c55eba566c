/*
 * Wires a PasswordActivity's back button, password input, sign-up link, forgot-password link and
 * next button to its fields, and routes clicks on all but the password input to its onViewClicked,
 * using Butter Knife's Unbinder contract. The constructor looks up each view by id under a root
 * view, casts it to the field's type and stores it. The clickable views are also kept here so
 * unbind can detach their listeners. unbind may run only once; it nulls the activity's fields and
 * these references.
 */
package com.solvetor.partner.ui.activity.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvetor.partner.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private PasswordActivity target;

  private View backView;

  private View signUpView;

  private View forgotPasswordView;

  private View nextView;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Each listener captures the final target and passes the clicked view, so onViewClicked must
    // tell the four views apart by id; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The password input has no click handler, so no reference to it is kept here.
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.sign_up, "field 'signUp' and method 'onViewClicked'");
    target.signUp = Utils.castView(view, R.id.sign_up, "field 'signUp'", TextView.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'onViewClicked'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", FloatingActionButton.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordActivity target = this.target;
    // Clearing target before anything else makes any later call fail here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.password = null;
    target.signUp = null;
    target.forgotPassword = null;
    target.next = null;

    // Removing each listener drops its captured reference to the activity, so the views no longer
    // hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
