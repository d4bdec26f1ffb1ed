/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout): CommonTabLayout.
 * Own code written from the app's calls; holds only the members the app uses.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.FragmentChangeManager;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

/**
 * A bar of equally wide tabs, given as CustomTabEntity items. Its first child is the row of tabs.
 * A pick is reported to the OnTabSelectListener. With a FragmentChangeManager set before
 * setTabData, the tab layout also switches the fragments: they are shown in a frame that it places
 * in front of itself in its parent (a vertical LinearLayout, where the frame takes the rest of the
 * height).
 */
public class CommonTabLayout extends FrameLayout {

    public FragmentChangeManager mFragmentChangeManager;

    private final TabStrip tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;
    private boolean fragmentsAdded;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabsContainer = new TabStrip(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntities);
        tabsContainer.clearTabs();
        for (CustomTabEntity entity : tabEntities) {
            tabsContainer.addTab(entity.getTabTitle(), entity.getTabSelectedIcon(), entity.getTabUnselectedIcon(),
                    new TabStrip.TabClickListener() {
                        @Override
                        public void onTabClick(int position) {
                            if (position != currentTab) {
                                setCurrentTab(position);
                                if (listener != null) {
                                    listener.onTabSelect(position);
                                }
                            }
                        }
                    }, true);
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        if (mFragmentChangeManager != null && !fragmentsAdded) {
            mFragmentChangeManager.initFragments(addFragmentFrame());
            fragmentsAdded = true;
        }
        setCurrentTab(currentTab);
    }

    /** Puts an empty frame before this view in its parent and returns the frame's id. */
    private int addFragmentFrame() {
        ViewGroup parent = (ViewGroup) getParent();
        FrameLayout frame = new FrameLayout(getContext());
        frame.setId(View.generateViewId());
        ViewGroup.LayoutParams params = parent instanceof LinearLayout
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(frame, parent.indexOfChild(this), params);
        return frame.getId();
    }

    /** Selects a tab (and its fragment) without telling the listener. */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        tabsContainer.select(currentTab);
        if (mFragmentChangeManager != null && fragmentsAdded) {
            mFragmentChangeManager.setFragments(currentTab);
        }
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** 0: titles never bold, 1: the selected title bold, 2: all titles bold. */
    public void setTextBold(int textBold) {
        tabsContainer.setTextBold(textBold);
        tabsContainer.select(currentTab);
    }

    /** Shows the red dot (without a number) on a tab. */
    public void showDot(int position) {
        MsgView msgView = tabsContainer.getMsgView(position);
        if (msgView != null) {
            msgView.setText("");
            msgView.setVisibility(VISIBLE);
        }
    }

    public void hideMsg(int position) {
        MsgView msgView = tabsContainer.getMsgView(position);
        if (msgView != null) {
            msgView.setVisibility(GONE);
        }
    }
}
