/*
 * Finds the ten views of a task row by resource id and assigns them to a
 * TaskAdapter.TaskViewHolder's fields: icon, name, finished and total counts, tip, gram amount,
 * their containers, the finish button and the card. Each lookup fails at construction if its id is
 * absent or the view is not the requested type, so the row layout must contain all ten. unbind
 * drops the holder reference first and then nulls every field, so the views are no longer
 * reachable through the holder.
 */
package com.fenrevan.xiaoji.android.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;

public class TaskAdapter$TaskViewHolder_ViewBinding implements Unbinder {
  private TaskAdapter.TaskViewHolder target;

  @UiThread
  public TaskAdapter$TaskViewHolder_ViewBinding(TaskAdapter.TaskViewHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when a lookup fails.
    target.ivTaskIcon = Utils.findRequiredViewAsType(source, R.id.iv_task_icon, "field 'ivTaskIcon'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskFinish = Utils.findRequiredViewAsType(source, R.id.tv_task_finish, "field 'tvTaskFinish'", TextView.class);
    target.tvTaskTotal = Utils.findRequiredViewAsType(source, R.id.tv_task_total, "field 'tvTaskTotal'", TextView.class);
    target.llTaskTimes = Utils.findRequiredViewAsType(source, R.id.ll_task_times, "field 'llTaskTimes'", LinearLayout.class);
    target.tvTaskTip = Utils.findRequiredViewAsType(source, R.id.tv_task_tip, "field 'tvTaskTip'", TextView.class);
    target.tvTaskG = Utils.findRequiredViewAsType(source, R.id.tv_task_g, "field 'tvTaskG'", TextView.class);
    target.llTaskG = Utils.findRequiredViewAsType(source, R.id.ll_task_g, "field 'llTaskG'", LinearLayout.class);
    target.btnTaskFinish = Utils.findRequiredViewAsType(source, R.id.btn_task_finish, "field 'btnTaskFinish'", Button.class);
    target.cvTask = Utils.findRequiredViewAsType(source, R.id.cv_task, "field 'cvTask'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.TaskViewHolder target = this.target;
    // Unbinding twice throws instead of passing silently, since the target reference is gone after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTaskIcon = null;
    target.tvTaskName = null;
    target.tvTaskFinish = null;
    target.tvTaskTotal = null;
    target.llTaskTimes = null;
    target.tvTaskTip = null;
    target.tvTaskG = null;
    target.llTaskG = null;
    target.btnTaskFinish = null;
    target.cvTask = null;
  }
}
