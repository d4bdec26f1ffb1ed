/*
 * Full-width bottom popup offering share choices: the save item and the two WeChat items call
 * onSave, onWeChat and onWeChatCircle on the listener when one is set. All five items, including
 * the QQ and cancel items, then dismiss the popup. showAtBottom shows it at the bottom of the
 * given root view's window and passes 0.45 to setWindowAlpha.
 */
package com.syraren.mcy.patriarch.module.common.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syraren.mcy.patriarch.R;

public class SharePopupWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Public and optional; each callback is skipped while it is null.
     */
    public ShareListener listener;

    public SharePopupWindow(Context context) {
        super(context);

        setAnimationStyle(R.style.popwin_anim_style);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Inflated with no parent, so the layout's root width and height from XML are not applied;
        // the size comes from setWidth and setHeight above.
        View view = LayoutInflater.from(context).inflate(R.layout.mine_popup_share, null);

        view.findViewById(R.id.tvSave).setOnClickListener(this);
        view.findViewById(R.id.tvWx).setOnClickListener(this);
        view.findViewById(R.id.tvWxCircle).setOnClickListener(this);
        view.findViewById(R.id.tvQQ).setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);

        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSave:
                if (listener != null) {
                    listener.onSave();
                }
                dismiss();
                break;

            case R.id.tvWx:
                if (listener != null) {
                    listener.onWeChat();
                }
                dismiss();
                break;

            case R.id.tvWxCircle:
                if (listener != null) {
                    listener.onWeChatCircle();
                }
                dismiss();
                break;

            case R.id.tvQQ:
                dismiss();
                break;

            case R.id.tvCancel:
                dismiss();
                break;

            default:
                break;
        }
    }

    public final void showAtBottom(View rootView) {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.45f);
    }

    public interface ShareListener {
        void onSave();
        void onWeChat();
        void onWeChatCircle();
    }
}
