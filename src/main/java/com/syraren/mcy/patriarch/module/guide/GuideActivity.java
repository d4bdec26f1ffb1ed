/*
 * Runs the first-launch introduction: a ViewPager of four full-screen images with a row of
 * indicator dots, and an enter button shown on the last page. initData sends returning users
 * straight to the home or login screen based on the is_first_enter preference, which doClick
 * clears when the enter button is pressed. Page swipes and dot taps both lead to selectDot, which
 * keeps exactly one dot disabled as the selected marker and records its index in currentIndex.
 */
package com.syraren.mcy.patriarch.module.guide;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.module.account.activity.LoginActivity;
import com.syraren.mcy.patriarch.module.common.base.BaseActivity;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {// 引导页
    private ArrayList<View> pageViews;
    private ImageView[] dotViews;
    /**
     * Index of the dot currently shown as selected; selectDot relies on it to re-enable the
     * previous dot.
     */
    private int currentIndex;
    private static final int[] guideImages = {R.mipmap.guide1
            , R.mipmap.guide2
            , R.mipmap.guide3
            , R.mipmap.guide4};

    @BindView(R.id.vpGuide)
    ViewPager vpGuide;
    @BindView(R.id.lyGuideDots)
    LinearLayout lyGuideDots;
    @BindView(R.id.btnGuide)
    Button btnGuide;

    @Override
    protected int getLayoutId() {
        return R.layout.guide_activity;
    }

    @Override
    protected void initData() {
        //再次进入：跳过引导页，已登录进首页，否则去登录
        MCYApplication app = MCYApplication.getInstance();
        // The preference defaults to true, so a fresh install shows the guide; only doClick writes
        // false.
        if (!app.preferences.getBoolean("is_first_enter", true)) {
            startActivity(new Intent(this, app.hasLoginUser() ? HomeActivity.class : LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void initView() {
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        pageViews = new ArrayList<>();
        //创建首页布局，每一个view就是一页
        for (int guideImage : guideImages) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(guideImage);
            pageViews.add(imageView);
        }

        vpGuide.setAdapter(new GuideAdapter(pageViews));
        vpGuide.setOnPageChangeListener(this);

        initDots(); // 初始化底部小点
    }

    /***
     * 初始化引导页的小点
     **/
    private void initDots() {
        // Expects lyGuideDots to already hold at least four ImageView children from the layout,
        // one per guide image; the dots are not created here.
        dotViews = new ImageView[guideImages.length];
        //循环获取点布局
        for (int i = 0; i < guideImages.length; i++) {
            dotViews[i] = (ImageView) lyGuideDots.getChildAt(i);
            dotViews[i].setEnabled(true);
            dotViews[i].setOnClickListener(this);
            dotViews[i].setTag(i);//设置位置tag，方便取出与当前位置对应
        }
        currentIndex = 0;
        dotViews[currentIndex].setEnabled(false);//设置为第一页点为选中状态
    }

    /**
     * 引导小点被点击时跳转到相应位置
     */
    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        if (position >= 0 && position <= guideImages.length) {
            // Changing the page also fires onPageSelected, and selectDot ignores a position equal
            // to currentIndex, so the dot is not toggled twice.
            vpGuide.setCurrentItem(position);
        }
        selectDot(position);
    }

    /**
     * 导航界面的点击事件
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btnGuide: // 点击进入按钮
                // Saving false makes initData skip the guide on every later launch.
                MCYApplication.getInstance().preferences.edit().putBoolean("is_first_enter", false).apply();

                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 选中当前引导小点
     *
     * @param position 当前点位置
     */
    private void selectDot(int position) {
        // Example: with currentIndex 0, selectDot(2) disables dot 2, re-enables dot 0 and stores
        // 2; out-of-range or unchanged positions leave the dots as they are.
        if (position < 0 || position > guideImages.length - 1 || currentIndex == position) return;

        dotViews[position].setEnabled(false);
        dotViews[currentIndex].setEnabled(true);

        currentIndex = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 页面被选中时调用
     *
     * @param position 当前页面的位置
     */
    @Override
    public void onPageSelected(int position) {
        selectDot(position);
        // 3 is the last index of the four guide images, so the enter button is visible only on the
        // final page.
        if (position == 3) {
            btnGuide.setVisibility(View.VISIBLE);
        } else {
            btnGuide.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 当滑动状态改变时调用
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 适配器
     */

    public class GuideAdapter extends PagerAdapter {

        /**
         * Holds the same ImageView instances for the adapter's lifetime; pages are added to and
         * removed from the container rather than recreated, and isViewFromObject matches them by
         * identity.
         */
        List<View> views;

        public GuideAdapter(ArrayList<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }
    }
}
