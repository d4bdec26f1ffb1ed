/*
 * Shows a bottom popup with camera, album and cancel rows. Camera and album forward the click to a
 * caller-set listener and then dismiss; cancel only dismisses.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.BasePopupWindow;

/**
 * 说明：头像拍照 弹出框
 */

public class PickPhotoPopupWindow extends BasePopupWindow implements View.OnClickListener {


    /**
     * Each listener gets the tapped row view; either may be null, and the tap then only dismisses.
     */
    public View.OnClickListener cameraListener;
    public View.OnClickListener albumListener;

    public PickPhotoPopupWindow(Context context) {
        super(context);
        setAnimationStyle(R.style.popwin_anim_style);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(context).inflate(R.layout.mine_popup_pick_photo, null);

        view.findViewById(R.id.tvCamera).setOnClickListener(this);
        view.findViewById(R.id.tvAlbum).setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);

        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCamera:
                if (cameraListener != null) {
                    cameraListener.onClick(v);
                }
                // Dismissed after the callback runs, whether or not a listener was set.
                dismiss();
                break;
            case R.id.tvAlbum:
                if (albumListener != null) {
                    albumListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * Anchors the popup to the bottom of the anchor's window and sets the window alpha to 0.45
     * through the base class.
     */
    public final void showAtBottom(View anchor) {
        this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.45f);
    }
}
