/*
 * Shows provinces in a RecyclerView, one TextView per row, and forwards taps to
 * OnProvinceItemClickListener with the tapped PlaceBean. The list and context come in through the
 * constructor, and the listener through setOnProvinceItemClickListener. onCreateViewHolder
 * inflates item_place_province into a PlaceProvinceViewHolder that ButterKnife fills.
 * onBindViewHolder sets the name, a colour chosen by getProvinceState() and the click handler.
 */
package com.fenrevan.xiaoji.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.PlaceBean;

import java.util.List;

public class PlaceProvinceAdapter extends RecyclerView.Adapter<PlaceProvinceAdapter.PlaceProvinceViewHolder> {

    private Context context;
    /**
     * Stored by reference; the adapter sees later changes to this list, but rows redraw only after
     * a notify call.
     */
    private List<PlaceBean> placeBeanList;

    public interface OnProvinceItemClickListener {
        void onProvinceItemClick(int position, PlaceBean placeBean);
    }

    /**
     * Holds at most one listener; a later setter call overwrites it.
     */
    private OnProvinceItemClickListener onProvinceItemClickListener;

    public void setOnProvinceItemClickListener(OnProvinceItemClickListener onProvinceItemClickListener) {
        this.onProvinceItemClickListener = onProvinceItemClickListener;
    }

    public PlaceProvinceAdapter(List<PlaceBean> placeBeanList, Context context) {
        this.placeBeanList = placeBeanList;
        this.context = context;
    }

    @NonNull
    @Override
    public PlaceProvinceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_place_province, parent, false);
        return new PlaceProvinceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceProvinceViewHolder holder, int position) {
        holder.tvProvince.setText(placeBeanList.get(position).getName());
        // Both branches assign a colour so that a recycled row never keeps the previous province's
        // colour. For example, getProvinceState() 1 gives #94DBFE, while 0 gives #333333.
        if (placeBeanList.get(position).getProvinceState() == 1) {
            holder.tvProvince.setTextColor(Color.parseColor("#94DBFE"));
        } else {
            holder.tvProvince.setTextColor(Color.parseColor("#333333"));
        }
        // Each bind replaces the holder's old click handler with one that reports this bind's
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProvinceItemClickListener.onProvinceItemClick(position, placeBeanList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size; an empty list gives 0.
        return placeBeanList.size() > 0 ? placeBeanList.size() : 0;
    }

    class PlaceProvinceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_province)
        TextView tvProvince;

        public PlaceProvinceViewHolder(@NonNull View itemView) {
            super(itemView);
            // Assigns tvProvince from itemView; without it tvProvince stays null and
            // onBindViewHolder would fail on setText.
            ButterKnife.bind(this, itemView);
        }
    }
}
