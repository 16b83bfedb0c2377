/*
 * Shows the districts of one city in a RecyclerView, one TextView per row, and passes taps to
 * OnDistrictItemClickListener. The caller supplies the district list and a context through the
 * constructor and registers the listener with setOnDistrictItemClickListener. onCreateViewHolder
 * inflates item_place_district into a PlaceDistrictViewHolder that ButterKnife fills.
 * onBindViewHolder writes each district's name and a state-dependent colour, and wires the tap.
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

public class PlaceDistrictsAdapter extends RecyclerView.Adapter<PlaceDistrictsAdapter.PlaceDistrictViewHolder> {
    private Context context;
    /**
     * Kept by reference, not copied; edits the caller makes later appear in the list only after
     * the adapter is notified of them.
     */
    private List<PlaceBean.DistrictsBeanX.DistrictsBean> districtsBeanList;

    public interface OnDistrictItemClickListener {
        void onDistrictItemClick(int position, PlaceBean.DistrictsBeanX.DistrictsBean districtsBean);
    }

    /**
     * A single slot; calling the setter again replaces the earlier listener.
     */
    private OnDistrictItemClickListener onDistrictItemClickListener;

    public void setOnDistrictItemClickListener(OnDistrictItemClickListener onDistrictItemClickListener) {
        this.onDistrictItemClickListener = onDistrictItemClickListener;
    }

    public PlaceDistrictsAdapter(List<PlaceBean.DistrictsBeanX.DistrictsBean> districtsBeanList, Context context) {
        this.districtsBeanList = districtsBeanList;
        this.context = context;
    }

    @NonNull
    @Override
    public PlaceDistrictsAdapter.PlaceDistrictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving attachment to it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_place_district, parent, false);
        return new PlaceDistrictsAdapter.PlaceDistrictViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceDistrictsAdapter.PlaceDistrictViewHolder holder, int position) {
        holder.tvDistrict.setText(districtsBeanList.get(position).getName());
        // The colour is set on both paths because a recycled holder keeps its old colour
        // otherwise. For example, getDistrictState() 1 gives #B7EAFF, while 0 or any other value
        // gives #333333.
        if (districtsBeanList.get(position).getDistrictState() == 1) {
            holder.tvDistrict.setTextColor(Color.parseColor("#B7EAFF"));
        } else {
            holder.tvDistrict.setTextColor(Color.parseColor("#333333"));
        }
        // Replaces any click handler from the holder's earlier use; the callback receives this
        // bind's position and the list item read at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDistrictItemClickListener.onDistrictItemClick(position, districtsBeanList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives the list size as the row count, which is 0 for an empty list.
        return districtsBeanList.size() > 0 ? districtsBeanList.size() : 0;
    }

    class PlaceDistrictViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_district)
        TextView tvDistrict;

        public PlaceDistrictViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up tv_district in itemView and assigns tvDistrict; onBindViewHolder depends on
            // this having run.
            ButterKnife.bind(this, itemView);
        }
    }
}
