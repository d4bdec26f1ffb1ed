/*
 * Shows the list of family relation types and returns the one the user taps. onCreate sets up the
 * list and adapter, then posts "/parent/ParentTypeList", and the success handler fills the adapter
 * with the parsed types. A tap puts the type's name in "relationShip" and its code in
 * "relationCode", sets RESULT_OK and finishes. A caller that opened the page via start gets that
 * result under request code 12306.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.family.ParentType;
import com.syraren.mcy.patriarch.business.model.rsp.ParentTypeListRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.FamilyRelationAdapter;

import java.util.List;

/**
 * 关系列表
 */
public class FamilyRelationListActivity extends NavBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in onCreate before the request is sent, so the response handler always has an
     * adapter to fill.
     */
    FamilyRelationAdapter adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FamilyRelationListActivity.class);
        activity.startActivityForResult(intent, 12306);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_relation_list);
        ButterKnife.bind(this);
        setTitleText("关系");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FamilyRelationAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter is the one set above, so the cast holds, and
                // position indexes the data last given by setNewData.
                ParentType parentType = ((FamilyRelationAdapter) adapter).getItem(position);
                Intent intent = new Intent();
                intent.putExtra("relationShip", parentType.getName());
                intent.putExtra("relationCode", parentType.getParentTypeCode());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        newRequest("/parent/ParentTypeList").post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Only one request is sent here, so every success is parsed as the type list without
        // checking which API answered.
        ParentTypeListRsp parentTypeListRsp = response.parseObject(ParentTypeListRsp.class);
        List<ParentType> parentTypeList = parentTypeListRsp.getParentTypeList();
        // Replaces any earlier items rather than appending to them.
        adapter.setNewData(parentTypeList);
    }
}
