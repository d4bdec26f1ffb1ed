/*
 * Shows a paged account-detail list from /parent/AccountDetail, filtered by the type given to
 * newInstance. The base class calls loadPage for each page and passes replies to
 * onResponseSuccess, which keeps only this endpoint's POST reply, parses it and hands its consumes
 * list to setPageData. The first load starts in onViewCreated.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.AccountDetailRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationFragment;
import com.syraren.mcy.patriarch.module.mine.adapter.MySpreadScoreDetailAdapter;

public class MySpreadScoreDetailListFragment extends PaginationFragment {
    /**
     * Sent as adFlag on every request; stays 0 when no arguments are set.
     */
    private int type;

    public static MySpreadScoreDetailListFragment newInstance(int type) {
        MySpreadScoreDetailListFragment fragment = new MySpreadScoreDetailListFragment();

        Bundle bundle = new Bundle();
        // Kept in the arguments so Android restores it with the fragment, and onCreate reads it
        // back.
        bundle.putInt("KEY_TYPE", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("KEY_TYPE", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_pull_to_refresh;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new MySpreadScoreDetailAdapter();
    }

    @Override
    protected void loadPage(int page) {
        // Must stay equal to getApiName(), or onResponseSuccess will ignore the reply.
        SWTRequest request = newRequest("/parent/AccountDetail");
        // Example: newInstance(1) loading page 3 posts adFlag=1, pageNum=3 and pageSize=20.
        request.addParam("adFlag", type);
        request.addParam("pageNum", page);
        request.addParam("pageSize", 20);
        request.post();
    }

    @Override
    protected void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        if (response.matchAPI(getApiName(), "post")) {
            // Parses the reply body into AccountDetailRsp; only its consumes list reaches the
            // adapter.
            AccountDetailRsp data = response.parseObject(AccountDetailRsp.class);
            setPageData(data.getConsumes());
        }
    }

    @Override
    protected String getApiName() {
        return "/parent/AccountDetail";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts loading as soon as the view exists.
        refresh();
    }
}
