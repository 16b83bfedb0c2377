/*
 * Wires a RaidersActivity to its layout. The constructor looks up the back button, the pager and
 * three indicator images in the given view tree and stores them in the activity's fields. It also
 * sends back-button clicks through a debouncing listener to onViewClicked. unbind reverses this by
 * nulling those fields and detaching the click listener.
 */
package com.fenrevan.xiaoji.android.ui.mvp.raiders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;

public class RaidersActivity_ViewBinding implements Unbinder {
  private RaidersActivity target;

  /**
   * Kept so unbind can still reach the back button after the activity's own field has been nulled.
   */
  private View ibBackView;

  public RaidersActivity_ViewBinding(RaidersActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RaidersActivity_ViewBinding(final RaidersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.vpRaiders = Utils.findRequiredViewAsType(source, R.id.vp_raiders, "field 'vpRaiders'", ViewPager.class);
    target.ivPointOne = Utils.findRequiredViewAsType(source, R.id.iv_point_one, "field 'ivPointOne'", ImageView.class);
    target.ivPointTwo = Utils.findRequiredViewAsType(source, R.id.iv_point_two, "field 'ivPointTwo'", ImageView.class);
    target.ivPointThree = Utils.findRequiredViewAsType(source, R.id.iv_point_three, "field 'ivPointThree'", ImageView.class);
  }

  @Override
  public void unbind() {
    RaidersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails the check above and throws.
    this.target = null;

    target.ibBack = null;
    target.vpRaiders = null;
    target.ivPointOne = null;
    target.ivPointTwo = null;
    target.ivPointThree = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
