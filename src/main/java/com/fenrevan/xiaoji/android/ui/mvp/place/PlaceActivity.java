/*
 * Lets the user pick a province, a city and a district from three linked lists, and hands the
 * chosen names back as an activity result. A PlacePresenter is asked to load the place tree.
 * getPlaceSuccess fills the province list and preselects the first entry at each level. Each click
 * handler rebuilds the levels below the tapped one from that item's children and resets the
 * selection flags. The three name fields follow the current selection and are returned when the
 * confirm button is pressed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.place;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.PlaceBean;
import com.fenrevan.xiaoji.android.ui.adapter.PlaceCityAdapter;
import com.fenrevan.xiaoji.android.ui.adapter.PlaceDistrictsAdapter;
import com.fenrevan.xiaoji.android.ui.adapter.PlaceProvinceAdapter;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements all three adapters' click listeners, so every row tap comes back to one of the
 * item-click methods below.
 */
public class PlaceActivity extends BaseActivity implements IPlaceView,
        PlaceProvinceAdapter.OnProvinceItemClickListener, PlaceCityAdapter.OnCityItemClickListener, PlaceDistrictsAdapter.OnDistrictItemClickListener {
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_province)
    RecyclerView rvProvince;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.rv_district)
    RecyclerView rvDistrict;
    @BindView(R.id.btn_sure)
    Button btnSure;

    private PlaceProvinceAdapter provinceAdapter;
    private PlaceCityAdapter cityAdapter;
    private PlaceDistrictsAdapter districtsAdapter;

    /**
     * Each list is handed to its adapter in initAdapter, so the instances are shared. They are
     * only changed with addAll and clear, never reassigned, which keeps the adapters showing the
     * current contents.
     */
    private List<PlaceBean> placeBeans;
    private List<PlaceBean.DistrictsBeanX> cityBeans;
    private List<PlaceBean.DistrictsBeanX.DistrictsBean> districtsBeans;

    /**
     * Names of the current selection at each level. A level with no entries holds an empty string,
     * and that is what confirm returns for it.
     */
    private String province = "";
    private String city = "";
    private String district = "";

    private PlacePresenter presenter;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, PlaceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place);
        ButterKnife.bind(this);
        initList();
        initPresenter();
        initAdapter();
        initData();
    }

    private void initList() {
        placeBeans = new ArrayList<>();
        cityBeans = new ArrayList<>();
        districtsBeans = new ArrayList<>();
    }

    private void initPresenter() {
        presenter = new PlacePresenter(this);
    }

    private void initAdapter() {
        provinceAdapter = new PlaceProvinceAdapter(placeBeans, this);
        rvProvince.setLayoutManager(new LinearLayoutManager(this));
        rvProvince.setAdapter(provinceAdapter);
        provinceAdapter.setOnProvinceItemClickListener(this);
        cityAdapter = new PlaceCityAdapter(cityBeans, this);
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        rvCity.setAdapter(cityAdapter);
        cityAdapter.setOnCityItemClickListener(this);
        districtsAdapter = new PlaceDistrictsAdapter(districtsBeans, this);
        rvDistrict.setLayoutManager(new LinearLayoutManager(this));
        rvDistrict.setAdapter(districtsAdapter);
        districtsAdapter.setOnDistrictItemClickListener(this);
    }

    private void initData() {
        tvTitle.setText("选择地区");
        // Starts loading the place data. This activity is the IPlaceView whose getPlaceSuccess and
        // onFailed handle the outcome.
        presenter.getPlace(this, true);
    }

    @OnClick({R.id.fl_back, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                // Back closes the screen without calling setResult, so no selection is handed
                // back.
                ActivityStackUtil.getInstance().popActivity(this, true);
                break;
            case R.id.btn_sure:
                // Returns the three names under the keys province, city and district with result
                // code 111.
                Intent intent = new Intent();
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("district", district);
                setResult(111, intent);
                ActivityStackUtil.getInstance().popActivity(this, true);
                break;
            default:
                break;
        }
    }

    /**
     * Appends the loaded provinces and preselects the first province, its first city and that
     * city's first district. Each gets state flag 1 and its name is recorded. A level is filled
     * only if its parent has children; otherwise that name becomes "" and the lower lists stay
     * empty. A null or empty result shows a toast instead.
     */
    @Override
    public void getPlaceSuccess(List<PlaceBean> placeBeans) {
        if (placeBeans != null && placeBeans.size() > 0) {
            this.placeBeans.addAll(placeBeans);
            this.placeBeans.get(0).setProvinceState(1);
            provinceAdapter.notifyDataSetChanged();
            this.province = this.placeBeans.get(0).getName();
            if (placeBeans.get(0).getDistricts() != null && placeBeans.get(0).getDistricts().size() > 0) {
                this.cityBeans.addAll(placeBeans.get(0).getDistricts());
                this.cityBeans.get(0).setCityState(1);
                cityAdapter.notifyDataSetChanged();
                this.city = this.cityBeans.get(0).getName();
                if (placeBeans.get(0).getDistricts().get(0).getDistricts() != null && placeBeans.get(0).getDistricts().get(0).getDistricts().size() > 0) {
                    this.districtsBeans.addAll(placeBeans.get(0).getDistricts().get(0).getDistricts());
                    this.districtsBeans.get(0).setDistrictState(1);
                    districtsAdapter.notifyDataSetChanged();
                    this.district = this.districtsBeans.get(0).getName();
                } else {
                    this.district = "";
                }
            } else {
                this.city = "";
            }
        } else {
            ToastUtil.shortShow(this, "获取地址失败");
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.shortShow(this, msg);
    }

    /**
     * Flags are reset in loops because the bean objects persist across clicks. For example,
     * picking province A and city 3, then B, then A again, would otherwise leave city 3 still
     * flagged 1 beside the newly flagged city 0.
     */
    @Override
    public void onProvinceItemClick(int position, PlaceBean provinceBean) {
        // Both lower lists are cleared before refilling, so the previous province's cities and
        // districts do not remain.
        if (this.cityBeans != null && this.cityBeans.size() > 0) {
            this.cityBeans.clear();
        }
        if (this.districtsBeans != null && this.districtsBeans.size() > 0) {
            this.districtsBeans.clear();
        }
        for (PlaceBean province : this.placeBeans) {
            province.setProvinceState(0);
        }
        // The field list is indexed by position, while the children below come from the
        // provinceBean argument. Both are expected to refer to the same row.
        this.placeBeans.get(position).setProvinceState(1);
        provinceAdapter.notifyDataSetChanged();
        this.province = this.placeBeans.get(position).getName();
        if (provinceBean.getDistricts() != null && provinceBean.getDistricts().size() > 0) {
            this.cityBeans.addAll(provinceBean.getDistricts());
            for (PlaceBean.DistrictsBeanX city : this.cityBeans) {
                city.setCityState(0);
            }
            this.cityBeans.get(0).setCityState(1);
            cityAdapter.notifyDataSetChanged();
            this.city = this.cityBeans.get(0).getName();
            if (provinceBean.getDistricts().get(0).getDistricts() != null && provinceBean.getDistricts().get(0).getDistricts().size() > 0) {
                this.districtsBeans.addAll(provinceBean.getDistricts().get(0).getDistricts());
                for (PlaceBean.DistrictsBeanX.DistrictsBean district : this.districtsBeans) {
                    district.setDistrictState(0);
                }
                this.districtsBeans.get(0).setDistrictState(1);
                districtsAdapter.notifyDataSetChanged();
                this.district = this.districtsBeans.get(0).getName();
            } else {
                // The district list was cleared above, so it is still refreshed to show it empty
                // when the first city has no districts.
                districtsAdapter.notifyDataSetChanged();
                this.district = "";
            }
        } else {
            // With no cities, both cleared lists are refreshed and both names emptied, so confirm
            // returns only the province.
            cityAdapter.notifyDataSetChanged();
            districtsAdapter.notifyDataSetChanged();
            this.city = "";
            this.district = "";
        }
    }

    /**
     * Changing city rebuilds only the district level. Districts are refilled from the tapped
     * city's children with the first one selected, or left empty with district set to "".
     */
    @Override
    public void onCityItemClick(int position, PlaceBean.DistrictsBeanX cityBean) {
        if (this.districtsBeans != null && this.districtsBeans.size() > 0) {
            this.districtsBeans.clear();
        }
        // Every city flag is cleared first, so exactly one city carries state 1 afterwards.
        for (PlaceBean.DistrictsBeanX city : this.cityBeans) {
            city.setCityState(0);
        }
        this.cityBeans.get(position).setCityState(1);
        cityAdapter.notifyDataSetChanged();
        this.city = this.cityBeans.get(position).getName();
        if (cityBean.getDistricts() != null && cityBean.getDistricts().size() > 0) {
            this.districtsBeans.addAll(cityBean.getDistricts());
            for (PlaceBean.DistrictsBeanX.DistrictsBean district : this.districtsBeans) {
                district.setDistrictState(0);
            }
            this.districtsBeans.get(0).setDistrictState(1);
            districtsAdapter.notifyDataSetChanged();
            this.district = this.districtsBeans.get(0).getName();
        } else {
            districtsAdapter.notifyDataSetChanged();
            this.district = "";
        }
    }

    /**
     * Touches only the district level: all flags are cleared, the tapped row gets 1, and its name
     * becomes the returned district.
     */
    @Override
    public void onDistrictItemClick(int position, PlaceBean.DistrictsBeanX.DistrictsBean districtBean) {
        for (PlaceBean.DistrictsBeanX.DistrictsBean district : this.districtsBeans) {
            district.setDistrictState(0);
        }
        this.districtsBeans.get(position).setDistrictState(1);
        districtsAdapter.notifyDataSetChanged();
        this.district = this.districtsBeans.get(position).getName();
    }
}
