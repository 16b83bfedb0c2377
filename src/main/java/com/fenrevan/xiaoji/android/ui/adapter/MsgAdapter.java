/*
 * Shows the title and content of each NoteBean in item_msg rows. A tap on a row goes to the
 * listener set through setOnItemClickListener, together with the row's position and bean. Views
 * are looked up once per holder, and each bind replaces the row's click lambda, so a recycled row
 * reports the note it now shows.
 */
package com.fenrevan.xiaoji.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.NoteBean;

import java.util.List;

/**
 * 通知消息列表
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MsgViewHolder> {

    private List<NoteBean> noteBeanList;
    private Context context;

    public interface OnItemClickListener {
        void onItemClickListener(int position, NoteBean noteBean);
    }

    /**
     * Set through setOnItemClickListener and read by the click lambda only when a row is tapped,
     * so a listener has to be set before any row is tapped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MsgAdapter(List<NoteBean> noteBeanList, Context context) {
        this.noteBeanList = noteBeanList;
        this.context = context;
    }

    @NonNull
    @Override
    public MsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg, parent, false);
        return new MsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MsgViewHolder holder, int position) {
        NoteBean noteBean = noteBeanList.get(position);
        holder.tvTitle.setText(noteBean.getTitle());
        holder.tvContent.setText(noteBean.getContent());
        // The lambda captures the position and bean of this bind; a later bind of the same holder
        // replaces it with the new row's values.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClickListener(position, noteBean));
    }

    @Override
    public int getItemCount() {
        return noteBeanList.size();
    }

    class MsgViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvContent;

        public MsgViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
