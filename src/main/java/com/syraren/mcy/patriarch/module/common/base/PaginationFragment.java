/*
 * Fragment version of the paging list base: on top of the nav bar view built by the parent,
 * onCreateView binds ButterKnife, finds the list and pull-to-refresh views in the subclass layout,
 * and sets up the adapter and header. Pull-down calls refresh at page 1, reaching the list end
 * advances the page, each hands the number to loadPage, and the subclass feeds the result back
 * through setPageData. isLoadMoreEndGone lets subclasses choose whether the end-of-list footer
 * stays visible. Errors for the list API roll the page back, and onDestroyView releases the
 * bindings.
 */
package com.syraren.mcy.patriarch.module.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
 * 分页布局的基类
 */

public abstract class PaginationFragment extends NavBarFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    public Context context;
    protected View rootView;
    protected RecyclerView recyclerView;
    protected PtrFrameLayout refreshLayout;
    /**
     * 保存适配器
     */
    protected BaseQuickAdapter adapter;
    /**
     * 用于保存Butterknife对象
     */
    private Unbinder unbinder;
    /**
     * 分页的当前页描述
     */
    private int currentPage = 1;

    /**
     * 返回一个绑定视图的资源id
     */
    @Override
    protected abstract int getLayoutId();

    /**
     * 创建一个适配器
     */
    protected abstract BaseQuickAdapter createAdapter();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The parent builds the wrapper and inflates getLayoutId() into it; that layout must
        // contain recyclerView and ptrFrameLayout or the lookups below return null.
        rootView =  super.onCreateView(inflater, container, savedInstanceState);
        context = getActivity();
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.ptrFrameLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = createAdapter();
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);

        //空数据视图
        adapter.setEmptyView(R.layout.view_empty);

        // 设置标准刷新头
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.ptr_header_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, ViewUtil.dp2px(context, 15.0F), 0, ViewUtil.dp2px(context, 10.0F));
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
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        return rootView;
    }

    /**
     * 设置一页数据，并允许自动增加页面
     * @param list 数据集合
     */
    protected final void setPageData(List list){
        // Same page rules as the activity: 12 items on page 1 end loading more, 20 keep it open,
        // and an empty later page steps currentPage back before ending.
        if(currentPage == 1){
            //刷新列表
            refreshLayout.refreshComplete();
            adapter.setNewData(list);

            if(list != null && list.size() < 20){
                adapter.loadMoreEnd(isLoadMoreEndGone());
            }
        }else{
            if(list != null && list.size() > 0){
                adapter.addData(list);
                if(list.size() < 20){
                    adapter.loadMoreEnd(isLoadMoreEndGone());
                }else{
                    adapter.loadMoreComplete();
                }
            }else{
                currentPage--;
                adapter.loadMoreEnd(isLoadMoreEndGone());
            }
        }
    }

    /**
     * 加载结束时是否不显示
     */
    protected boolean isLoadMoreEndGone(){
        // true hides the end-of-list footer; a subclass returning false keeps it shown.
        return true;
    }

    /**
     * 刷新
     */
    public final void refresh(){
        currentPage = 1;
        loadPage(currentPage);
    }

    /**
     * 错误回调
     */
    @Override
    public final void onResponseError(SWTRequest request, SWTResponse response) {
        super.onResponseError(request, response);
        // Final, so subclasses cannot change this rollback; the parent's toast, logout and dialog
        // handling run first.
        if(response.matchAPI(getApiName(), "post")){
            //当前页大于1，则加载上一页
            if(currentPage > 1){
                // Rolled back so the load-more retry requests the same page again.
                currentPage--;
                adapter.loadMoreFail();
            }else{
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
        // Incremented before loading, so the first load-more after page 1 asks for page 2.
        currentPage++;
        loadPage(currentPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the ButterKnife bindings after the parent tears down the view.
        unbinder.unbind();
    }


}
