/*
 * Looks up the main screen's widgets by resource ID, stores them in MainActivity's fields and
 * routes clicks on eleven of them to the activity's single onViewClicked(View) handler. The
 * constructor does all lookups and listener wiring in one pass, and unbind later clears the same
 * fields and detaches the same listeners. The binding keeps its own references to the clickable
 * views so that unbind can still remove their listeners after the activity's fields have been
 * nulled. Construction must come after the activity's layout is in place, and unbind may run only
 * once per binding.
 */
package com.fenrevan.xiaoji.android.ui.mvp.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.ui.customview.StrokeTextView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a repeated call.
   */
  private MainActivity target;

  /**
   * Eleven private copies of the clickable views, one per listener set in the constructor; unbind
   * reads these rather than the activity's fields, which it has already cleared by then.
   */
  private View ibHeadView;
  private View ibFriendView;
  private View ibGetFodderView;
  private View ibRuleView;
  private View flFodderNumView;
  private View ivChickView;
  private View ibEggBoxView;
  private View flWheatOneView;
  private View flWheatTwoView;
  private View flWheatThreeView;
  private View flGuideView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window's decor view, so the layout must already be set on the activity;
    // otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method when the ID is absent from the
    // source hierarchy, so a layout missing any of these IDs fails here instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.ib_head, "field 'ibHead' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws when it is a different type,
    // reporting the field name in the message.
    target.ibHead = Utils.castView(view, R.id.ib_head, "field 'ibHead'", ImageView.class);
    ibHeadView = view;
    // Every clickable view shares the same handler, so onViewClicked must tell them apart by the
    // clicked view's ID. The debouncing listener drops a second click that arrives before it
    // re-enables clicks on the main thread, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_friend, "field 'ibFriend' and method 'onViewClicked'");
    target.ibFriend = Utils.castView(view, R.id.ib_friend, "field 'ibFriend'", ImageButton.class);
    ibFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_get_fodder, "field 'ibGetFodder' and method 'onViewClicked'");
    target.ibGetFodder = Utils.castView(view, R.id.ib_get_fodder, "field 'ibGetFodder'", ImageButton.class);
    ibGetFodderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_rule, "field 'ibRule' and method 'onViewClicked'");
    target.ibRule = Utils.castView(view, R.id.ib_rule, "field 'ibRule'", ImageButton.class);
    ibRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields bound through findRequiredViewAsType do the lookup and the type check in one call and
    // get no listener, so unbind only nulls them.
    target.tvFodderNum = Utils.findRequiredViewAsType(source, R.id.tv_fodder_num, "field 'tvFodderNum'", StrokeTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_fodder_num, "field 'flFodderNum' and method 'onViewClicked'");
    target.flFodderNum = Utils.castView(view, R.id.fl_fodder_num, "field 'flFodderNum'", FrameLayout.class);
    flFodderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chick, "field 'ivChick' and method 'onViewClicked'");
    target.ivChick = Utils.castView(view, R.id.iv_chick, "field 'ivChick'", ImageView.class);
    ivChickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The egg progress bar and its percentage label are bound next to each other but are separate
    // required IDs, and each is checked on its own.
    target.pbEgg = Utils.findRequiredViewAsType(source, R.id.pb_egg, "field 'pbEgg'", ProgressBar.class);
    target.tvEggPercent = Utils.findRequiredViewAsType(source, R.id.tv_egg_percent, "field 'tvEggPercent'", StrokeTextView.class);
    target.ivFodder = Utils.findRequiredViewAsType(source, R.id.iv_fodder, "field 'ivFodder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_egg_box, "field 'ibEggBox' and method 'onViewClicked'");
    target.ibEggBox = Utils.castView(view, R.id.ib_egg_box, "field 'ibEggBox'", ImageButton.class);
    ibEggBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pbTime = Utils.findRequiredViewAsType(source, R.id.pb_time, "field 'pbTime'", ProgressBar.class);
    target.tvTimePercent = Utils.findRequiredViewAsType(source, R.id.tv_time_percent, "field 'tvTimePercent'", TextView.class);
    target.stvWheatOneNum = Utils.findRequiredViewAsType(source, R.id.stv_wheat_one_num, "field 'stvWheatOneNum'", StrokeTextView.class);
    // The three wheat frames follow the same pattern in turn; each paired StrokeTextView count
    // label is display-only and gets no listener.
    view = Utils.findRequiredView(source, R.id.fl_wheat_one, "field 'flWheatOne' and method 'onViewClicked'");
    target.flWheatOne = Utils.castView(view, R.id.fl_wheat_one, "field 'flWheatOne'", FrameLayout.class);
    flWheatOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stvWheatTwoNum = Utils.findRequiredViewAsType(source, R.id.stv_wheat_two_num, "field 'stvWheatTwoNum'", StrokeTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_wheat_two, "field 'flWheatTwo' and method 'onViewClicked'");
    target.flWheatTwo = Utils.castView(view, R.id.fl_wheat_two, "field 'flWheatTwo'", FrameLayout.class);
    flWheatTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stvWheatThreeNum = Utils.findRequiredViewAsType(source, R.id.stv_wheat_three_num, "field 'stvWheatThreeNum'", StrokeTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_wheat_three, "field 'flWheatThree' and method 'onViewClicked'");
    target.flWheatThree = Utils.castView(view, R.id.fl_wheat_three, "field 'flWheatThree'", FrameLayout.class);
    flWheatThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // flMain, mhMain and srlMain are bound only as fields, so any refresh or header behaviour is
    // set up by the activity rather than here.
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.mhMain = Utils.findRequiredViewAsType(source, R.id.mh_main, "field 'mhMain'", MaterialHeader.class);
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_main, "field 'srlMain'", SmartRefreshLayout.class);
    // The guide overlay frame is clickable, but the four guide images and two hand images bound
    // below it are not.
    view = Utils.findRequiredView(source, R.id.fl_guide, "field 'flGuide' and method 'onViewClicked'");
    target.flGuide = Utils.castView(view, R.id.fl_guide, "field 'flGuide'", FrameLayout.class);
    flGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivGuideOne = Utils.findRequiredViewAsType(source, R.id.iv_guide_one, "field 'ivGuideOne'", ImageView.class);
    target.ivGuideTwo = Utils.findRequiredViewAsType(source, R.id.iv_guide_two, "field 'ivGuideTwo'", ImageView.class);
    target.ivGuideThree = Utils.findRequiredViewAsType(source, R.id.iv_guide_three, "field 'ivGuideThree'", ImageView.class);
    target.ivGuideFour = Utils.findRequiredViewAsType(source, R.id.iv_guide_four, "field 'ivGuideFour'", ImageView.class);
    target.tvEggAllNum = Utils.findRequiredViewAsType(source, R.id.tv_egg_all_num, "field 'tvEggAllNum'", TextView.class);
    target.ivHandOne = Utils.findRequiredViewAsType(source, R.id.iv_hand_one, "field 'ivHandOne'", ImageView.class);
    target.ivHandTwo = Utils.findRequiredViewAsType(source, R.id.iv_hand_two, "field 'ivHandTwo'", ImageView.class);
    // vFoodGet is bound as a plain View with no cast, so any widget type with this ID is accepted.
    target.vFoodGet = Utils.findRequiredView(source, R.id.v_food_get, "field 'vFoodGet'");
    target.flTime = Utils.findRequiredViewAsType(source, R.id.fl_time, "field 'flTime'", FrameLayout.class);
  }

  /**
   * Clears everything the constructor set, so the activity no longer holds views and the views no
   * longer hold listeners that reference the activity.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws instead of running again against cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the binding drops its activity reference even though
    // the local copy is still used below.
    this.target = null;

    // All thirty-two activity fields bound in the constructor are reset here, including the eleven
    // clickable ones, which is why the private view copies are needed further down.
    target.ibHead = null;
    target.ibFriend = null;
    target.ibGetFodder = null;
    target.ibRule = null;
    target.tvFodderNum = null;
    target.flFodderNum = null;
    target.ivChick = null;
    target.pbEgg = null;
    target.tvEggPercent = null;
    target.ivFodder = null;
    target.ibEggBox = null;
    target.pbTime = null;
    target.tvTimePercent = null;
    target.stvWheatOneNum = null;
    target.flWheatOne = null;
    target.stvWheatTwoNum = null;
    target.flWheatTwo = null;
    target.stvWheatThreeNum = null;
    target.flWheatThree = null;
    target.flMain = null;
    target.mhMain = null;
    target.srlMain = null;
    target.flGuide = null;
    target.ivGuideOne = null;
    target.ivGuideTwo = null;
    target.ivGuideThree = null;
    target.ivGuideFour = null;
    target.tvEggAllNum = null;
    target.ivHandOne = null;
    target.ivHandTwo = null;
    target.vFoodGet = null;
    target.flTime = null;

    // Removing the listener breaks the chain from the view to the listener to the activity; the
    // private reference is nulled only afterwards, because it is the one used to reach the view.
    ibHeadView.setOnClickListener(null);
    ibHeadView = null;
    ibFriendView.setOnClickListener(null);
    ibFriendView = null;
    ibGetFodderView.setOnClickListener(null);
    ibGetFodderView = null;
    ibRuleView.setOnClickListener(null);
    ibRuleView = null;
    flFodderNumView.setOnClickListener(null);
    flFodderNumView = null;
    ivChickView.setOnClickListener(null);
    ivChickView = null;
    ibEggBoxView.setOnClickListener(null);
    ibEggBoxView = null;
    flWheatOneView.setOnClickListener(null);
    flWheatOneView = null;
    flWheatTwoView.setOnClickListener(null);
    flWheatTwoView = null;
    flWheatThreeView.setOnClickListener(null);
    flWheatThreeView = null;
    flGuideView.setOnClickListener(null);
    flGuideView = null;
  }
}
