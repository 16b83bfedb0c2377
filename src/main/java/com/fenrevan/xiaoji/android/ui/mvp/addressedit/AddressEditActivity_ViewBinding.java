/*
 * Connects AddressEditActivity's view fields and its click handler to views in the layout, and
 * later undoes that. The constructor finds each view by id under the given root and fails if a
 * view is missing or has the wrong type. Clicks on back, save and both region views go through
 * debouncing listeners to onViewClicked. The four clickable views are kept so that unbind can
 * remove their listeners, and unbind clears every field once.
 */
package com.fenrevan.xiaoji.android.ui.mvp.addressedit;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddressEditActivity target;

  private View flBackView;

  private View btnSaveView;

  private View tvAddressView;

  private View ibAddressView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run, as it does
   * in onCreate.
   */
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and the method, and it appears in the error raised when
    // the id is not found.
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackView = view;
    // The clicked view is passed through so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_address, "field 'ibAddress' and method 'onViewClicked'");
    target.ibAddress = Utils.castView(view, R.id.ib_address, "field 'ibAddress'", ImageButton.class);
    ibAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // A repeated unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBack = null;
    target.tvTitle = null;
    target.btnSave = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.ibAddress = null;
    target.etAddressDetail = null;
    target.cbDefault = null;

    // Removing the listeners drops the activity reference that each anonymous listener holds
    // through target.
    flBackView.setOnClickListener(null);
    flBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ibAddressView.setOnClickListener(null);
    ibAddressView = null;
  }
}
