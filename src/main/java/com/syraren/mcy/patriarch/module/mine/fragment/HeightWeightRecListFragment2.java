/*
 * Lists one child's height or weight records page by page for the growth-track screen. Both the
 * record type and the child id come from its arguments rather than from the host. Tapping a record
 * opens AddHeightWeightRecordActivity for that record's date, using the ChildGrowthActivity
 * captured in onAttach as context and for isMale. Pages are fetched by POST to
 * /parent/ChildHeightWeightRec with 20 records each. Only that reply is handled here, and outside
 * code can call reload to fetch the list again.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.HeightWeightRec;
import com.syraren.mcy.patriarch.business.model.rsp.ChildHeightWeightRecRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationFragment;
import com.syraren.mcy.patriarch.module.mine.activity.AddHeightWeightRecordActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildGrowthActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.HeightWeightRecListAdapter;

import java.text.SimpleDateFormat;

/**
 * 用于生长轨迹-身高体重
 */

public class HeightWeightRecListFragment2 extends PaginationFragment {
    /**
     * The value 1 means height and anything else means weight. It is 0 when no arguments were
     * given.
     */
    private int recordType;
    /**
     * Sent with every page request and passed to the record screen. It is null if the arguments
     * lack KEY_CHILD_ID.
     */
    String childId;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Puts the type and the child id into the arguments, where onCreate reads them back.
     */
    public static HeightWeightRecListFragment2 newInstance(int type, String childId) {
        HeightWeightRecListFragment2 fragment = new HeightWeightRecListFragment2();
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", type);
        args.putString("KEY_CHILD_ID", childId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Set in onAttach, which runs before onViewCreated installs the click listener that uses it.
     * The host must be a ChildGrowthActivity or the cast throws.
     */
    ChildGrowthActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            recordType = args.getInt("KEY_TYPE", 1);
            childId = args.getString("KEY_CHILD_ID");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HeightWeightRec rec = (HeightWeightRec) adapter.getData().get(position);
                // Opens the record screen for this child at the tapped record's date, passing the
                // date string as it came from the server.
                AddHeightWeightRecordActivity.startWithDate(activity, childId, rec.getRecDate(), activity.isMale);
            }
        });

        refresh();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Because onAttach precedes onCreate and view creation, every later callback in this
        // fragment sees the activity.
        activity = (ChildGrowthActivity) getActivity();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);

        if (response.matchAPI("/parent/ChildHeightWeightRec", "post")) {
            ChildHeightWeightRecRsp chwrsp = JSON.parseObject(response.getData(), ChildHeightWeightRecRsp.class);
            // The reply's recList becomes the data for the requested page.
            setPageData(chwrsp.getRecList());
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.mine_fragment_height_weight_rec_list2;
    }

    @Override
    protected final BaseQuickAdapter createAdapter() {
        return new HeightWeightRecListAdapter(recordType);
    }

    @Override
    protected final void loadPage(int pageNum) {
        SWTRequest request = newRequest("/parent/ChildHeightWeightRec");
        // Uses the id from the arguments, so this request does not depend on a field of the host.
        request.addTextParam("childId", childId);
        request.addParam("pageNum", pageNum);
        request.addParam("pageSize", 20);
        request.addParam("operType", recordType);
        request.send("post");
    }

    @Override
    protected final String getApiName() {
        return "/parent/ChildHeightWeightRec";
    }

    /**
     * Gives outside code a public way to run refresh() and load the list from the start again.
     */
    public final void reload() {
        refresh();
    }
}
