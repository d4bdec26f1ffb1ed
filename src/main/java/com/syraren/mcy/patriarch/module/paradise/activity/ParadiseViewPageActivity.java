/*
 * Shows food-education lists for one category as swipeable pages with a tab strip. The launching
 * intent supplies the page title and a category code; onCreate posts a request for that category's
 * titles. When the response arrives, one FoodEduListFragment is built per returned title, in the
 * same order as the tab names, so tab i and page i always match. Two listeners then keep the tab
 * strip and the pager selecting the same index.
 */
package com.syraren.mcy.patriarch.module.paradise.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.GetParadiseTitlesRsp;
import com.syraren.mcy.patriarch.module.common.adapter.CommonPagerAdapter;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.paradise.fragment.FoodEduListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 食育天地某个index类型列表
 */
public class ParadiseViewPageActivity extends NavBarActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * 当前装载的fragment
     */
    private List<FoodEduListFragment> pageFragments = new ArrayList<>();

    /**
     * Packs the title and category code under the keys onCreate reads back.
     */
    public static void start(Context context, String indexName, int indexCode) {
        Intent intent = new Intent(context, ParadiseViewPageActivity.class);
        intent.putExtra("TITLE", indexName);
        intent.putExtra("KEY_TYPE_CODE", indexCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paradise_view_page);
        ButterKnife.bind(this);
        setTitleText(getIntent().getStringExtra("TITLE"));
        // Falls back to code 10 when the intent has no code extra.
        int indexCode = getIntent().getIntExtra("KEY_TYPE_CODE", 10);
        // The reply arrives later through onResponseSuccess; the pager stays empty until then.
        SWTRequest request = newRequest("/parent/GetParadiseTitles");
        request.addParam("titleCode", indexCode);
        request.send("post");
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // The base class delivers every response here, so only the titles call for this endpoint
        // is handled.
        if (response.matchAPI("/parent/GetParadiseTitles", "post")) {
            GetParadiseTitlesRsp rsp = response.parseObject(GetParadiseTitlesRsp.class);
            List<GetParadiseTitlesRsp.TitlesBean> titles = rsp.getTitles();
            // With no titles the method returns before any adapter is set, leaving an empty pager
            // and tab strip.
            if(titles == null || titles.size() == 0) {
                return;
            }
            List<String> titleBeanName = new ArrayList<>();
            for(GetParadiseTitlesRsp.TitlesBean titlesBean:titles){
                // Fragments and names are appended in the same pass, so their indexes line up: the
                // first title gives page 0 and tab 0.
                pageFragments.add(FoodEduListFragment.newInstance(titlesBean.getTitleCode()));
                titleBeanName.add(titlesBean.getTitleName());
            }
            // Keeps up to ten pages on each side of the current one alive, so switching between
            // nearby categories does not rebuild their lists.
            viewPager.setOffscreenPageLimit(10);
            viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), pageFragments));
            tabLayout.setViewPager(viewPager, titleBeanName.toArray(new String[0]));
            // Tab taps drive the pager and page swipes drive the tab, so either input keeps both
            // on the same index.
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    viewPager.setCurrentItem(position, true);
                }
            });
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    tabLayout.setCurrentTab(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }
}
