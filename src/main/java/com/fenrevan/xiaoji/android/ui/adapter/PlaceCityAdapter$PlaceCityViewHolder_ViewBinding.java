/*
 * Binds the city view holder's tvCity field to the TextView with id tv_city inside one row view,
 * and clears that field again on unbind. The constructor does the lookup straight away, and unbind
 * can succeed only once per binding instance.
 */
package com.fenrevan.xiaoji.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;

public class PlaceCityAdapter$PlaceCityViewHolder_ViewBinding implements Unbinder {
  private PlaceCityAdapter.PlaceCityViewHolder target;

  @UiThread
  public PlaceCityAdapter$PlaceCityViewHolder_ViewBinding(PlaceCityAdapter.PlaceCityViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no tv_city view or it is not a TextView, so a
    // layout mismatch fails here at bind time rather than later in onBindViewHolder.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceCityAdapter.PlaceCityViewHolder target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
  }
}
