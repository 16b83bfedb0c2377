/*
 * Wires the egg screen's back button, egg count label, redeem button and history row to the
 * activity's fields, and sends clicks on the three clickable views to its onViewClicked. The
 * constructor resolves and type-checks each view and fails fast if one is missing or of the wrong
 * class. unbind clears the fields and listeners in one pass and refuses a second call.
 */
package com.fenrevan.xiaoji.android.ui.mvp.egg;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;

public class EggActivity_ViewBinding implements Unbinder {
  private EggActivity target;

  /**
   * These three references exist only so unbind can remove their listeners.
   */
  private View ibBackView;

  private View btnGetView;

  private View llHistoryView;

  /**
   * Searches from the decor view, covering the whole window content.
   */
  public EggActivity_ViewBinding(EggActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EggActivity_ViewBinding(final EggActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The only field here with no listener, so it needs no saved view reference.
    target.tvEggNum = Utils.findRequiredViewAsType(source, R.id.tv_egg_num, "field 'tvEggNum'", TextView.class);
    // Registering this listener marks the button clickable; EggActivity resets that afterwards in
    // initData.
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = Utils.castView(view, R.id.btn_get, "field 'btnGet'", Button.class);
    btnGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onViewClicked'");
    target.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    llHistoryView = view;
    // All three listeners call the same handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EggActivity target = this.target;
    // A second unbind finds target null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvEggNum = null;
    target.btnGet = null;
    target.llHistory = null;

    // Detaching the listeners releases the activity reference that each anonymous listener
    // captured.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    btnGetView.setOnClickListener(null);
    btnGetView = null;
    llHistoryView.setOnClickListener(null);
    llHistoryView = null;
  }
}
