/*
 * Binds a list of FriendBean rows into item_friend rows of a RecyclerView ranking list.
 * onCreateViewHolder inflates a row, and the view holder looks up its five child views once.
 * onBindViewHolder then fills them from the bean at that position: it picks a rank icon or a rank
 * number, loads the avatar with Glide, and builds the nickname and egg-count texts. The adapter
 * reads the list it was given rather than a copy, so getItemCount follows that list's current
 * size.
 */
package com.fenrevan.xiaoji.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.FriendBean;

import java.util.List;

/**
 * 好友排行
 */
public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.FriendViewHolder> {

    /**
     * Icons for ranks 1, 2 and 3, indexed by rank minus one.
     */
    private static final int[] RANK_ICONS = {R.drawable.main_friend_icon_one,
            R.drawable.main_friend_icon_two, R.drawable.main_friend_icon_three};

    private Context context;
    private List<FriendBean> friendBeanList;

    public FriendAdapter(Context context, List<FriendBean> friendBeanList) {
        this.context = context;
        this.friendBeanList = friendBeanList;
    }

    @NonNull
    @Override
    public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false);
        return new FriendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendViewHolder holder, int position) {
        FriendBean bean = friendBeanList.get(position);
        //前三名显示图标，其余显示名次
        if (bean.getNIndex() >= 1 && bean.getNIndex() <= 3) {
            // Rank 2 maps to RANK_ICONS[1]. Each branch sets the visibility of both views because
            // holders are reused: a holder last bound to rank 2 and now bound to rank 7 must hide
            // its icon and show the text "7".
            holder.ivSortNum.setVisibility(View.VISIBLE);
            holder.ivSortNum.setImageResource(RANK_ICONS[bean.getNIndex() - 1]);
            holder.tvSortNum.setVisibility(View.GONE);
        } else {
            holder.ivSortNum.setVisibility(View.GONE);
            holder.tvSortNum.setText(bean.getNIndex() + "");
            holder.tvSortNum.setVisibility(View.VISIBLE);
        }
        // A fixed query suffix is appended to the avatar URL, the image is cropped to a circle,
        // and the default head drawable is shown if loading fails.
        Glide.with(context).load(bean.getFaceurl() + "?x-oss-process=style/square_s")
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.main_icon_default_head)
                .into(holder.ivHead);
        // An empty or null nickname is replaced by "用户" plus the user id, so user id 1024 shows as
        // 用户1024.
        holder.tvNickname.setText(TextUtils.isEmpty(bean.getNickname()) ? "用户" + bean.getUserid() : bean.getNickname());
        holder.tvEggNum.setText("累计集齐" + bean.getTotalEggCount() + "颗鸡蛋");
    }

    @Override
    public int getItemCount() {
        return friendBeanList.size();
    }

    class FriendViewHolder extends RecyclerView.ViewHolder {

        TextView tvSortNum;
        ImageView ivSortNum;
        ImageView ivHead;
        TextView tvNickname;
        TextView tvEggNum;

        public FriendViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSortNum = itemView.findViewById(R.id.tv_sort_num);
            ivSortNum = itemView.findViewById(R.id.iv_sort_num);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvEggNum = itemView.findViewById(R.id.tv_egg_num);
        }
    }
}
