/*
 * ButterKnife binding for AboveActivity. The constructor looks up each annotated view under the
 * source view, casts it to the field's type and assigns it to the activity. It also attaches
 * debouncing click listeners that forward to the matching onViewClicked overload. unbind undoes
 * all of this once, nulling the fields and detaching the listeners, and a second call throws. Each
 * clickable view is also kept in a field here so its listener can still be removed after the
 * activity fields are nulled.
 */
package com.fenrevan.xiaoji.android.ui.mvp.above;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;

/**
 * AboveActivity_ViewBinding
 */
public class AboveActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings have been released.
   */
  private AboveActivity target;

  /**
   * This field and the three below it are kept only so unbind can detach their listeners.
   */
  private View flBackClickTarget;

  private View tvServiceClickTarget;

  private View tvSecretClickTarget;

  private View ivAppIconClickTarget;

  @UiThread
  public AboveActivity_ViewBinding(AboveActivity target) {
    // Looking up ids under the window's decor view finds views anywhere in the activity's content.
    // It therefore needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboveActivity_ViewBinding(final AboveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, when the id is absent, so a layout missing
    // a required view fails at bind time.
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackClickTarget = view;
    // DebouncingOnClickListener filters out clicks that arrive too close together before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so the switch in onViewClicked can tell back, service and
        // secret apart by id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret, "field 'tvSecret' and method 'onViewClicked'");
    target.tvSecret = Utils.castView(view, R.id.tv_secret, "field 'tvSecret'", TextView.class);
    tvSecretClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_app_icon, "field 'ivAppIcon' and method 'onViewClicked'");
    target.ivAppIcon = Utils.castView(view, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
    ivAppIconClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The icon goes to the no-argument overload, which keeps the tap counter.
        target.onViewClicked();
      }
    });
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboveActivity target = this.target;
    // A second unbind fails fast instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBack = null;
    target.tvTitle = null;
    target.tvService = null;
    target.tvSecret = null;
    target.ivAppIcon = null;
    target.tvAppName = null;
    target.tvAppVersion = null;

    // Listeners are removed through the stored views, because the activity's fields were nulled
    // just above.
    flBackClickTarget.setOnClickListener(null);
    flBackClickTarget = null;
    tvServiceClickTarget.setOnClickListener(null);
    tvServiceClickTarget = null;
    tvSecretClickTarget.setOnClickListener(null);
    tvSecretClickTarget = null;
    ivAppIconClickTarget.setOnClickListener(null);
    ivAppIconClickTarget = null;
  }
}
