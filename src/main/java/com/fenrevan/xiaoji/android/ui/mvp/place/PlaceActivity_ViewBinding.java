/*
 * Binds PlaceActivity's view fields to views looked up by id under a root view, and sends clicks
 * on the back frame and the confirm button to the activity's onViewClicked. The constructor finds
 * each required view and casts it to its field type. It keeps the two clickable views so that
 * unbind can later detach their listeners. unbind clears the activity's fields and may run only
 * once.
 */
package com.fenrevan.xiaoji.android.ui.mvp.place;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevan.xiaoji.android.R;

public class PlaceActivity_ViewBinding implements Unbinder {
    private PlaceActivity target;

    private View flBackView;
    private View btnSureView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set when this runs.
     */
    public PlaceActivity_ViewBinding(PlaceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlaceActivity_ViewBinding(final PlaceActivity target, View source) {
        this.target = target;

        View view;
        // Utils puts this description string into the error it raises when the id is not found
        // under source.
        view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
        target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
        flBackView = view;
        // Both clickable views share one handler, so onViewClicked must tell them apart by the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'rvProvince'", RecyclerView.class);
        target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
        target.rvDistrict = Utils.findRequiredViewAsType(source, R.id.rv_district, "field 'rvDistrict'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PlaceActivity target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flBack = null;
        target.tvTitle = null;
        target.rvProvince = null;
        target.rvCity = null;
        target.rvDistrict = null;
        target.btnSure = null;

        // Removing the listeners stops these views from holding references back to the activity.
        flBackView.setOnClickListener(null);
        flBackView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
