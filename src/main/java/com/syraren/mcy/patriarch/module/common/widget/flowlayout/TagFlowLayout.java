/*
 * Builds a flow of tag views from a TagAdapter. setAdapter links the adapter back to this layout
 * and builds the tags. The adapter's notifyDataChanged calls refresh(), which throws away every
 * child and creates one view per item. Each view gets its selected state from the adapter's set of
 * positions and a click handler that reports its position to the listener.
 */
package com.syraren.mcy.patriarch.module.common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout whose tags come from a TagAdapter; a tap on a tag is passed to the listener with
 * the tag's position.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(int position);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // The link is made before the first build so later notifyDataChanged calls reach this
        // layout. A null adapter fails here.
        adapter.attach(this);
        refresh();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /** The selected positions of the adapter (empty without an adapter). */
    @SuppressWarnings("unchecked")
    public Set<Integer> getSelectedList() {
        // Returns a copy, so changing the result leaves the adapter's selection untouched.
        return adapter == null ? new HashSet<Integer>() : new HashSet<Integer>(adapter.getSelectedPositions());
    }

    @SuppressWarnings("unchecked")
    void refresh() {
        // Rebuilds all children from scratch on every call and needs an adapter to be set.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // A final copy of the loop index, captured by the click handler.
            final int position = i;
            // The selected flag lets selector backgrounds show which tags are in the adapter's
            // set.
            tag.setSelected(adapter.getSelectedPositions().contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(position);
                    }
                }
            });
            addView(tag);
        }
    }
}
