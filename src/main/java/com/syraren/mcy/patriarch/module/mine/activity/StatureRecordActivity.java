/*
 * Shows a child's height records: onCreate binds views, sets up a vertical list and requests the
 * first 20 records for the child that MCYApplication marks as current. When the
 * /parent/ChildHeightWeightRec reply arrives, it is parsed into heightWeightRecord and its record
 * list goes to the adapter. The title icon opens the curve screen, and tapping tvRecordHeight
 * opens a StatureAndWeightDialog.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.rsp.ChildHeightWeightRecRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.StatureRecordAdapter;
import com.syraren.mcy.patriarch.module.mine.widget.StatureAndWeightDialog;

public class StatureRecordActivity extends NavBarActivity implements View.OnClickListener{
    @BindView(R.id.tvRecordHeight)
    TextView tvRecordHeight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initRecycler, which onCreate calls before loadRecord, so it already exists when
     * the reply is handled.
     */
    private StatureRecordAdapter adapter;
    /**
     * Null until the first successful reply; each later reply replaces it.
     */
    private ChildHeightWeightRecRsp heightWeightRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_stature_record);
        ButterKnife.bind(this);
        setTitleText("身高");
        titleBar.setRightIcon(R.drawable.mine_explain_icon_img);
        titleBar.rightIconClickListener = () -> StatureRecordCurveActivity.start(this);

        // This activity is the only click listener registered, and only on tvRecordHeight, so
        // onClick below always comes from that view.
        tvRecordHeight.setOnClickListener(this);
        initRecycler();
        loadRecord();
    }


    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new StatureRecordAdapter();
        recyclerView.setAdapter(adapter);

    }

    /**
     * Always asks for page 1 with 20 entries, so a child with more than 20 records gets only that
     * first page here.
     */
    private void loadRecord() {
        SWTRequest request = newRequest("/parent/ChildHeightWeightRec");
        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
        request.addTextParam("pageNum","1");
        request.addTextParam("pageSize","20");
        // Sent as a text parameter, like the paging values, while childId goes through addParam
        // with the application's current child id.
        request.addTextParam("operType","1");

        request.send("post");
    }


    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        if (response.matchAPI("/parent/ChildHeightWeightRec", "post")) {
            // Stores the parsed data in heightWeightRecord and lists its records. Responses from
            // other endpoints are left to the base class.
            heightWeightRecord = JSON.parseObject(response.getData(), ChildHeightWeightRecRsp.class);
            // Called only after heightWeightRecord is assigned above, so the list always shows the
            // records of the latest reply.
            adapter.setNewData(heightWeightRecord.getRecList());
        }
    }

    @Override
    public void onClick(View v) {
        // Passes an empty string as the second argument; the OK listener set below leaves the text
        // it receives unused.
        StatureAndWeightDialog dialog = StatureAndWeightDialog.create(this,"");
        dialog.determineListener = new StatureAndWeightDialog.OnDetermineButtonClickListener() {
            @Override
            public void onClick(String snackAddress) {

            }
        };
        dialog.show();
    }
}
