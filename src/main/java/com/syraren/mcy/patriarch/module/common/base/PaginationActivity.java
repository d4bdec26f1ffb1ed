/*
 * Base activity for pull-to-refresh lists loaded page by page. initListView wires a RecyclerView
 * with the subclass adapter and a PtrFrameLayout header. Pulling down calls refresh, which
 * restarts at page 1, and reaching the list end calls onLoadMoreRequested, which advances the
 * page. Both hand the page number to loadPage, and the subclass passes the result to setPageData,
 * which replaces or appends data and decides whether more pages exist; errors for the list API
 * roll the page back.
 */
package com.syraren.mcy.patriarch.module.common.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

/**
 *
 * 分页布局的基类
 */

public abstract class PaginationActivity extends NavBarActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    public BaseQuickAdapter adapter;
    protected RecyclerView recyclerView;
    protected PtrFrameLayout refreshLayout;
    /**
     * 分页的当前页描述
     */
    protected int currentPage = 1;

    /**
     * 创建一个适配器
     *
     * @return 适配器对象
     */
    protected abstract BaseQuickAdapter createAdapter();

    /**
     * 初始化列表和下拉刷新
     */
    protected final void initListView() {
        // Call after setContentView with a layout holding recyclerView and ptrFrameLayout ids,
        // otherwise these lookups return null.
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.ptrFrameLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter();
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);

        //空数据视图
        adapter.setEmptyView(getEmptyViewLayoutId());

        // 设置标准刷新头
        MaterialHeader header = new MaterialHeader(this);
        header.setColorSchemeColors(getResources().getIntArray(R.array.ptr_header_colors));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, ViewUtil.dp2px(this, 15.0F), 0, ViewUtil.dp2px(this, 10.0F));
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);

        // the following are some config
        // 如果下拉时，内容view固定不动，而只有header动，则设置pin为true
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPinContent(true);

        // 刷新回弹时间
        refreshLayout.setDurationToClose(300);

        // 刷新回弹至头部高度的时间
        refreshLayout.setDurationToCloseHeader(2000);

        // 设置刷新事件
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 下拉刷新
                refresh();
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    protected int getEmptyViewLayoutId() {
        return R.layout.view_empty;
    }

    /**
     * 设置一页数据，并允许自动增加页面
     *
     * @param list 数据集合
     */
    protected final void setPageData(List list) {
        // Page 1 replaces the data; a list under 20 items, e.g. 12, ends loading more with the
        // footer hidden, while exactly 20 keeps it open, and a null list leaves load-more as it
        // is.
        if (currentPage == 1) {
            //刷新列表
            refreshLayout.refreshComplete();
            adapter.setNewData(list);

            if (list != null && list.size() < 20) {
                adapter.loadMoreEnd(true);
            }
        } else {
            if (list != null && list.size() > 0) {
                adapter.addData(list);
                if (list.size() < 20) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            } else {
                // An empty later page means the previous one was the last: page 3 returns nothing,
                // so currentPage goes back to 2 and loading more ends.
                currentPage--;
                adapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * 刷新
     */
    public final void refresh() {
        currentPage = 1;
        loadPage(currentPage);
    }

    @Override
    public void onResponseError(SWTRequest request, SWTResponse response) {
        super.onResponseError(request, response);
        // Only errors matching getApiName() with "post" are handled here; on page 1 this just
        // stops the refresh header.
        if (response.matchAPI(getApiName(), "post")) {
            //当前页大于1，则加载上一页
            if (currentPage > 1) {
                // Rolled back so the retry offered after loadMoreFail asks for the same page
                // again.
                currentPage--;
                adapter.loadMoreFail();
            } else {
                refreshLayout.refreshComplete();
            }
        }
    }

    /**
     * 返回模块接口名称
     */
    protected abstract String getApiName();

    /**
     * 加载页面，传入的参数是页面数
     */
    protected abstract void loadPage(int currentPage);

    @Override
    public void onLoadMoreRequested() {
        // Incremented before loading, so after page 1 the first load-more asks for page 2.
        currentPage++;
        loadPage(currentPage);
    }
}
