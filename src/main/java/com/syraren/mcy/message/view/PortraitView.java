/*
 * Shows a message sender's portrait image from a URL: setPicUrl passes the address to the
 * inherited loadImage, so SWTImageView decides how the image is fetched and drawn.
 */
package com.syraren.mcy.message.view;

import android.content.Context;
import android.util.AttributeSet;

import com.syraren.common.view.SWTImageView;

/**
 * The round portrait of a message's sender.
 */
public class PortraitView extends SWTImageView {

    public PortraitView(Context context) {
        super(context);
    }

    public PortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * picUrl goes to loadImage unchanged; nothing here checks it for null or empty.
     */
    public void setPicUrl(String picUrl) {
        loadImage(picUrl);
    }
}
