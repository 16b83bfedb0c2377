/*
 * Shows daily sign-in rewards in a RecyclerView, one row per SignBean, each with a food icon, an
 * outlined gram amount and a day label. onCreateViewHolder inflates item_sign, and SignViewHolder
 * binds its views through ButterKnife. onBindViewHolder then picks text, colours and icon from the
 * bean's status, its isDouble flag and whether insTime falls today. A tap on today's row goes to
 * the OnItemClickListener as check when the row is unclaimed, or as twice when it is claimed but
 * not doubled.
 */
package com.fenrevan.xiaoji.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.SignBean;
import com.fenrevan.xiaoji.android.ui.customview.StrokeTextView;
import com.fenrevan.xiaoji.android.utils.TimestampUtil;

import java.util.List;

public class SignAdapter extends RecyclerView.Adapter<SignAdapter.SignViewHolder> {

    private Context context;
    /**
     * The adapter holds the caller's list by reference, and every position indexes straight into
     * it, so it must not be null.
     */
    private List<SignBean> signBeanList;
    /**
     * This stays null until setOnItemClickListener is called, and the click handler calls it
     * without a check, so set it before rows can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SignAdapter(Context context, List<SignBean> signBeanList) {
        this.context = context;
        this.signBeanList = signBeanList;
    }

    @NonNull
    @Override
    public SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign, parent, false);
        return new SignViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder, final int position) {

        // Every branch sets all three views, because a recycled holder keeps whatever the previous
        // row set. Status 1 means claimed: if the row is doubled (isDouble 1) or from another day,
        // it shows a grey 已领; if it was claimed today and not doubled, it shows a red 可翻倍 with the
        // doubled icon.
        if (signBeanList.get(position).getStatus() == 1) {
            if (signBeanList.get(position).getIsDouble() == 1) {
                holder.tvSignDay.setText("已领");
                holder.tvSignDay.setBackgroundResource(R.drawable.main_item_sign_tv_bg_green);
                holder.tvSignDay.setTextColor(Color.parseColor("#999999"));
                holder.ivSignFood.setImageResource(R.drawable.main_item_sign_icon_food_un);
                holder.tvSignG.setText(signBeanList.get(position).getFood() + "g");
                holder.tvSignG.setmInnerColor(Color.parseColor("#FFFFFF"));
                holder.tvSignG.setmOuterColor(Color.parseColor("#999999"));
            } else {
                if (TimestampUtil.isToday(signBeanList.get(position).getInsTime())) {
                    holder.tvSignDay.setText("可翻倍");
                    holder.tvSignDay.setBackgroundResource(R.drawable.main_item_sign_tv_bg_red);
                    holder.tvSignDay.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.ivSignFood.setImageResource(R.drawable.main_item_sign_icon_food_two);
                    holder.tvSignG.setText(signBeanList.get(position).getFood() + "g");
                    holder.tvSignG.setmInnerColor(Color.parseColor("#FFFFFF"));
                    holder.tvSignG.setmOuterColor(Color.parseColor("#D31E20"));
                } else {
                    holder.tvSignDay.setText("已领");
                    holder.tvSignDay.setBackgroundResource(R.drawable.main_item_sign_tv_bg_green);
                    holder.tvSignDay.setTextColor(Color.parseColor("#999999"));
                    holder.ivSignFood.setImageResource(R.drawable.main_item_sign_icon_food_un);
                    holder.tvSignG.setText(signBeanList.get(position).getFood() + "g");
                    holder.tvSignG.setmInnerColor(Color.parseColor("#FFFFFF"));
                    holder.tvSignG.setmOuterColor(Color.parseColor("#999999"));
                }
            }
        } else {
            // Any status other than 1 counts as unclaimed here. Today's row becomes the yellow 领取
            // claim label, and other days show a grey day count.
            if (TimestampUtil.isToday(signBeanList.get(position).getInsTime())) {
                holder.tvSignDay.setText("领取");
                holder.tvSignDay.setBackgroundResource(R.drawable.main_item_sign_tv_bg_yellow);
                holder.tvSignDay.setTextColor(Color.parseColor("#FFFFFF"));
                holder.ivSignFood.setImageResource(R.drawable.main_item_sign_icon_food);
                holder.tvSignG.setText(signBeanList.get(position).getFood() + "g");
                holder.tvSignG.setmInnerColor(Color.parseColor("#FFFFFF"));
                holder.tvSignG.setmOuterColor(Color.parseColor("#8A5700"));
            } else {
                // The label offsets the first entry's days by the position. If days is numeric,
                // the two numbers add before the string is joined, so days 3 at position 2 reads
                // 5天.
                holder.tvSignDay.setText(signBeanList.get(0).getDays() + position + "天");
                holder.tvSignDay.setBackgroundResource(R.drawable.main_item_sign_tv_bg_green);
                holder.tvSignDay.setTextColor(Color.parseColor("#999999"));
                holder.ivSignFood.setImageResource(R.drawable.main_item_sign_icon_food);
                holder.tvSignG.setText(signBeanList.get(position).getFood() + "g");
                holder.tvSignG.setmInnerColor(Color.parseColor("#FFFFFF"));
                holder.tvSignG.setmOuterColor(Color.parseColor("#8A5700"));
            }
        }


        // The handler reads the bean again at tap time, so list changes made after binding decide
        // the action; rows that match neither test ignore the tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未领取 并且是当天
                if (signBeanList.get(position).getStatus() == 0 && TimestampUtil.isToday(signBeanList.get(position).getInsTime())) {
                    // Only a status of exactly 0 triggers check, whereas the display treats any
                    // status other than 1 as unclaimed.
                    onItemClickListener.check(position, signBeanList.get(position));
                } else if (signBeanList.get(position).getStatus() == 1 && signBeanList.get(position).getIsDouble() == 0 && TimestampUtil.isToday(signBeanList.get(position).getInsTime())) {
                    //已领取未翻倍 并且是当天
                    onItemClickListener.twice(position, signBeanList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0, and the conditional never changes the result, so this equals
        // signBeanList.size().
        return signBeanList.size() > 0 ? signBeanList.size() : 0;
    }

    class SignViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_sign_food)
        ImageView ivSignFood;
        @BindView(R.id.tv_sign_g)
        StrokeTextView tvSignG;
        @BindView(R.id.tv_sign_day)
        TextView tvSignDay;

        public SignViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching ViewBinding class for this holder and fills the
            // three @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * check is meant for a first claim and twice for doubling one; each receives the row position
     * and its bean.
     */
    public interface OnItemClickListener {
        void check(int position, SignBean item);

        void twice(int position, SignBean item);
    }
}
