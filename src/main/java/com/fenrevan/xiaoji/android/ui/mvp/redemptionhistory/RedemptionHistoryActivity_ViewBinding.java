/*
 * Binds a RedemptionHistoryActivity to its layout. The constructor finds each required view by id
 * in the source tree, checks its type and assigns it to the activity's matching field. It also
 * routes clicks on the back frame through a debouncing listener to onViewClicked. A view that is
 * missing or of the wrong type makes binding throw. unbind clears those fields and the back
 * frame's listener.
 */
package com.fenrevan.xiaoji.android.ui.mvp.redemptionhistory;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class RedemptionHistoryActivity_ViewBinding implements Unbinder {
  private RedemptionHistoryActivity target;

  /**
   * Held so unbind can detach the listener after the activity's flBack field is nulled.
   */
  private View flBackView;

  public RedemptionHistoryActivity_ViewBinding(RedemptionHistoryActivity target) {
    // The decor view is the root, so the content view must be set first, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public RedemptionHistoryActivity_ViewBinding(final RedemptionHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llHistoryEmpty = Utils.findRequiredViewAsType(source, R.id.ll_history_empty, "field 'llHistoryEmpty'", LinearLayout.class);
    target.mh = Utils.findRequiredViewAsType(source, R.id.mh, "field 'mh'", MaterialHeader.class);
    target.rvRedemption = Utils.findRequiredViewAsType(source, R.id.rv_redemption, "field 'rvRedemption'", RecyclerView.class);
    target.srlRedemption = Utils.findRequiredViewAsType(source, R.id.srl_redemption, "field 'srlRedemption'", SmartRefreshLayout.class);
    target.cfRedemption = Utils.findRequiredViewAsType(source, R.id.cf_redemption, "field 'cfRedemption'", ClassicsFooter.class);
  }

  @Override
  public void unbind() {
    RedemptionHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail the check above and throw.
    this.target = null;

    target.flBack = null;
    target.tvTitle = null;
    target.llHistoryEmpty = null;
    target.mh = null;
    target.rvRedemption = null;
    target.srlRedemption = null;
    target.cfRedemption = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
