/*
 * Shows a three-page swipeable image guide with three dot indicators under it. onCreate sets the
 * layout, binds the views with ButterKnife, styles the status bar and then installs the pager
 * adapter, with the activity itself as the page-change listener. The adapter inflates each page
 * once, stores it in mPageCache by position and re-adds that same view whenever the pager asks for
 * the page again. onPageSelected highlights the dot for the current page, and the back button
 * closes the screen through ActivityStackUtil.
 */
package com.fenrevan.xiaoji.android.ui.mvp.raiders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.StatusBarUtil;

public class RaidersActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.vp_raiders)
    ViewPager vpRaiders;
    @BindView(R.id.iv_point_one)
    ImageView ivPointOne;
    @BindView(R.id.iv_point_two)
    ImageView ivPointTwo;
    @BindView(R.id.iv_point_three)
    ImageView ivPointThree;

    /**
     * Pages keyed by position; a page destroyed when it scrolls out of range is re-added from here
     * instead of being inflated and given its image again.
     */
    private SparseArray<View> mPageCache = new SparseArray<>();

    /**
     * 打开页面
     *
     * @param context
     */
    public static void newInstance(Context context) {
        // Starts the activity with no extras, so nothing needs to be passed in besides a context
        // that can start activities.
        Intent intent = new Intent(context, RaidersActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raiders);
        // Must follow setContentView because the bound fields are looked up in that layout, and
        // initAdapter needs vpRaiders to be bound.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBar(this, false);
        initAdapter();
    }

    @OnClick(R.id.ib_back)
    public void onViewClicked() {
        ActivityStackUtil.getInstance().popActivity(this, true);
    }

    /**
     * 初始化适配器设置
     */
    private void initAdapter() {
        vpRaiders.setAdapter(new ViewPagerAdapter());
        // Only onPageSelected reacts to these events; the scroll callbacks are left empty.
        vpRaiders.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one dot gets the pre drawable and the other two get un; for example, swiping to
        // position 1 highlights ivPointTwo only, and any position outside 0 to 2 leaves the dots
        // unchanged.
        switch (position) {
            case 0:
                ivPointOne.setImageResource(R.drawable.raiders_icon_circle_pre);
                ivPointTwo.setImageResource(R.drawable.raiders_icon_circle_un);
                ivPointThree.setImageResource(R.drawable.raiders_icon_circle_un);
                break;
            case 1:
                ivPointOne.setImageResource(R.drawable.raiders_icon_circle_un);
                ivPointTwo.setImageResource(R.drawable.raiders_icon_circle_pre);
                ivPointThree.setImageResource(R.drawable.raiders_icon_circle_un);
                break;
            case 2:
                ivPointOne.setImageResource(R.drawable.raiders_icon_circle_un);
                ivPointTwo.setImageResource(R.drawable.raiders_icon_circle_un);
                ivPointThree.setImageResource(R.drawable.raiders_icon_circle_pre);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 适配器
     */
    private class ViewPagerAdapter extends PagerAdapter {
        /**
         * Fixed at three, which matches the three image cases in instantiateItem and the three
         * dots in onPageSelected.
         */
        private final int mCount = 3;
        private ImageView mIvIcon;
        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mPageCache.get(position);
            // Only a first visit inflates the page and sets its image; later visits skip straight
            // to adding the cached view.
            if (view == null) {
                view = LayoutInflater.from(RaidersActivity.this)
                        .inflate(R.layout.item_raiders, container, false);
                mIvIcon = view.findViewById(R.id.iv_raiders);
                switch (position) {
                    case 0:
                        mIvIcon.setImageResource(R.drawable.raiders_pic_one);
                        break;
                    case 1:
                        mIvIcon.setImageResource(R.drawable.raiders_pic_two);
                        break;
                    case 2:
                        mIvIcon.setImageResource(R.drawable.raiders_pic_three);
                        break;
                    default:
                        break;
                }
                // Stores the new page; if positions arrive out of order, append still places the
                // key correctly.
                mPageCache.append(position, view);
            }
            // The cached view was detached in destroyItem, so it has no parent when added again;
            // adding a view that is still attached would throw.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in mPageCache for reuse.
            container.removeView((View) object);
        }


    }
}
