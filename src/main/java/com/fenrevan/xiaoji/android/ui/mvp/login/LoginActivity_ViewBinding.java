/*
 * Binds the views of a LoginActivity to its fields and sends clicks on six of them to the
 * activity's onViewClicked. The constructor looks up each required view in the source hierarchy,
 * stores it in the activity, and attaches a debouncing click listener where one is declared. It
 * keeps its own references to the clicked views so that unbind can later detach those listeners
 * and clear every activity field. The constructor runs once per bind, and unbind must come after
 * it.
 */
package com.fenrevan.xiaoji.android.ui.mvp.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These references exist only so that unbind can detach the listeners. They are not exposed to
   * the activity.
   */
  private View ibCancelClickView;

  private View btnCodeClickView;

  private View tvUserServiceClickView;

  private View tvSecretServiceClickView;

  private View btnLoginClickView;

  private View btnWxClickView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set. Otherwise the
   * required lookups below cannot find their ids.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails using this description text if the id is missing from the layout.
    // castView then checks that the view is an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_cancel, "field 'ibCancel' and method 'onViewClicked'");
    target.ibCancel = Utils.castView(view, R.id.ib_cancel, "field 'ibCancel'", ImageButton.class);
    ibCancelClickView = view;
    // Each of the six listeners calls the same onViewClicked with the clicked view, so the
    // activity must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two input fields get no listener, so they are not tracked for unbind.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_service, "field 'tvUserService' and method 'onViewClicked'");
    target.tvUserService = Utils.castView(view, R.id.tv_user_service, "field 'tvUserService'", TextView.class);
    tvUserServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret_service, "field 'tvSecretService' and method 'onViewClicked'");
    target.tvSecretService = Utils.castView(view, R.id.tv_secret_service, "field 'tvSecretService'", TextView.class);
    tvSecretServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = Utils.castView(view, R.id.btn_wx, "field 'btnWx'", ImageButton.class);
    btnWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The agreement checkbox is only bound, with no listener attached.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // The target is copied and nulled first, so a second unbind throws instead of running again on
    // cleared fields.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null and must not be used.
    target.ibCancel = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.tvUserService = null;
    target.tvSecretService = null;
    target.btnLogin = null;
    target.btnWx = null;
    target.cbAgree = null;

    // The listeners capture the activity, so removing them drops the views' hold on it once
    // bindings are cleared.
    ibCancelClickView.setOnClickListener(null);
    ibCancelClickView = null;
    btnCodeClickView.setOnClickListener(null);
    btnCodeClickView = null;
    tvUserServiceClickView.setOnClickListener(null);
    tvUserServiceClickView = null;
    tvSecretServiceClickView.setOnClickListener(null);
    tvSecretServiceClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    btnWxClickView.setOnClickListener(null);
    btnWxClickView = null;
  }
}
