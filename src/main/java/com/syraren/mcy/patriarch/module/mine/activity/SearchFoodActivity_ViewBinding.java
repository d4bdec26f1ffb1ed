/*
 * Connects SearchFoodActivity to its layout. The constructor looks up etSearch1 and ivSearch2 in
 * source and throws if either is missing. Taps on the search icon go through a debouncing listener
 * to onViewClicked. unbind clears these links and may run only once.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

/**
 * 搜索食材
 */
public class SearchFoodActivity_ViewBinding implements Unbinder {
    private SearchFoodActivity target;

    private View searchView;

    public SearchFoodActivity_ViewBinding(final SearchFoodActivity target, View source) {
        this.target = target;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch1, "field 'etSearch'", EditText.class);
        // The message text names the handler, so a missing ivSearch2 id is reported against
        // onViewClicked.
        searchView = Utils.findRequiredView(source, R.id.ivSearch2, "method 'onViewClicked'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        SearchFoodActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;

        // The listener is removed before the reference is dropped, since the view cannot be
        // reached afterwards.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
