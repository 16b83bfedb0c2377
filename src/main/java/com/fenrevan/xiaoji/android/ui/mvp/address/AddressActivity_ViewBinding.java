/*
 * ButterKnife binding for AddressActivity, binding ten views under the source view. Four of them
 * (back, the add button, the add bar and the redemption button) get debouncing click listeners
 * that all forward to onViewClicked(View). In that switch btn_add and fl_add lead to the same
 * action. unbind nulls every field and detaches each listener, and a second call throws.
 */
package com.fenrevan.xiaoji.android.ui.mvp.address;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * AddressActivity_ViewBinding
 */
public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings have been released.
   */
  private AddressActivity target;

  /**
   * This field and the three below it are kept only so unbind can detach their listeners after the
   * activity fields are nulled.
   */
  private View flBackClickTarget;

  private View btnAddClickTarget;

  private View flAddClickTarget;

  private View btnRedemptionClickTarget;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Looks up ids under the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackClickTarget = view;
    // Clicks that come too close together are filtered out before doClick forwards the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field named llAddressEmpty is bound to the fl_address_empty id and must be a
    // FrameLayout.
    target.llAddressEmpty = Utils.findRequiredViewAsType(source, R.id.fl_address_empty, "field 'llAddressEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The cast fails at bind time if rv_address is not a SwipeRecyclerView.
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", SwipeRecyclerView.class);
    target.flRedemption = Utils.findRequiredViewAsType(source, R.id.fl_redemption, "field 'flRedemption'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_add, "field 'flAdd' and method 'onViewClicked'");
    target.flAdd = Utils.castView(view, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    flAddClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEggNum = Utils.findRequiredViewAsType(source, R.id.tv_egg_num, "field 'tvEggNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_redemption, "field 'btnRedemption' and method 'onViewClicked'");
    target.btnRedemption = Utils.castView(view, R.id.btn_redemption, "field 'btnRedemption'", Button.class);
    btnRedemptionClickTarget = view;
    // The redemption button forwards the view too; the id switch sends it to the order path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flAddress = Utils.findRequiredViewAsType(source, R.id.fl_address, "field 'flAddress'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind fails fast instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBack = null;
    target.tvTitle = null;
    target.llAddressEmpty = null;
    target.btnAdd = null;
    target.rvAddress = null;
    target.flRedemption = null;
    target.flAdd = null;
    target.tvEggNum = null;
    target.btnRedemption = null;
    target.flAddress = null;

    // Listeners are removed through the stored views, because the activity's fields were nulled
    // just above.
    flBackClickTarget.setOnClickListener(null);
    flBackClickTarget = null;
    btnAddClickTarget.setOnClickListener(null);
    btnAddClickTarget = null;
    flAddClickTarget.setOnClickListener(null);
    flAddClickTarget = null;
    btnRedemptionClickTarget.setOnClickListener(null);
    btnRedemptionClickTarget = null;
  }
}
