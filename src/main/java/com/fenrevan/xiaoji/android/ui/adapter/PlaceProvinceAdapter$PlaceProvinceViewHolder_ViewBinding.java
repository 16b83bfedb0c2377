/*
 * Binds the province view holder's tvProvince field to the TextView with id tv_province inside one
 * row view, and clears it on unbind. The constructor performs the lookup, and unbind works once; a
 * later call on the same instance throws.
 */
package com.fenrevan.xiaoji.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;

public class PlaceProvinceAdapter$PlaceProvinceViewHolder_ViewBinding implements Unbinder {
  private PlaceProvinceAdapter.PlaceProvinceViewHolder target;

  @UiThread
  public PlaceProvinceAdapter$PlaceProvinceViewHolder_ViewBinding(
      PlaceProvinceAdapter.PlaceProvinceViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if tv_province is absent from source or not a TextView, so an
    // item layout without it fails as soon as a holder is built.
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceProvinceAdapter.PlaceProvinceViewHolder target = this.target;
    // A null target marks bindings that were already cleared, and a repeated unbind is rejected
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvince = null;
  }
}
