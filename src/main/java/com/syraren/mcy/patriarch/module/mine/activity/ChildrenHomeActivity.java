/*
 * Shows one child's home page. start puts the child id and name into the launching Intent, and
 * onCreate reads them back, binds the views and shows the name header. Each onResume posts a
 * request for the child's details, whose success response fills the avatar, gender and VIP icons,
 * display name, age, school and class. Taps on the menu rows open other screens for the same child
 * id, and an UnbindChildToSelfEvent from the EventBus closes the page, which stays registered on
 * the bus from onCreate until onDestroy.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildDetailInfo;
import com.syraren.mcy.patriarch.business.model.children.SchoolInfo;
import com.syraren.mcy.patriarch.business.model.rsp.GetChildInfoToOneRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.Utils;
import com.syraren.mcy.patriarch.module.mine.event.UnbindChildToSelfEvent;
import com.syraren.mcy.patriarch.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 孩子主页 */
public class ChildrenHomeActivity extends NavBarActivity {

    @BindView(R.id.imgGenderIc)
    ImageView imgGenderIc;
    @BindView(R.id.imgTeacherPortrait)
    SWTImageView imgTeacherPortrait;
    @BindView(R.id.imgVIPIc)
    ImageView imgVIPIc;
    @BindView(R.id.llPortrait)
    LinearLayout llPortrait;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvChildClass)
    TextView tvChildClass;
    @BindView(R.id.tvChildSchool)
    TextView tvChildSchool;
    @BindView(R.id.tvChildTop)
    TextView tvChildTop;
    @BindView(R.id.tvName)
    TextView tvName;
    private String childId;
    private String childName;

    /**
     * The extra keys here must match the ones read in onCreate, or the page gets null for id and
     * name.
     */
    public static void start(Context context, String childId, String childName) {
        Intent intent = new Intent(context, ChildrenHomeActivity.class);
        intent.putExtra("CHILD_ID", childId);
        intent.putExtra("CHILD_NAME", childName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_children_home);
        ButterKnife.bind(this);
        // Registration lasts until onDestroy, so the event can close this page even while a screen
        // opened from it is in front.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // The header text and back row come from this layout, so the base class title bar is
        // hidden.
        titleBar.setVisibility(View.GONE);
        childName = intent.getStringExtra("CHILD_NAME");
        tvChildTop.setText(childName + "的主页");
        childId = intent.getStringExtra("CHILD_ID");
    }

    /**
     * Requesting here rather than in onCreate reloads the details each time the page becomes
     * visible again, such as after returning from a screen opened here; childId is already set by
     * onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SWTRequest request = newRequest("/parent/GetChildInfoToOne");
        request.addParam("childId", childId);
        request.send("post");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the child-info response is handled; any other response goes only to the base class. The
     * data is parsed with fastjson into GetChildInfoToOneRsp.
     */
    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        if (response.matchAPI("/parent/GetChildInfoToOne", "post")) {
            GetChildInfoToOneRsp rsp = JSON
                    .parseObject(response.getData(), GetChildInfoToOneRsp.class);
            ChildDetailInfo info = rsp.getChildInfo();
            imgTeacherPortrait.loadImage(info.getPic());
            // Gender "1" selects the male icon and "2" the female icon; any other value, null
            // included, leaves the icon as the layout set it.
            String gender = info.getSex();
            if ("1".equals(gender)) {
                imgGenderIc.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_male));
            } else if ("2".equals(gender)) {
                imgGenderIc.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_female));
            }
            // A set nickname wins; an empty or null nickname falls back to the real name, e.g.
            // nickname "" and name "A" shows "A".
            tvName.setText(
                    TextUtils.isEmpty(info.getNickName()) ? info.getName() : info.getNickName());
            tvAge.setText(info.getAge());
            SchoolInfo schoolInfo = info.getSchoolInfo();
            if (schoolInfo != null) {
                // Class text is replaced only when the normalized class string is non-empty, so a
                // blank class keeps the earlier text, while school text is set whenever school
                // info exists.
                if (Utils.normalizeString(schoolInfo.getClasses()).length() != 0) {
                    tvChildClass.setText(schoolInfo.getClasses());
                }
                tvChildSchool.setText(schoolInfo.getSchool());
            }
            // packState 1 shows the VIP badge; other values leave the icon unchanged rather than
            // clearing it, so a badge set on an earlier resume stays.
            if (info.getPackState() == 1) {
                imgVIPIc.setBackgroundDrawable(
                        getResources().getDrawable(R.drawable.mine_child_home_vip_ic));
            }
        }
    }

    /**
     * One handler serves all six rows and dispatches on view id; every destination gets the same
     * childId.
     */
    @OnClick({R.id.llBack, R.id.llChildData, R.id.llHealthArchives, R.id.llSubscriptionService, R.id.llGrowAlbum, R.id.llFamilyGroup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.llChildData:
                ChildrenDataActivity.start(this, childId);
                break;
            case R.id.llHealthArchives:
                HealthArchivesActivity.start(this, childId, childName);
                break;
            case R.id.llSubscriptionService:
                WXPayEntryActivity.start(this, childId);
                break;
            // The album row only shows a toast and opens nothing.
            case R.id.llGrowAlbum:
                ToastUtils.showShortToast(this, "新功能正在开发中，敬请期待哦~");
                break;
            case R.id.llFamilyGroup:
                FamilyMemberActivity.start(this, childId);
                break;
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where finish is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnbindChildToSelfEvent event) {
        finish();
    }

}
