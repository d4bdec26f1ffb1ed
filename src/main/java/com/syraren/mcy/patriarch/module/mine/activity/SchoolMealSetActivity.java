/*
 * Lets the user pick which school meals a child eats. onCreate reads the child and school ids from
 * the intent and requests the school's meal list; the reply fills the adapter and is kept in
 * meals. The OK button later turns the selected meal names into a comma-joined string. With no
 * child id the string is posted as an event and the screen closes; otherwise it is sent to the
 * server, and the updated child record from the reply is broadcast before the screen closes.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildDetailInfo;
import com.syraren.mcy.patriarch.business.model.rsp.GetChildInfoToOneRsp;
import com.syraren.mcy.patriarch.business.model.rsp.GetSchoolDishListRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.SchoolMealListAdapter;
import com.syraren.mcy.patriarch.module.mine.event.ChildInfoUpdateSuccessEvent;
import com.syraren.mcy.patriarch.module.mine.event.ChildSchoolMealAddEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 校餐设置
 */
public class SchoolMealSetActivity extends NavBarActivity {

    /**
     * childId may be empty or null, which makes onViewClicked take the event path instead of
     * sending a server update.
     */
    public static void start(Context context, String childId, String schoolId) {
        Intent intent = new Intent(context, SchoolMealSetActivity.class);
        intent.putExtra("CHILD_ID", childId);
        intent.putExtra("SCHOOL_ID", schoolId);
        context.startActivity(intent);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SchoolMealListAdapter mealAdapter;

    /**
     * Both ids come only from the intent; schoolId is used only for the meal list request.
     */
    private String childId, schoolId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_school_meal_set);
        ButterKnife.bind(this);
        setTitleText("校餐设置");
        childId = getIntent().getStringExtra("CHILD_ID");
        schoolId = getIntent().getStringExtra("SCHOOL_ID");
        mealAdapter = new SchoolMealListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mealAdapter);

        // The request is sent from onCreate and its reply arrives later in onResponseSuccess;
        // until then meals is null and the OK button does nothing.
        SWTRequest request = newRequest("/parent/GetSchoolDishList");
        request.addTextParam("childId", childId);
        request.addTextParam("schoolID", schoolId);
        request.send("post");

    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // One callback serves both requests, so each branch is chosen by matching the API path and
        // method of the reply.
        if (response.matchAPI("/parent/GetSchoolDishList", "post")) {
            GetSchoolDishListRsp rsp = response.parseObject(GetSchoolDishListRsp.class);
            // Kept so onViewClicked reads isSel from the same objects that the adapter was given.
            meals = rsp.getMealList();
            mealAdapter.setNewData(meals);
        } else if (response.matchAPI("/parent/ChildInfoSub", "post")) {
            ToastUtils.showShortToast(this, "修改校餐设置成功！");
            String data = response.getData();
            GetChildInfoToOneRsp rsp = JSON.parseObject(data, GetChildInfoToOneRsp.class);
            ChildDetailInfo childInfo = rsp.getChildInfo();
            // Listeners receive the child record as the server returned it, and then the screen
            // closes.
            EventBus.getDefault().post(new ChildInfoUpdateSuccessEvent(childInfo));
            finish();
        }
    }

    @OnClick(R.id.btnOk)
    public void onViewClicked() {
        // Nothing happens until a non-empty meal list has loaded.
        boolean canOk = meals != null && meals.size() > 0;
        if (canOk) {
            StringBuilder builder = new StringBuilder();
            for (GetSchoolDishListRsp.Meal meal : meals) {
                if (meal.isSel()) {
                    builder.append(meal.getName()).append(",");
                }
            }
            // Drops the trailing comma: with A and C selected and B not, the builder holds "A,C,"
            // and this leaves "A,C". With nothing selected, eatInfo stays empty and is still
            // posted or sent.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            String eatInfo = builder.toString();
            // With no child id there is no server record to update, so the choice goes back by
            // event and the screen closes at once; otherwise the screen stays open until the
            // ChildInfoSub reply arrives.
            if (TextUtils.isEmpty(childId)) {
                EventBus.getDefault().post(new ChildSchoolMealAddEvent(eatInfo));
                finish();
            } else {
                SWTRequest request = newRequest("/parent/ChildInfoSub");
                request.addTextParam("childId", childId);
                request.addTextParam("eatInfo", eatInfo);
                request.send("post");
            }

        }
    }


    /**
     * Meals from the last list reply; null until that reply arrives.
     */
    private List<GetSchoolDishListRsp.Meal> meals;
}
