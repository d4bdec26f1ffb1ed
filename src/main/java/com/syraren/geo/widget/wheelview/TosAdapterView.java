package com.syraren.geo.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A view group whose children come from an adapter and of which one item is selected; it tells
 * its listener when the selection changes.
 */
public abstract class TosAdapterView<T extends Adapter> extends ViewGroup {

    public interface OnItemSelectedListener {
        void onItemSelected(TosAdapterView<?> parent, int position);
    }

    protected T adapter;
    protected int selectedPosition;
    private OnItemSelectedListener onItemSelectedListener;

    public TosAdapterView(Context context) {
        super(context);
    }

    public TosAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TosAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * Called after the user moved the selection to another item.
     */
    protected void selectionChanged() {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, selectedPosition);
        }
    }
}
