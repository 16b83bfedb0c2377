/*
 * Shows task cards in a RecyclerView, one per TaskBean, and passes button taps to an
 * OnBtnClickListener. onBindViewHolder fills each card from its bean and picks the button's text
 * and style from the bean's status. For status 2 with type 8, it may start a CountDownTimer based
 * on a saved "video_countdown" timestamp and the configured video_countdown seconds. The newest
 * timer is kept both in the static countDownTimer and on the holder, so binding another timed row
 * or rebinding a recycled holder cancels the earlier one. A listener must be set before a tap on a
 * status 2 or 3 button.
 */
package com.fenrevan.xiaoji.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.TaskBean;
import com.fenrevan.xiaoji.android.ui.base.BaseApplication;
import com.fenrevan.xiaoji.android.utils.LogUtil;
import com.fenrevan.xiaoji.android.utils.SharedPreferencesUtil;
import com.fenrevan.xiaoji.android.utils.TimeTools;
import com.fenrevan.xiaoji.android.utils.TimestampUtil;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskViewHolder> {

    private Context context;
    private List<TaskBean> taskBeanList;
    private OnBtnClickListener onBtnClickListener;
    /**
     * Static, so it is shared by every TaskAdapter instance; it holds the most recently started
     * countdown so the next timed row can cancel it before starting its own.
     */
    public static CountDownTimer countDownTimer;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * The list is stored by reference, so later changes to it show up here; positions handed to
     * the listener index into this same list.
     */
    public TaskAdapter(Context context, List<TaskBean> taskBeanList) {
        this.context = context;
        this.taskBeanList = taskBeanList;
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_task, parent, false);
        return new TaskViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, final int position) {
        //复用的条目先停掉它原来的倒计时
        if (holder.countDownTimer != null) {
            // Setting the field to null means a holder later bound to an untimed row keeps no
            // stale timer.
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }

        // Crops the task icon to a circle.
        RequestOptions defaultRequestOption = RequestOptions.circleCropTransform();

        Glide.with(context)
                .load(taskBeanList.get(position).getIcon())
                .apply(defaultRequestOption)
                .into(holder.ivTaskIcon);


        holder.tvTaskName.setText(taskBeanList.get(position).getTitle());
        holder.tvTaskTip.setText(taskBeanList.get(position).getTips());
        // getBgColor must be a string that Color.parseColor accepts, such as "#RRGGBB"; any other
        // value makes this line throw IllegalArgumentException.
        holder.cvTask.setCardBackgroundColor(Color.parseColor(taskBeanList.get(position).getBgColor()));

        holder.tvTaskTotal.setText("" + taskBeanList.get(position).getTotalCount());
        holder.tvTaskFinish.setText("" + taskBeanList.get(position).getFinishCount());


        // Status 1 shows a filled button in the card colour and hides the reward row. A tap on it
        // does nothing, since the click handler only acts on statuses 2 and 3.
        if (taskBeanList.get(position).getStatus() == 1) {
            holder.btnTaskFinish.setText("已领取");
            holder.llTaskG.setVisibility(View.GONE);
            holder.btnTaskFinish.setTextColor(Color.WHITE);
            holder.btnTaskFinish.setBackgroundColor(Color.parseColor(taskBeanList.get(position).getBgColor()));
        } else if (taskBeanList.get(position).getStatus() == 2) {
            holder.llTaskG.setVisibility(View.GONE);
            if (taskBeanList.get(position).getTType() == 8) {
                //倒计时领取
                long time = (long) SharedPreferencesUtil.getData(context, "video_countdown", 12345678999999L);
                long nowtime = TimestampUtil.getTime();
                int video_countdown;

                if (BaseApplication.getPackageConfigBean() != null) {
                    video_countdown = BaseApplication.getPackageConfigBean().getVideo_countdown();
                    //倒计时
                    LogUtil.i("++++++time++", nowtime + "+++" + time + "+++" + video_countdown);
                    // Counts down only while less than video_countdown seconds have passed since
                    // the saved start. For example, with video_countdown 30 and a gap of 12000,
                    // 12000 < 30000 holds, so the timer runs.
                    if (nowtime - time < video_countdown * 1000 && time != 12345678999999L) {
                        LogUtil.i("++++++time++", nowtime + "+++" + time + "+++" + video_countdown);
                        holder.btnTaskFinish.setTextColor(Color.parseColor(taskBeanList.get(position).getBgColor()));
                        holder.btnTaskFinish.setBackgroundResource(R.drawable.base_btn_light_gray_22);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // The timer runs for the time still left: with the example above, 30000 -
                        // 12000 gives 18000 ms, ticking every 1000 ms.
                        countDownTimer = new CountDownTimer((video_countdown * 1000) - (nowtime - time), 1000) {
                            //倒计时
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The button stays unclickable during every tick; onFinish turns
                                // clicks back on and restores the normal "去完成" look.
                                holder.btnTaskFinish.setClickable(false);

                                LogUtil.i("++++++time++", nowtime + "+++" + time + "+++" + millisUntilFinished);
                                holder.btnTaskFinish.setText(TimeTools.getCountTimeByLong(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                holder.btnTaskFinish.setClickable(true);
                                holder.btnTaskFinish.setText("去完成");
                                holder.btnTaskFinish.setTextColor(Color.parseColor(taskBeanList.get(position).getBgColor()));
                                holder.btnTaskFinish.setBackgroundResource(R.drawable.main_item_task_btn_bg);
                            }
                        }.start();
                        // Keeping the timer on the holder lets the next bind of this recycled view
                        // cancel it.
                        holder.countDownTimer = countDownTimer;
                    } else {
                        holder.btnTaskFinish.setText("去完成");
                        holder.btnTaskFinish.setTextColor(Color.parseColor(taskBeanList.get(position).getBgColor()));
                        holder.btnTaskFinish.setBackgroundResource(R.drawable.main_item_task_btn_bg);
                    }
                } else {
                    holder.btnTaskFinish.setText("去完成");
                    holder.btnTaskFinish.setTextColor(Color.parseColor(taskBeanList.get(position).getBgColor()));
                    holder.btnTaskFinish.setBackgroundResource(R.drawable.main_item_task_btn_bg);
                }

            } else {
                holder.btnTaskFinish.setText("去完成");
                holder.btnTaskFinish.setTextColor(Color.parseColor(taskBeanList.get(position).getBgColor()));
                holder.btnTaskFinish.setBackgroundResource(R.drawable.main_item_task_btn_bg);
            }
        } else {
            // Any other status, including 3, gets here and shows the reward row. Only status 3
            // makes a tap call getFood; other values show the button but ignore taps.
            holder.btnTaskFinish.setText("领取");
            holder.llTaskG.setVisibility(View.VISIBLE);
            holder.btnTaskFinish.setTextColor(Color.parseColor(taskBeanList.get(position).getBgColor()));
            // For example, food 10 is shown as "x10g".
            holder.tvTaskG.setText("x" + taskBeanList.get(position).getFood() + "g");
            holder.btnTaskFinish.setBackgroundResource(R.drawable.main_item_task_btn_bg);
        }

        // The times row appears only for counts from 2 up, excluding 99999. A total of 1 or 99999
        // hides it.
        if (taskBeanList.get(position).getTotalCount() > 1 && taskBeanList.get(position).getTotalCount() != 99999) {
            holder.llTaskTimes.setVisibility(View.VISIBLE);
        } else {
            holder.llTaskTimes.setVisibility(View.GONE);
        }


        // position is captured at bind time, so the tap reads the bean at that index when the view
        // was bound, re-checking its current status.
        holder.btnTaskFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskBeanList.get(position).getStatus() == 3) {
                    onBtnClickListener.getFood(position, taskBeanList.get(position));
                } else if (taskBeanList.get(position).getStatus() == 2) {
                    onBtnClickListener.finishTask(position, taskBeanList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        LogUtil.i("taskBeanList+++", new Gson().toJson(taskBeanList));
        // Logs the whole list as JSON on every call; the count itself equals the list size and is
        // never negative.
        return taskBeanList.size() > 0 ? taskBeanList.size() : 0;
    }

    class TaskViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_task_icon)
        ImageView ivTaskIcon;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_task_finish)
        TextView tvTaskFinish;
        @BindView(R.id.tv_task_total)
        TextView tvTaskTotal;
        @BindView(R.id.ll_task_times)
        LinearLayout llTaskTimes;
        @BindView(R.id.tv_task_tip)
        TextView tvTaskTip;
        @BindView(R.id.tv_task_g)
        TextView tvTaskG;
        @BindView(R.id.ll_task_g)
        LinearLayout llTaskG;
        @BindView(R.id.btn_task_finish)
        Button btnTaskFinish;
        @BindView(R.id.cv_task)
        CardView cvTask;
        /**
         * This holder's own timer, cancelled when the holder is bound again.
         */
        CountDownTimer countDownTimer;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from itemView, so they are usable once the
            // constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives tap callbacks with both the index and the bean: getFood for status 3 and finishTask
     * for status 2.
     */
    public interface OnBtnClickListener {
        void getFood(int position, TaskBean item);

        void finishTask(int position, TaskBean item);
    }
}
