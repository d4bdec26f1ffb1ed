/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout): the row of tabs both tab layouts show.
 * Own code; package-private.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of tabs. Each tab is a frame holding an icon (when it has one) above its title,
 * an underline shown on the selected tab when there are no icons, and a MsgView (id rtv_msg_tip)
 * for the red dot, hidden at first.
 */
final class TabStrip extends LinearLayout {

    static final int TEXT_BOLD_NONE = 0;
    static final int TEXT_BOLD_WHEN_SELECT = 1;
    static final int TEXT_BOLD_BOTH = 2;

    private static final int TEXT_SELECT_COLOR = 0xFF23C7AE;
    private static final int TEXT_UNSELECT_COLOR = 0xFF888888;

    private final List<int[]> icons = new ArrayList<>();
    private int textBold = TEXT_BOLD_NONE;

    TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    void clearTabs() {
        removeAllViews();
        icons.clear();
    }

    /** Adds a tab; a click on it goes to onClick with its position. */
    void addTab(String title, int selectedIcon, int unselectedIcon, final TabClickListener onClick, boolean equalWidth) {
        Context context = getContext();
        final int position = getChildCount();
        FrameLayout tab = new FrameLayout(context);
        int padding = equalWidth ? 0 : dp(16);
        tab.setPadding(padding, 0, padding, 0);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        if (selectedIcon != 0 || unselectedIcon != 0) {
            ImageView icon = new ImageView(context);
            content.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        }
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(selectedIcon != 0 || unselectedIcon != 0 ? 11 : 14);
        titleView.setGravity(Gravity.CENTER);
        content.addView(titleView);
        tab.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        View underline = new View(context);
        underline.setBackgroundColor(TEXT_SELECT_COLOR);
        tab.addView(underline, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2), Gravity.BOTTOM));

        MsgView msgView = new MsgView(context);
        msgView.setId(R.id.rtv_msg_tip);
        msgView.setVisibility(GONE);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotParams.leftMargin = dp(18);
        dotParams.topMargin = dp(4);
        tab.addView(msgView, dotParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onTabClick(position);
            }
        });
        icons.add(new int[]{selectedIcon, unselectedIcon});
        // Tabs that are not equal width still get weight 1 here, so they share any spare width
        // when the strip is stretched to fill the scroll view. The library's SlidingTabLayout adds
        // such tabs without a weight.
        LinearLayout.LayoutParams params = equalWidth
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        addView(tab, params);
    }

    void setTextBold(int textBold) {
        this.textBold = textBold;
    }

    /** Colours, icons, bold and underline follow the selected tab. */
    void select(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            boolean isSelected = i == selected;
            ViewGroup tab = (ViewGroup) getChildAt(i);
            LinearLayout content = (LinearLayout) tab.getChildAt(0);
            TextView titleView = (TextView) content.getChildAt(content.getChildCount() - 1);
            titleView.setTextColor(isSelected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            boolean bold = textBold == TEXT_BOLD_BOTH || (textBold == TEXT_BOLD_WHEN_SELECT && isSelected);
            titleView.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
            int[] icon = icons.get(i);
            boolean hasIcon = content.getChildCount() > 1;
            if (hasIcon) {
                ((ImageView) content.getChildAt(0)).setImageResource(isSelected ? icon[0] : icon[1]);
            }
            tab.getChildAt(1).setVisibility(isSelected && !hasIcon ? VISIBLE : INVISIBLE);
        }
    }

    MsgView getMsgView(int position) {
        if (position < 0 || position >= getChildCount()) {
            return null;
        }
        return (MsgView) getChildAt(position).findViewById(R.id.rtv_msg_tip);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    interface TabClickListener {
        void onTabClick(int position);
    }
}
