/*
 * Shows the current child's past diet records as a paged list and lets the user copy one of them.
 * PaginationActivity drives paging: loadPage requests one page of /parent/DietRec, and
 * onResponseSuccess parses the reply and hands its records to setPageData. Tapping a child view of
 * a record opens CopyDietHistoryActivity with that record's date and the target date this screen
 * was started with. The screen is registered on EventBus from onCreate to onDestroy and closes
 * itself when a copy succeeds.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.diet.DietRecItem;
import com.syraren.mcy.patriarch.business.model.rsp.DietRecRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.DietHistoryAdapter;
import com.syraren.mcy.patriarch.module.mine.event.CopyDietHistorySuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 历史饮食记录
 *
 */
public class DietHistoryActivity extends PaginationActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * targetDate is only stored as an extra and passed on unchanged to the copy screen.
     */
    public static void start(final Context context, final String targetDate) {
        final Intent intent = new Intent(context, DietHistoryActivity.class);
        intent.putExtra("TARGET_DATE", targetDate);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mine_activity_diet_history);

        initListView();

        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        // 设置标题
        setTitleText("历史记录");

        // Fires for child views inside a row; the row's record date is the copy source and the
        // TARGET_DATE extra is its destination.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                DietRecItem item = (DietRecItem) adapter.getItem(pos);
                CopyDietHistoryActivity.start(DietHistoryActivity.this, item.getRecDate(), getIntent().getStringExtra("TARGET_DATE"));
            }
        });

        // 第一次刷新数据
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus would keep delivering events to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected final void onResponseSuccess(final SWTRequest request, final SWTResponse response) {
        super.onResponseSuccess(request, response);
        // 交给分页类处理
        final DietRecRsp rsp = JSON.parseObject(response.getData(), DietRecRsp.class);
        // setPageData receives one page of records per call.
        setPageData(rsp.getItemRecList());
    }


    @Override
    protected final BaseQuickAdapter createAdapter() {
        return new DietHistoryAdapter();
    }

    @Override
    protected final void loadPage(int pageIndex) {
        SWTRequest request = newRequest("/parent/DietRec");
        // Always the child currently selected in the application, not a value from the intent.
        request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
        // An empty findDate is sent rather than left out.
        request.addTextParam("findDate", "");
        request.addParam("pageNum", pageIndex); // 第几页
        // pageIndex comes from the pagination base; each request asks for 20 records.
        request.addParam("pageSize", 20); // 每页行数
        request.send("post");
    }

    @Override
    protected final String getApiName() {
        // Same path that loadPage requests.
        return "/parent/DietRec";
    }

    /**
     * Delivered on the main thread, so finish runs there; any CopyDietHistorySuccessEvent posted
     * while this screen is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CopyDietHistorySuccessEvent event) {
        finish();
    }

}
