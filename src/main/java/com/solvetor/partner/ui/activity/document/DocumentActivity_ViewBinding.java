/*
 * Binds a DocumentActivity's toolbar, document list, empty-list text and proceed button to its
 * fields, and sends proceed clicks to onViewClicked. Views are found by id under a root view,
 * which defaults to the window's decor view, and a missing or mistyped view fails at once. unbind
 * reverses this and works once per binding.
 */
package com.solvetor.partner.ui.activity.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvetor.partner.R;

public class DocumentActivity_ViewBinding implements Unbinder {
  private DocumentActivity target;

  /**
   * Kept so unbind can still remove the click listener after the target's btProceed field is
   * nulled.
   */
  private View btProceedView;

  @UiThread
  public DocumentActivity_ViewBinding(DocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentActivity_ViewBinding(final DocumentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvDocuments = Utils.findRequiredViewAsType(source, R.id.rvDocuments, "field 'rvDocuments'", RecyclerView.class);
    target.tvNoDocument = Utils.findRequiredViewAsType(source, R.id.tvNoDocument, "field 'tvNoDocument'", TextView.class);
    // Found untyped first so the same view serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.btProceed, "field 'btProceed' and method 'onViewClicked'");
    target.btProceed = Utils.castView(view, R.id.btProceed, "field 'btProceed'", Button.class);
    btProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentActivity target = this.target;
    // A second unbind call fails here, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvDocuments = null;
    target.tvNoDocument = null;
    target.btProceed = null;

    btProceedView.setOnClickListener(null);
    btProceedView = null;
  }
}
