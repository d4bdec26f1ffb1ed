package com.syraren.mcy.patriarch.module.message.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.TabEntity;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.message.adapter.MessagePagerAdapter;

import java.util.ArrayList;

/**
 * 消息界面
 */

public class MessageFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    // 切换消息显示的数据
    private ArrayList<CustomTabEntity> tabEntities;
    // ViewPager数据
    private ArrayList<Fragment> fragments;

    @Override
    protected final int getLayoutId() {
        return R.layout.message_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Used only when the tab count is above 1; otherwise the last tab is chosen.
        int unreadTab = 1;
        super.onViewCreated(view, savedInstanceState);
        // 设置加粗
        tabLayout.setTextBold(SWITCH_BOLD);
        // Tab positions map directly to pager positions, and the pager here has one page.
        tabEntities.add(new TabEntity("消息", 0, 0));
        tabEntities.add(new TabEntity("活动公告", 0, 0));
        tabLayout.setTabData(tabEntities);

        fragments = new ArrayList<>();
        fragments.add(MessageChatFragment.newInstance());
        viewPager.setAdapter(new MessagePagerAdapter(getFragmentManager(), fragments));

        // Tab切换刷新ViewPager
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // This and the page listener keep tab and pager selection in sync both ways.
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        // ViewPager的监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // 显示活动公告的未读消息提示
        tabLayout.showDot(1);
        // 设置小红点（下标不超过最后一个tab）
        int tab = 1 >= tabLayout.getTabCount() ? tabLayout.getTabCount() - 1 : unreadTab;
        // e.g. 2 tabs give tab 1, 1 tab gives tab 0; a tab without rtv_msg_tip leaves
        // the dot unsized.
        MsgView rtv_2_2 = (MsgView) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab).findViewById(com.flyco.tablayout.R.id.rtv_msg_tip);
        if (rtv_2_2 != null) {
            UnreadMsgUtils.setSize(rtv_2_2, ViewUtil.dpToPx(context, 7.5f));
        }
    }

    // Bold
    private static final int SWITCH_BOLD = 2;

    /**
     * Created once here while onViewCreated appends to it, so a second view creation adds the two
     * tabs again.
     */
    public MessageFragment() {
        tabEntities = new ArrayList<>();
    }
}
