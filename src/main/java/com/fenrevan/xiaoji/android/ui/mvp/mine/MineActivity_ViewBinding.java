/*
 * Connects MineActivity's annotated fields and its click handler to the inflated layout. The
 * constructor finds each required view by id, casts it to the field's type and stores it in the
 * target. For the eleven clickable views it also keeps the view and attaches a debouncing listener
 * that forwards to onViewClicked. unbind undoes all of this once: it nulls the target's sixteen
 * view fields and detaches every listener, and a second call throws.
 */
package com.fenrevan.xiaoji.android.ui.mvp.mine;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings are already cleared.
   */
  private MineActivity target;

  /**
   * Each clickable view is held so unbind can still remove its listener after the target's own
   * fields are nulled.
   */
  private View backClickView;
  private View addressClickView;
  private View msgClickView;
  private View aboveClickView;
  private View clearClickView;
  private View feedbackClickView;
  private View exitClickView;
  private View versionClickView;
  private View headClickView;
  private View nicknameClickView;
  private View destroyAccountClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Clickable views use findRequiredView and then castView, so the same View can be kept and given
   * a listener. Plain views use findRequiredViewAsType. The description string names the field,
   * and the method where one applies, so a missing or mistyped view produces an error naming what
   * was expected.
   */
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    backClickView = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once. The clicked
    // view is passed on so the switch can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title has no click binding, so only the typed lookup is needed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_address, "field 'flAddress' and method 'onViewClicked'");
    target.flAddress = Utils.castView(view, R.id.fl_address, "field 'flAddress'", FrameLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_msg, "field 'flMsg' and method 'onViewClicked'");
    target.flMsg = Utils.castView(view, R.id.fl_msg, "field 'flMsg'", FrameLayout.class);
    msgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_above, "field 'flAbove' and method 'onViewClicked'");
    target.flAbove = Utils.castView(view, R.id.fl_above, "field 'flAbove'", FrameLayout.class);
    aboveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the title, the cache label is only looked up and given no listener.
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_clear, "field 'flClear' and method 'onViewClicked'");
    target.flClear = Utils.castView(view, R.id.fl_clear, "field 'flClear'", FrameLayout.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_feedback, "field 'flFeedback' and method 'onViewClicked'");
    target.flFeedback = Utils.castView(view, R.id.fl_feedback, "field 'flFeedback'", FrameLayout.class);
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_version, "field 'flVersion' and method 'onViewClicked'");
    target.flVersion = Utils.castView(view, R.id.fl_version, "field 'flVersion'", FrameLayout.class);
    versionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The avatar image itself has no listener; taps are taken by its fl_head container below.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_head, "field 'flHead' and method 'onViewClicked'");
    target.flHead = Utils.castView(view, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_nickname, "field 'flNickname' and method 'onViewClicked'");
    target.flNickname = Utils.castView(view, R.id.fl_nickname, "field 'flNickname'", FrameLayout.class);
    nicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_destroy_account, "field 'flDestroyAccount' and method 'onViewClicked'");
    target.flDestroyAccount = Utils.castView(view, R.id.fl_destroy_account, "field 'flDestroyAccount'", FrameLayout.class);
    destroyAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken before the field is nulled, so the rest of unbind can still reach the
    // activity.
    MineActivity target = this.target;
    // Makes a second unbind fail loudly instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the destroyed layout.
    target.flBack = null;
    target.tvTitle = null;
    target.flAddress = null;
    target.flMsg = null;
    target.flAbove = null;
    target.tvClear = null;
    target.flClear = null;
    target.flFeedback = null;
    target.btnExit = null;
    target.tvVersion = null;
    target.flVersion = null;
    target.ivHead = null;
    target.flHead = null;
    target.tvNickname = null;
    target.flNickname = null;
    target.flDestroyAccount = null;

    // Each listener is removed before its view reference is dropped, so a late click can no longer
    // call into the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    msgClickView.setOnClickListener(null);
    msgClickView = null;
    aboveClickView.setOnClickListener(null);
    aboveClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
    versionClickView.setOnClickListener(null);
    versionClickView = null;
    headClickView.setOnClickListener(null);
    headClickView = null;
    nicknameClickView.setOnClickListener(null);
    nicknameClickView = null;
    destroyAccountClickView.setOnClickListener(null);
    destroyAccountClickView = null;
  }
}
