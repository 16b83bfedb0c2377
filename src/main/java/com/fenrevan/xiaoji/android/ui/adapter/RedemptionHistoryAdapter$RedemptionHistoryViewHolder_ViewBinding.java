/*
 * Binds ten views of a redemption history row to fields of its view holder and nulls them again on
 * unbind. Nine are TextViews for time, state, order id, egg count, name, phone, address, express
 * name and express id, and one is the ImageView ivCopy. The constructor looks all of them up at
 * once from the row's view, and unbind may run only once per instance.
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

public class RedemptionHistoryAdapter$RedemptionHistoryViewHolder_ViewBinding implements Unbinder {
  private RedemptionHistoryAdapter.RedemptionHistoryViewHolder target;

  @UiThread
  public RedemptionHistoryAdapter$RedemptionHistoryViewHolder_ViewBinding(
      RedemptionHistoryAdapter.RedemptionHistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or the view has the wrong type, so any
    // of these ten ids absent from the row layout fails while the holder is being built. The
    // string argument names the field in that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvEggNum = Utils.findRequiredViewAsType(source, R.id.tv_egg_num, "field 'tvEggNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvExpressId = Utils.findRequiredViewAsType(source, R.id.tv_express_id, "field 'tvExpressId'", TextView.class);
    // ivCopy is the only ImageView here; if the layout's iv_copy changes to another widget type,
    // the type check in this lookup fails.
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedemptionHistoryAdapter.RedemptionHistoryViewHolder target = this.target;
    // A null target means the fields were already cleared; a second unbind throws rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are nulled, so after unbind the holder keeps no references to the row's
    // views; any use of them afterwards gets null.
    target.tvTime = null;
    target.tvState = null;
    target.tvOrderId = null;
    target.tvEggNum = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvExpressName = null;
    target.tvExpressId = null;
    target.ivCopy = null;
  }
}
