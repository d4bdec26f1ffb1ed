package com.syraren.mcy.patriarch.module.mine.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syraren.mcy.patriarch.R;

/**
 * The row at the end of a paged list: a spinner while the next page loads, a retry text when it
 * failed, and an end text when there are no more pages.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.mine_view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.llLoadMoreLoading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tvLoadMoreFail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.tvLoadMoreEnd;
    }
}
