/*
 * Shows an overflow menu popup with two entries, add child and invite family. Each entry calls its
 * method on the caller-set listener when one is set, then dismisses the popup.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.BasePopupWindow;

public class ChildManageOverflowPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * May stay null; items still dismiss the popup when tapped.
     */
    public OnItemClickListener listener;

    public ChildManageOverflowPopup(Context context) {
        super(context);
        setAnimationStyle(R.style.overflow_popup_anim_style);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(context).inflate(R.layout.popup_child_manage_overflow, null);
        view.findViewById(R.id.llAddChild).setOnClickListener(this);
        view.findViewById(R.id.llInviteFamily).setOnClickListener(this);

        setContentView(view);
    }

    public final void showAsDropDownWithOffset(View anchor) {
        // Uses the context inherited from the base class; the x offset is the full screen width in
        // pixels and the y offset raises the popup by 6dp converted to pixels.
        this.showAsDropDown(anchor, ViewUtil.getScreenWidth(context), -ViewUtil.dp2px(context, 6.0F));
        setWindowAlpha(0.45f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llAddChild:
                if (listener != null) {
                    listener.onAddChild();
                }
                // Dismissed whether or not a listener was set.
                dismiss();
                break;
            case R.id.llInviteFamily:
                if (listener != null) {
                    listener.onInviteFamily();
                }
                dismiss();
                break;
        }
    }

    public interface OnItemClickListener {
        void onAddChild();

        void onInviteFamily();
    }
}
