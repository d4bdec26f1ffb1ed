/*
 * Shows one paradise category title's content as a paged list. newInstance puts the title code in
 * the arguments, onCreate reads it back and then calls refresh. loadPage posts
 * /parent/ParadisListenList with that code, the page number and a page size of 20. Success replies
 * to that post are parsed as ParadiseListRsp, and their listens go to setPageData.
 * BudListenAdapter builds the rows.
 */
package com.syraren.mcy.patriarch.module.paradise.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.ParadiseListRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationFragment;
import com.syraren.mcy.patriarch.module.paradise.adapter.BudListenAdapter;

/**
 * 乐园分类页中一个标题下的内容列表（分页）
 */
public class FoodEduListFragment extends PaginationFragment {

    /**
     * Read in onCreate before refresh runs, so every page request carries it.
     */
    private String titleCode;

    /**
     * Use this rather than the plain constructor: without arguments, getArguments() in onCreate is
     * null and the fragment fails.
     */
    public static FoodEduListFragment newInstance(String titleCode) {
        FoodEduListFragment fragment = new FoodEduListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titleCode", titleCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before refresh, since loadPage sends titleCode with each page.
        titleCode = getArguments().getString("titleCode");
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.paradise_fragment_bud_school;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new BudListenAdapter();
    }

    @Override
    public String getApiName() {
        // Same path that loadPage posts and onResponseSuccess matches.
        return "/parent/ParadisListenList";
    }

    @Override
    public void loadPage(int pageNum) {
        SWTRequest request = newRequest("/parent/ParadisListenList");
        request.addTextParam("titleCode", titleCode);
        request.addParam("pageNum", pageNum);
        // Each page is 20 items; pageNum comes from the caller.
        request.addParam("pageSize", 20);
        request.post();
    }

    @Override
    public void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Only replies to the list post are parsed as ParadiseListRsp; any other request's reply
        // passes by.
        if (response.matchAPI("/parent/ParadisListenList", "post")) {
            setPageData(response.parseObject(ParadiseListRsp.class).getListens());
        }
    }
}
