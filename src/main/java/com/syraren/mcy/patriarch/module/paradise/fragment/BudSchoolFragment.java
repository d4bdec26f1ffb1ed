/*
 * Shows one tab of a paged list of audio entries. The tab index from the arguments picks the
 * titleCode sent with each 20-item page request, and list responses go to setPageData. Tapping a
 * locked entry asks the user to confirm the price, then posts a purchase request tagged with that
 * entry; on success the entry is flagged bought and the list is resorted. Tapping a purchased
 * entry starts playback with the adapter's purchasedItems as the queue and highlights whatever the
 * play manager reports as current.
 */
package com.syraren.mcy.patriarch.module.paradise.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.paradise.PubDeInfo;
import com.syraren.mcy.patriarch.business.model.rsp.ParadiseListRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationFragment;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.paradise.adapter.BudListenAdapter;
import com.syraren.mcy.patriarch.module.paradise.service.PlayServiceManager;
import com.syraren.mcy.patriarch.module.paradise.view.RecycleViewDivider;

import java.util.Collections;

/**
 * 包含音频列表的Fragment
 */
public class BudSchoolFragment extends PaginationFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The index is stored under "param1" and later indexes a three-element code array, so only 0,
     * 1 and 2 load without an ArrayIndexOutOfBoundsException.
     */
    public static BudSchoolFragment newInstance(int index) {
        BudSchoolFragment fragment = new BudSchoolFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("param1", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Assigned by createAdapter; onCreateView registers its click listener after
     * super.onCreateView returns, so it must be set by then.
     */
    public BudListenAdapter listenAdapter;

    private int tabIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments tabIndex stays 0 and no first load is started here.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("param1");
            this.refresh();
        }

    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // List and purchase responses share this callback; matchAPI tells them apart by path and
        // method.
        if (response.matchAPI("/parent/ParadisListenList", "post")) {
            ParadiseListRsp paradiseRsp = response.parseObject(ParadiseListRsp.class);
            setPageData(paradiseRsp.getListens());
        } else if (response.matchAPI("/parent/ParadiseInRead", "post")) {
            // 购买了新的音频
            PubDeInfo bought = (PubDeInfo) request.getTag();
            // The tag set at purchase time identifies the entry; indexOf relies on
            // PubDeInfo.equals, and if the entry is no longer in the data it returns -1 and get
            // throws.
            int index = listenAdapter.getData().indexOf(bought);
            listenAdapter.getData().get(index).setIsBuy(true);
            // The bought flag changes the sort order, so the list is resorted and fully redrawn;
            // the redraw also lets convert add the entry to purchasedItems when its row is bound.
            Collections.sort(listenAdapter.getData());
            listenAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.paradise_fragment_bud_school;
    }

    @Override
    protected final BaseQuickAdapter createAdapter() {
        listenAdapter = new BudListenAdapter();
        return listenAdapter;
    }


    @Override
    protected final void loadPage(int pageNum) {
        SWTRequest request = this.newRequest("/parent/ParadisListenList");
        // Example: tabIndex 1 sends titleCode "22".
        String[] codes = {"21", "22", "23"};
        request.addTextParam("titleCode", codes[tabIndex]);
        request.addParam("pageNum", pageNum);
        request.addParam("pageSize", 20);
        request.post();
    }

    @Override
    public final String getApiName() {
        return "/parent/ParadisListenList";
    }

    public final void refresh2() {
        refresh();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定ButterKnife
        unbinder = ButterKnife.bind(this, rootView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecycleViewDivider itemDecoration = new RecycleViewDivider(getContext());
        recyclerView.addItemDecoration(itemDecoration);

        // Click handling is registered after binding, since it reads adapter data by position and
        // needs listenAdapter already created.
        listenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final PubDeInfo info = (PubDeInfo)adapter.getData().get(position);
                if (!info.getIsBuy()) {
                    // 购买
                    CommonDialog d = CommonDialog.newInstance("是否确定消费" + info.getBuds() + "春芽解锁该音频?");
                    d.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                        @Override
                        public void onClick() {
                            SWTRequest request = BudSchoolFragment.this.newRequest("/parent/ParadiseInRead");
                            // Tagging the request carries the entry through to onResponseSuccess;
                            // titleCode "20" is used for purchases, separate from the list codes.
                            request.setTag(info);
                            request.addTextParam("infoId", info.getPubDeInfo().getInfoId());
                            request.addTextParam("titleCode", "20");
                            request.post();
                        }
                    };
                    d.show(BudSchoolFragment.this.getFragmentManager());
                } else {
                    // 准备播放列表
                    PlayServiceManager.getInstance().playWithList(info, listenAdapter.purchasedItems);
                    listenAdapter.setSelectedInfo(PlayServiceManager.getInstance().getCurrentItem());
                }
            }
        });

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings made in onCreateView, after the base class tears down
        // the view.
        unbinder.unbind();
    }


}
