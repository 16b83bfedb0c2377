/*
 * Shows a list of redemption history records as RecyclerView rows, one row per list element.
 * onCreateViewHolder inflates the row layout, and the holder finds its views through ButterKnife.
 * onBindViewHolder then fills those views from the record at that position. It maps the numeric
 * status to a label and text color, and shows the copy icon only when a logistics number exists. A
 * tap on the copy icon goes to the listener registered through setListener, together with the
 * record and its position.
 */
package com.fenrevan.xiaoji.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.fenrevan.xiaoji.android.bean.RedemptionHistoryBean;

import java.util.List;

public class RedemptionHistoryAdapter extends RecyclerView.Adapter<RedemptionHistoryAdapter.RedemptionHistoryViewHolder> {
    private Context context;
    /**
     * Kept by reference, not copied, and read at bind time; getItemCount calls size on it, so it
     * must not be null.
     */
    private List<RedemptionHistoryBean> redemptionHistoryBeanList;

    public interface OnItemCopyListener {
        void onCopy(RedemptionHistoryBean rhbBean, int pos);
    }

    /**
     * Set through setListener; the click handler in onBindViewHolder calls it directly, so it must
     * be set before a copy icon is tapped.
     */
    private OnItemCopyListener listener;

    public void setListener(OnItemCopyListener listener) {
        this.listener = listener;
    }

    public RedemptionHistoryAdapter(Context context, List<RedemptionHistoryBean> redemptionHistoryBeanList) {
        this.context = context;
        this.redemptionHistoryBeanList = redemptionHistoryBeanList;
    }

    @NonNull
    @Override
    public RedemptionHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the root's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_redemption_history, parent, false);
        return new RedemptionHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RedemptionHistoryViewHolder holder, int position) {
        holder.tvTime.setText(redemptionHistoryBeanList.get(position).getInsTime());
        // The string concatenation hands setText text, so a numeric id appears as digits and is
        // not taken as a resource id.
        holder.tvOrderId.setText(redemptionHistoryBeanList.get(position).getId() + "");
        holder.tvEggNum.setText(redemptionHistoryBeanList.get(position).getEggCount() + "颗");
        holder.tvName.setText(redemptionHistoryBeanList.get(position).getTName());
        holder.tvPhone.setText(redemptionHistoryBeanList.get(position).getPhone());
        // Joins province, city, district and street with single spaces.
        holder.tvAddress.setText(redemptionHistoryBeanList.get(position).getProvince() + " " + redemptionHistoryBeanList.get(position).getCity() + " " + redemptionHistoryBeanList.get(position).getDistrict() + " " + redemptionHistoryBeanList.get(position).getAddress());

        // Codes 0, 1, 2, 3 and 9 each set a label and a color; any other code sets neither, so
        // tvState keeps whatever it showed before.
        switch (redemptionHistoryBeanList.get(position).getStatus()) {
            case 0:
                //已申请
                holder.tvState.setText("已申请");
                holder.tvState.setTextColor(Color.parseColor("#3DCDAB"));
                break;
            case 1:
                //已备货
                holder.tvState.setText("已备货");
                holder.tvState.setTextColor(Color.parseColor("#3DCDAB"));
                break;
            case 2:
                //已发货
                holder.tvState.setText("已发货");
                holder.tvState.setTextColor(Color.parseColor("#FD4235"));
                break;
            case 3:
                //已完成
                holder.tvState.setText("已完成");
                holder.tvState.setTextColor(Color.parseColor("#999999"));
                break;
            case 9:
                //已取消
                holder.tvState.setText("已取消");
                holder.tvState.setTextColor(Color.parseColor("#999999"));
                break;
        }

        // Both branches set the copy icon, name and number, which matters because holders are
        // reused; TextUtils.isEmpty treats both null and "" as no logistics number.
        if (TextUtils.isEmpty(redemptionHistoryBeanList.get(position).getLogisticsId())) {
            //没有物流单号  没有快递信息
            holder.ivCopy.setVisibility(View.GONE);
            holder.tvExpressName.setText("");
            holder.tvExpressId.setText("");
        } else {
            holder.ivCopy.setVisibility(View.VISIBLE);
            holder.tvExpressName.setText(redemptionHistoryBeanList.get(position).getLogisticsName());
            holder.tvExpressId.setText(redemptionHistoryBeanList.get(position).getLogisticsId());
        }

        // The handler captures the position seen at bind time and looks the record up only when
        // tapped.
        holder.ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCopy(redemptionHistoryBeanList.get(position),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Yields the list size; the conditional gives the same value, since size is never
        // negative.
        return redemptionHistoryBeanList.size() > 0 ? redemptionHistoryBeanList.size() : 0;
    }

    class RedemptionHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_egg_num)
        TextView tvEggNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_express_name)
        TextView tvExpressName;
        @BindView(R.id.tv_express_id)
        TextView tvExpressId;
        @BindView(R.id.iv_copy)
        ImageView ivCopy;

        public RedemptionHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView by their ids; they stay null until this
            // call runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
