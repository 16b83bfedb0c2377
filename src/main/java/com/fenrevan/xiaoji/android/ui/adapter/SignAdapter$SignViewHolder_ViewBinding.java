/*
 * Looks up the three views of a sign-in row by resource id and stores them in a
 * SignAdapter.SignViewHolder's fields, then clears them again on unbind. The constructor must run
 * once per holder before any field is read, and findRequiredViewAsType fails if an id is absent
 * from the row or its view has another type.
 */
package com.fenrevan.xiaoji.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.ui.customview.StrokeTextView;

public class SignAdapter$SignViewHolder_ViewBinding implements Unbinder {
  private SignAdapter.SignViewHolder target;

  @UiThread
  public SignAdapter$SignViewHolder_ViewBinding(SignAdapter.SignViewHolder target, View source) {
    this.target = target;

    target.ivSignFood = Utils.findRequiredViewAsType(source, R.id.iv_sign_food, "field 'ivSignFood'", ImageView.class);
    target.tvSignG = Utils.findRequiredViewAsType(source, R.id.tv_sign_g, "field 'tvSignG'", StrokeTextView.class);
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAdapter.SignViewHolder target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSignFood = null;
    target.tvSignG = null;
    target.tvSignDay = null;
  }
}
