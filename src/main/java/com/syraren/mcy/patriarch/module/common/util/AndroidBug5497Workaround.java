/*
 * Keeps an activity's content view as tall as the part of the window that is still visible. attach
 * creates an instance that registers a global layout listener on the first child of the content
 * frame. On each layout pass the listener reads the visible display frame; when its bottom edge
 * has moved, it sets the child's height to that edge and requests a new layout. The last bottom
 * edge is kept between passes, so an unchanged frame causes no relayout.
 */
package com.syraren.mcy.patriarch.module.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.business.MCYApplication;

/**
 * 安卓键盘bug的解决方案
 */
public class AndroidBug5497Workaround {

    public static void attach(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private View contentView;
    private int lastVisibleBottom;
    private FrameLayout.LayoutParams contentLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        // The listener runs only on later layout passes, after the constructor has assigned
        // contentLayoutParams below, so the field is set before it is read.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                contentView.getWindowVisibleDisplayFrame(rect);
                int visibleBottom = rect.bottom;
                // 低于API 19时扣除25dp
                if (Build.VERSION.SDK_INT < 19) {
                    visibleBottom = rect.bottom - ViewUtil.dp2px(MCYApplication.getInstance(), 25f);
                }
                if (visibleBottom != lastVisibleBottom) {
                    int fullHeight = contentView.getRootView().getHeight();
                    int heightDiff = fullHeight - visibleBottom;
                    // fullHeight minus heightDiff equals visibleBottom: with a 1920 px root and a
                    // visible bottom of 1100, heightDiff is 820 and the height becomes 1100.
                    contentLayoutParams.height = fullHeight - heightDiff;
                    contentView.requestLayout();
                    lastVisibleBottom = visibleBottom;
                }
            }
        });

        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

}
