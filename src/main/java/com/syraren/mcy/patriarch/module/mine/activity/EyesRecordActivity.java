/*
 * Lists a child's eye records page by page and opens the symptom editor for them. onCreate
 * registers with EventBus, sets up the list, binds the header click and calls refresh. loadPage
 * builds the request for one page, and each response reaches onResponseSuccess, which parses the
 * records and passes them to setPageData. Tapping a row edits that record, while the symptoms
 * header starts a new record prefilled from the first row. A saved change posts
 * EyesUpdateSuccessEvent, which reloads the list, and pressing Back hands the first row back to
 * the caller.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.children.EyeRec;
import com.syraren.mcy.patriarch.business.model.rsp.ChildEyesRecRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.EyesRecordListAdapter;
import com.syraren.mcy.patriarch.module.mine.event.EyesUpdateSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EyesRecordActivity extends PaginationActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, EyesRecordActivity.class);
        // Request code 99 lets the caller match the result that onBackPressed sets.
        activity.startActivityForResult(intent, 99);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_eyes_record);
        // Paired with unregister in onDestroy; while registered, onMessageEvent receives the
        // editor's save notifications.
        EventBus.getDefault().register(this);
        initListView();
        ButterKnife.bind(this);
        setTitleText("眼睛");

        // The adapter field is used only after initListView, so that call has to come first.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                EyeRec item = (EyeRec) adapter1.getItem(position);
                EyesSymptomsRecordActivity.start(EyesRecordActivity.this, item, true);
            }
        });
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tvEyesSymptoms)
    public void onViewClicked() {
        // With an empty list the editor gets null and shows its default values; otherwise the
        // first row's eye values prefill the new record.
        EyeRec eyeRec = adapter.getItemCount() > 0
                ? (EyeRec) adapter.getItem(0)
                : null;
        // isEdit false makes the editor create a new record dated today instead of rewriting the
        // one passed in.
        EyesSymptomsRecordActivity.start(this, eyeRec, false);
    }

    @Override
    protected final BaseQuickAdapter createAdapter() {
        return new EyesRecordListAdapter();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        ChildEyesRecRsp parseObject = response.parseObject(ChildEyesRecRsp.class);
        setPageData(parseObject.getEyeRecInfoList());
    }

    @Override
    protected final void loadPage(int pageNum) {
        SWTRequest request = newRequest("/parent/ChildEyesRec");
        request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
        request.addParam("pageNum", pageNum);
        // Fixed page size of 20 rows; pageNum is the argument handed to this hook.
        request.addParam("pageSize", 20);
        request.send("post");
    }

    @Override
    protected final String getApiName() {
        return "/parent/ChildEyesRec";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EyesUpdateSuccessEvent event) {
        refresh();
    }

    @Override
    public void onBackPressed() {
        // A result is set only when there is at least one row; with an empty list the caller gets
        // the default canceled result.
        if (adapter != null && adapter.getItemCount() > 0) {
            EyeRec rec = (EyeRec) adapter.getItem(0);
            Intent intent = new Intent();
            intent.putExtra("eyeRec", rec);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
