/*
 * Small popup menu with two choices, food and dish. A tap on either forwards to itemClickListener
 * and then closes the popup. The caller assigns itemClickListener and shows the menu under an
 * anchor with showAtAnchor.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.BasePopupWindow;

public class AddCustomFoodPopup extends BasePopupWindow implements View.OnClickListener {

    public OnItemClickListener itemClickListener;

    public AddCustomFoodPopup(Context context) {
        super(context);
        setAnimationStyle(R.style.overflow_popup_anim_style);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(context).inflate(R.layout.mine_popup_add_custom_food, null);
        view.findViewById(R.id.llFood).setOnClickListener(this);
        view.findViewById(R.id.llDish).setOnClickListener(this);

        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismisses after each choice, whether or not a listener is set.
            case R.id.llFood:
                if (itemClickListener != null) {
                    itemClickListener.onFoodClick();
                }
                dismiss();
                break;

            case R.id.llDish:
                if (itemClickListener != null) {
                    itemClickListener.onDishClick();
                }
                dismiss();
                break;
        }
    }

    public final void showAtAnchor(View anchor) {
        // Drops down from the anchor with the x offset set to the full screen width and the y
        // offset raised by 6dp, then calls setWindowAlpha with 0.45.
        showAsDropDown(anchor, ViewUtil.getScreenWidth(context),
                -ViewUtil.dp2px(context, 6.0F));
        setWindowAlpha(0.45f);
    }

    public interface OnItemClickListener {

        void onFoodClick();
        void onDishClick();
    }

}
