/*
 * A small menu popup with two entries, nutrition report and add to record; tapping either forwards
 * to the optional listener and then closes the menu. showPopup drops it below an anchor view and
 * dims the window.
 */
package com.syraren.mcy.patriarch.module.home.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.BasePopupWindow;

public class RecipesRecommendPopup extends BasePopupWindow implements View.OnClickListener {
    public interface OnItemClickListener {
        void onAddToRecord();

        void onNutriReport();
    }

    public OnItemClickListener listener;

    public RecipesRecommendPopup(Context context) {
        super(context);
        setAnimationStyle(R.style.overflow_popup_anim_style);
        // Both dimensions wrap the inflated menu, so its size comes from the layout rather than
        // the screen.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View viewPop = LayoutInflater.from(context).inflate(R.layout.home_popup_recipes_recommend, null);
        viewPop.findViewById(R.id.llNutriReport).setOnClickListener(this);
        viewPop.findViewById(R.id.llAddToRecord).setOnClickListener(this);
        setContentView(viewPop);
    }

    public final void showPopup(View parent) {
        // The x offset of a full screen width pushes the menu as far right as the window allows,
        // and the negative 6 dp y offset lifts it to overlap the anchor's bottom slightly.
        showAsDropDown(parent, ViewUtil.getScreenWidth(context), -ViewUtil.dp2px(context, 6.0f));
        setWindowAlpha(0.45f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llNutriReport: {
                if (null != listener) {
                    listener.onNutriReport();
                }
                dismiss();
            }
            break;
            case R.id.llAddToRecord: {
                if (null != listener) {
                    listener.onAddToRecord();
                }
                dismiss();
            }
            break;
            default:
                break;
        }

    }
}
