/*
 * Wires a ProfileActivity's toolbar, avatar, five text inputs, save button and change-password
 * label to its fields, using Butter Knife's Unbinder contract. Clicks on the avatar, save button
 * and label all go to one onViewClicked, which gets the clicked view and so must tell them apart
 * by id. Each clickable view is also stored here so that unbind can remove its listener. unbind
 * nulls all nine activity fields and may run only once.
 */
package com.solvetor.partner.ui.activity.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvetor.partner.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Along with btnSaveView and lblChangePasswordView, held only so unbind can clear the listener.
   */
  private View imgProfileView;

  private View btnSaveView;

  private View lblChangePasswordView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Binds against the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if imgProfile is missing from the layout or is not a CircleImageView; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'onViewClicked'");
    target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", CircleImageView.class);
    imgProfileView = view;
    // The anonymous listener captures target, which is why unbind has to clear it as well as the
    // fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five inputs only get fields and no listeners, so nothing about them is kept for unbind.
    target.txtFirstName = Utils.findRequiredViewAsType(source, R.id.txtFirstName, "field 'txtFirstName'", EditText.class);
    target.txtLastName = Utils.findRequiredViewAsType(source, R.id.txtLastName, "field 'txtLastName'", EditText.class);
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'", EditText.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.txtService = Utils.findRequiredViewAsType(source, R.id.txtService, "field 'txtService'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lblChangePassword, "field 'lblChangePassword' and method 'onViewClicked'");
    target.lblChangePassword = Utils.castView(view, R.id.lblChangePassword, "field 'lblChangePassword'", TextView.class);
    lblChangePasswordView = view;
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
    ProfileActivity target = this.target;
    // Guards against a second unbind; target is cleared right after, so the guard fires on every
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgProfile = null;
    target.txtFirstName = null;
    target.txtLastName = null;
    target.txtPhoneNumber = null;
    target.txtEmail = null;
    target.txtService = null;
    target.btnSave = null;
    target.lblChangePassword = null;

    // Clearing each listener drops the last reference these views hold to the activity.
    imgProfileView.setOnClickListener(null);
    imgProfileView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    lblChangePasswordView.setOnClickListener(null);
    lblChangePasswordView = null;
  }
}
