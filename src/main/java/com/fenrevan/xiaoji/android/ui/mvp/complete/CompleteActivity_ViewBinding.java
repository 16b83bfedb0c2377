/*
 * Connects the views of the CompleteActivity layout to the activity's @BindView fields and routes
 * clicks on the avatar, confirm, cancel and skip views to onViewClicked. The constructor looks up
 * and casts each view, writes it into the activity, and keeps the four clickable views here.
 * unbind nulls the activity's fields and detaches those listeners, and a second call throws.
 */
package com.fenrevan.xiaoji.android.ui.mvp.complete;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;

public class CompleteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private CompleteActivity target;

  /**
   * Held here so their listeners can be removed in unbind after the activity's fields are nulled.
   */
  private View ibHeadView;
  private View btnInView;
  private View ibCancelView;
  private View llTgView;

  public CompleteActivity_ViewBinding(CompleteActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and castView throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_head, "field 'ibHead' and method 'onViewClicked'");
    target.ibHead = Utils.castView(view, R.id.ib_head, "field 'ibHead'", ImageButton.class);
    ibHeadView = view;
    // Debounced: a click that comes too soon after another is dropped, which keeps a double tap
    // from sending the confirm requests twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_in, "field 'btnIn' and method 'onViewClicked'");
    target.btnIn = Utils.castView(view, R.id.btn_in, "field 'btnIn'", Button.class);
    btnInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_cancel, "field 'ibCancel' and method 'onViewClicked'");
    target.ibCancel = Utils.castView(view, R.id.ib_cancel, "field 'ibCancel'", ImageButton.class);
    ibCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tg, "field 'llTg' and method 'onViewClicked'");
    target.llTg = Utils.castView(view, R.id.ll_tg, "field 'llTg'", LinearLayout.class);
    llTgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHead = null;
    target.etNickname = null;
    target.btnIn = null;
    target.ibCancel = null;
    target.tvTip = null;
    target.llTg = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    ibHeadView.setOnClickListener(null);
    ibHeadView = null;
    btnInView.setOnClickListener(null);
    btnInView = null;
    ibCancelView.setOnClickListener(null);
    ibCancelView = null;
    llTgView.setOnClickListener(null);
    llTgView = null;
  }
}
