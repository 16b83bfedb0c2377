/*
 * Shows a list of city entries in a RecyclerView, one TextView per row, and reports row taps
 * through OnCityItemClickListener. The caller passes the list and a context to the constructor and
 * sets the listener with setOnCityItemClickListener. onCreateViewHolder inflates item_place_city
 * and builds a PlaceCityViewHolder, whose constructor fills tvCity through ButterKnife.
 * onBindViewHolder then sets the name, colour and click handler for each position.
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

public class PlaceCityAdapter extends RecyclerView.Adapter<PlaceCityAdapter.PlaceCityViewHolder> {
    private Context context;
    /**
     * Held by reference and never copied, so the caller's later edits to this list reach the
     * adapter, but rows refresh only after the adapter is notified.
     */
    private List<PlaceBean.DistrictsBeanX> districtsBeanXList;

    public interface OnCityItemClickListener {
        void onCityItemClick(int position, PlaceBean.DistrictsBeanX data);
    }

    /**
     * Only one listener is kept; each setter call replaces the previous one.
     */
    private OnCityItemClickListener onCityItemClickListener;

    public void setOnCityItemClickListener(OnCityItemClickListener onCityItemClickListener) {
        this.onCityItemClickListener = onCityItemClickListener;
    }

    public PlaceCityAdapter(List<PlaceBean.DistrictsBeanX> districtsBeanXList, Context context) {
        this.districtsBeanXList = districtsBeanXList;
        this.context = context;
    }

    @NonNull
    @Override
    public PlaceCityAdapter.PlaceCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_place_city, parent, false);
        return new PlaceCityAdapter.PlaceCityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceCityAdapter.PlaceCityViewHolder holder, int position) {
        holder.tvCity.setText(districtsBeanXList.get(position).getName());
        // Both branches set a colour because holders are reused: without the else, a row bound
        // after a state-1 city would keep #A5E2FE. For example, getCityState() 1 gives #A5E2FE and
        // 0 gives #333333.
        if (districtsBeanXList.get(position).getCityState() == 1) {
            holder.tvCity.setTextColor(Color.parseColor("#A5E2FE"));
        } else {
            holder.tvCity.setTextColor(Color.parseColor("#333333"));
        }
        // Each bind installs a new click handler, replacing the one left from the holder's
        // previous row; it reports the position given to this call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCityItemClickListener.onCityItemClick(position, districtsBeanXList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list yields 0 rows.
        return districtsBeanXList.size() > 0 ? districtsBeanXList.size() : 0;
    }

    class PlaceCityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_city)
        TextView tvCity;

        public PlaceCityViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvCity from itemView through the matching binding class; without this call
            // tvCity stays null and onBindViewHolder would fail on setText.
            ButterKnife.bind(this, itemView);
        }
    }
}
