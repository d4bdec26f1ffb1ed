package com.syraren.mcy.patriarch.module.common.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives a TagFlowLayout one view per item and remembers which positions are selected.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    protected Set<Integer> selectedPositions = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Shares the given set as the selection and redraws the tags. */
    public void setSelectedPositions(Set<Integer> selectedPositions) {
        this.selectedPositions = selectedPositions;
        notifyDataChanged();
    }

    public Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.refresh();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
