/*
 * Shows one child's growth summary (sex icon, name, age, and latest height, weight and BMI, each
 * with a colored status tag) above a two-page pager of HeightWeightFragment whose pages are picked
 * from a tab strip. The child id and first page come from the launching intent. onCreate wires
 * tabs and pager to follow each other, then posts "/parent/RecordGetGrowthDetail".
 * onResponseSuccess fills the header from that reply and stores the three descriptions that the
 * tag click handler opens later. A ChildrenChangedEvent on the EventBus sends the request again
 * and refreshes both pages.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.TabEntity;
import com.syraren.mcy.patriarch.business.model.children.GrowthDesc;
import com.syraren.mcy.patriarch.business.model.rsp.RecordGetGrowthDetailRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.home.activity.ChildExplainActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.ChildGrowthPagerAdapter;
import com.syraren.mcy.patriarch.module.mine.event.ChildrenChangedEvent;
import com.syraren.mcy.patriarch.module.mine.fragment.HeightWeightFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 生长发育
 */
public class ChildGrowthActivity extends NavBarActivity {

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivChildSex)
    ImageView ivChildSex;
    @BindView(R.id.tvChildName)
    TextView tvChildName;
    @BindView(R.id.tvChildAge)
    TextView tvChildAge;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvHeightStatu)
    TextView tvHeightStatu;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvWeightStatu)
    TextView tvWeightStatu;
    @BindView(R.id.tvBMIText)
    TextView tvBMIText;
    @BindView(R.id.tvBmiStatu)
    TextView tvBmiStatu;

    /**
     * Set from the detail reply's sex code and passed to the add-record screen from the title bar,
     * so it stays false until a reply arrives.
     */
    public boolean isMale;
    /**
     * These hold the latest growth descriptions from the reply. Each is null until then, or when
     * the reply leaves it out, and tapping its tag then shows the no-description toast.
     */
    private GrowthDesc heightDesc;
    private GrowthDesc weightDesc;
    private GrowthDesc bmiDesc;
    String childId;
    /**
     * Index 0 and index 1 line up with the tab order 身高 then 体重. The event handler reads both
     * positions and casts them, so the list must keep exactly these two entries.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private String childName;


    /**
     * Opens on the first page, index 0.
     */
    public static void start(Context context, String childId, String childName) {
        start(context, childId, childName, 0);
    }

    /**
     * defaultPage is the pager index shown first, 0 or 1 for the two tabs. These extra keys must
     * match the ones onCreate reads.
     */
    public static void start(Context context, String childId, String childName, int defaultPage) {
        Intent intent = new Intent(context, ChildGrowthActivity.class);
        intent.putExtra("CHILD_ID", childId);
        intent.putExtra("CHILD_NAME", childName);
        intent.putExtra("DEFAULT_PAGE", defaultPage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_growth);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent runs only while the
        // activity exists.
        EventBus.getDefault().register(this);

        childId = getIntent().getStringExtra("CHILD_ID");
        childName = getIntent().getStringExtra("CHILD_NAME");

        setTitleText("生长发育");
        // The add button passes isMale as it is when tapped, which is still false if the detail
        // reply has not come back yet.
        titleBar.setRightIcon(R.drawable.ic_title_bar_add).rightIconClickListener =
                new CommonTitleBar.OnRightIconClickListener() {
                    @Override
                    public void onRightIconClick() {
                        AddHeightWeightRecordActivity.startForChild(ChildGrowthActivity.this, childId, isMale);
                    }
                };

        // The first argument is the page position, 0 then 1, in the same order as the tab labels
        // added below.
        fragments.add(HeightWeightFragment.newInstance(0, childId));
        fragments.add(HeightWeightFragment.newInstance(1, childId));
        ChildGrowthPagerAdapter adapter = new ChildGrowthPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("身高", 0, 0));
        tabEntities.add(new TabEntity("体重", 0, 0));
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the scroll animation. The page listener
                // below then sets the tab to the same position.
                viewPager.setCurrentItem(position, false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes between pages.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // This runs after both listeners are attached, so a default page of 1 also moves the tab
        // strip through onPageSelected.
        viewPager.setCurrentItem(getIntent().getIntExtra("DEFAULT_PAGE", 0));
        // Loads the header data. The reply is handled later in onResponseSuccess.
        getRecommendTime();
    }

    /**
     * Posts the child id to the growth-detail endpoint. onResponseSuccess matches the same path
     * and method to pick up the reply. onMessageEvent calls this again on every change event.
     */
    private void getRecommendTime() {
        SWTRequest request = newRequest("/parent/RecordGetGrowthDetail");
        request.addTextParam("childId", childId);
        request.send("post");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Only replies for this exact path and method are read here; others go to the base class
        // alone.
        if (response.matchAPI("/parent/RecordGetGrowthDetail", "post")) {
            RecordGetGrowthDetailRsp result = response.parseObject(RecordGetGrowthDetailRsp.class);
            RecordGetGrowthDetailRsp.CsimInfo csimInfo = result.getCsimInfo();
            // All three fields are overwritten on every reply, even with null, which resets what
            // the tags open. The views of a part that comes back null keep their earlier text.
            heightDesc = result.getHeightDesc();
            weightDesc = result.getWeightDesc();
            bmiDesc = result.getBmiDesc();
            if (csimInfo != null) {
                // Any other code, including null, shows the female icon.
                isMale = "1".equals(csimInfo.getSex()); // 1为男
                ivChildSex.setImageResource(isMale ? R.drawable.ic_male : R.drawable.ic_female);
                tvChildName.setText(csimInfo.getName());
                tvChildAge.setText(csimInfo.getYearAge());
            }
            if (heightDesc != null) {
                // The unit is appended as text, so a value of 120 shows as "120cm".
                tvHeight.setText(heightDesc.getValue() + "cm");
                tvHeightStatu.setText(heightDesc.getName());
                // Types 1 and 2 get the height-tag background, and types 3 and 4 get the
                // weight-tag background. Any other type clears the background with resource 0. For
                // example, type 3 gives the weight-tag drawable.
                switch (heightDesc.getType()) {
                    case 1:
                    case 2:
                        tvHeightStatu.setBackgroundResource(R.drawable.bg_child_growth_height_tag);
                        break;
                    case 3:
                    case 4:
                        tvHeightStatu.setBackgroundResource(R.drawable.bg_child_growth_weight_tag);
                        break;
                    default:
                        tvHeightStatu.setBackgroundResource(0);
                        break;
                }
            }
            if (weightDesc != null) {
                tvWeight.setText(weightDesc.getValue() + "kg");
                tvWeightStatu.setText(weightDesc.getName());
                // Same type-to-background mapping as height.
                switch (weightDesc.getType()) {
                    case 1:
                    case 2:
                        tvWeightStatu.setBackgroundResource(R.drawable.bg_child_growth_height_tag);
                        break;
                    case 3:
                    case 4:
                        tvWeightStatu.setBackgroundResource(R.drawable.bg_child_growth_weight_tag);
                        break;
                    default:
                        tvWeightStatu.setBackgroundResource(0);
                        break;
                }
            }
            if (bmiDesc != null) {
                // Turned into text by concatenation, with no unit, unlike height and weight.
                tvBMIText.setText("" + bmiDesc.getValue());
                tvBmiStatu.setText(bmiDesc.getName());
                // BMI maps types differently from height and weight. Only type 1 gets the
                // height-tag background, and types 2 and 3 get the weight-tag one. Type 4 falls to
                // default, which clears the background.
                switch (bmiDesc.getType()) {
                    case 1:
                        tvBmiStatu.setBackgroundResource(R.drawable.bg_child_growth_height_tag);
                        break;
                    case 2:
                    case 3:
                        tvBmiStatu.setBackgroundResource(R.drawable.bg_child_growth_weight_tag);
                        break;
                    default:
                        tvBmiStatu.setBackgroundResource(0);
                        break;
                }
            }
        }
    }


    /**
     * Each status tag opens the explanation screen with its description's name and text. If no
     * description is loaded, or its text is empty, the 暂无描述 toast is shown instead.
     */
    @OnClick({R.id.tvHeightStatu, R.id.tvWeightStatu, R.id.tvBmiStatu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvHeightStatu:
                if (heightDesc != null && !TextUtils.isEmpty(heightDesc.getDesc())) {
                    ChildExplainActivity.start(this, heightDesc.getName(), heightDesc.getDesc());
                } else {
                    ToastUtils.showShortToast(this, "暂无描述");
                }
                break;
            case R.id.tvWeightStatu:
                if (weightDesc != null && !TextUtils.isEmpty(weightDesc.getDesc())) {
                    ChildExplainActivity.start(this, weightDesc.getName(), weightDesc.getDesc());
                } else {
                    ToastUtils.showShortToast(this, "暂无描述");
                }
                break;
            case R.id.tvBmiStatu:
                if (bmiDesc != null && !TextUtils.isEmpty(bmiDesc.getDesc())) {
                    ChildExplainActivity.start(this, bmiDesc.getName(), bmiDesc.getDesc());
                } else {
                    ToastUtils.showShortToast(this, "暂无描述");
                }
                break;
        }
    }


    /**
     * Runs on the main thread because it touches views and fragments. It reloads the header and
     * asks both pages to refresh. The casts rely on the list still holding the two
     * HeightWeightFragment instances added in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildrenChangedEvent childrenChangedEvent) {
        getRecommendTime();
        HeightWeightFragment f1 = (HeightWeightFragment) fragments.get(0);
        HeightWeightFragment f2 = (HeightWeightFragment) fragments.get(1);
        f1.refreshFragments();
        f2.refreshFragments();
    }
}
