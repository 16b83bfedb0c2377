/*
 * Finds the required fl_adv FrameLayout under a root view, stores it in target.flAdv, and clears
 * it again on unbind.
 */
package com.fenrevan.xiaoji.android.ui.mvp.start;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.flAdv = Utils.findRequiredViewAsType(source, R.id.fl_adv, "field 'flAdv'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // Throws on a second unbind, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAdv = null;
  }
}
