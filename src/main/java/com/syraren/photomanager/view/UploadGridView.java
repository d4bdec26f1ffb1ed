package com.syraren.photomanager.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Grid of photos to upload; its screen gives it the layout manager and an UploadGridAdapter.
 */
public class UploadGridView extends RecyclerView {

    public UploadGridView(Context context) {
        super(context);
    }

    public UploadGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UploadGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
