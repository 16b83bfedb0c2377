/*
 * Binds the destroy-account screen's views to the activity's fields, and sends clicks on the back
 * frame and the submit button to the activity's onViewClicked. The constructor looks up each view
 * once and casts it to its field's type. unbind undoes this by nulling the fields and detaching
 * both listeners. unbind may run only once per instance.
 */
package com.fenrevan.xiaoji.android.ui.mvp.destroyaccount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;

public class DestroyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind; a null value marks the bindings as already cleared.
   */
  private DestroyAccountActivity target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View flBackView;

  private View btnSubmitView;

  public DestroyAccountActivity_ViewBinding(DestroyAccountActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public DestroyAccountActivity_ViewBinding(final DestroyAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackView = view;
    // The listener captures target, which is why unbind must remove it; the debouncing base class
    // drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etTip = Utils.findRequiredViewAsType(source, R.id.et_tip, "field 'etTip'", EditText.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method can still reach
    // the activity.
    DestroyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.llName = null;
    target.etPhone = null;
    target.llPhone = null;
    target.etTip = null;
    target.llTip = null;
    target.btnSubmit = null;

    // Removing the listeners means these views no longer hold the activity through the anonymous
    // classes.
    flBackView.setOnClickListener(null);
    flBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
