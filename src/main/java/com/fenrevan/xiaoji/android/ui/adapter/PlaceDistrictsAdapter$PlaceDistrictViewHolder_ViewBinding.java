/*
 * Binds the district view holder's tvDistrict field to the TextView with id tv_district inside one
 * row view, and nulls that field on unbind. The constructor does the lookup at once, and unbind
 * succeeds only on the first call for a given instance.
 */
package com.fenrevan.xiaoji.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;

public class PlaceDistrictsAdapter$PlaceDistrictViewHolder_ViewBinding implements Unbinder {
  private PlaceDistrictsAdapter.PlaceDistrictViewHolder target;

  @UiThread
  public PlaceDistrictsAdapter$PlaceDistrictViewHolder_ViewBinding(
      PlaceDistrictsAdapter.PlaceDistrictViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when tv_district is missing from source or is not a TextView,
    // so a broken item layout shows up when the holder is created.
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceDistrictsAdapter.PlaceDistrictViewHolder target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws rather than clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistrict = null;
  }
}
