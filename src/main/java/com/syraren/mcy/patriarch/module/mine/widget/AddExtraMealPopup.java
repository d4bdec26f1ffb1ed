/*
 * Fixed-width popup offering an extra breakfast, lunch or dinner. A tap reports the choice to
 * itemClickListener and closes the popup. The content height is measured once at construction so
 * that showAbove can place the popup directly above an anchor.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.BasePopupWindow;

public class AddExtraMealPopup extends BasePopupWindow implements View.OnClickListener {

    public OnItemClickListener itemClickListener;
    /**
     * Measured content height in pixels, used as the upward offset in showAbove.
     */
    private final int popupHeight;

    public AddExtraMealPopup(Context context) {
        super(context);
        setAnimationStyle(R.style.AddExtraMealPopupAnim);
        // The width is fixed at 80dp, and showAbove subtracts half of this same value to center
        // the popup over the anchor.
        setWidth(ViewUtil.dp2px(context, 80.0F));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(context).inflate(R.layout.mine_popup_add_extra_meal, null);
        // Measuring with zero (UNSPECIFIED) specs gives the content's natural height before it has
        // a window, which showAbove needs.
        view.measure(0, 0);
        popupHeight = view.getMeasuredHeight();

        view.findViewById(R.id.tvExtraBreakfast).setOnClickListener(this);
        view.findViewById(R.id.tvExtraLunch).setOnClickListener(this);
        view.findViewById(R.id.tvExtraDinner).setOnClickListener(this);

        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvExtraBreakfast:
                if (itemClickListener != null) {
                    itemClickListener.onBreakfastClick();
                }
                break;
            case R.id.tvExtraLunch:
                if (itemClickListener != null) {
                    itemClickListener.onLunchClick();
                }
                break;
            case R.id.tvExtraDinner:
                if (itemClickListener != null) {
                    itemClickListener.onDinnerClick();
                }
                break;
        }

        // Runs after every click, including clicks with no matching case or with no listener.
        dismiss();
    }

    // Centers the popup horizontally over the anchor and places it just above it
    public final void showAbove(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Gravity 0 (no gravity) uses the screen coordinates from the top-left. For example, an
        // anchor at x 100 that is 200 px wide, with 80dp resolving to 240 px, gives x = 100 + 100
        // - 120 = 80. y is the anchor's top minus popupHeight.
        showAtLocation(anchor, 0, location[0] + anchor.getWidth() / 2 -
                ViewUtil.dp2px(context, 80.0F) / 2, location[1] - popupHeight);
    }

    public interface OnItemClickListener {

        void onBreakfastClick();

        void onLunchClick();

        void onDinnerClick();

    }

}
