/*
 * Binds NicknameActivity's views and click handling. The constructor looks up five required views
 * by id, stores them in the activity's fields, and routes clicks on the back, save and cancel
 * views to onViewClicked. unbind reverses this by clearing the fields and removing the listeners,
 * and it may be called only once.
 */
package com.fenrevan.xiaoji.android.ui.mvp.nickname;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  /**
   * These views are kept here so unbind can still remove their listeners after the activity's own
   * fields are cleared.
   */
  private View flBackView;

  private View btnSaveView;

  private View ibCancelView;

  public NicknameActivity_ViewBinding(NicknameActivity target) {
    // Uses the window's decor view as the lookup root, so it only finds views once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the error message names
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_cancel, "field 'ibCancel' and method 'onViewClicked'");
    target.ibCancel = Utils.castView(view, R.id.ib_cancel, "field 'ibCancel'", ImageButton.class);
    ibCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NicknameActivity target = this.target;
    // A null target means unbind has already run, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBack = null;
    target.tvTitle = null;
    target.btnSave = null;
    target.etNickname = null;
    target.ibCancel = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ibCancelView.setOnClickListener(null);
    ibCancelView = null;
  }
}
