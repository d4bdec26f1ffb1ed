/*
 * Shows one family member of a child and lets the viewer change the member's relation, nickname
 * and parentRight, or unbind them. onCreate reads the child id, member id and the viewer's own
 * power from the intent and posts /parent/FamilyDetail. onResponseSuccess stores the returned
 * member, and showMember fills the views and locks rows according to the viewer's power. The
 * relation, nickname and power rows start other pages, whose results come back through
 * onActivityResult, which posts /parent/FamilyDetailUpdate with the one changed field. Successful
 * updates and unbinds are announced over EventBus so FamilyMemberActivity can refresh or close.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.family.FamilyMember;
import com.syraren.mcy.patriarch.business.model.rsp.FamilyDetailRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.mine.event.UnbindChildToOtherEvent;
import com.syraren.mcy.patriarch.module.mine.event.UnbindChildToSelfEvent;
import com.syraren.mcy.patriarch.module.mine.event.UpdateFamilyMemberInfoEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>亲友圈成员信息界面</p>
 */
public class FamilyMemberInfoActivity extends NavBarActivity {


    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvRelationTop)
    TextView tvRelationTop;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.tvRelation)
    TextView tvRelation;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvPower)
    TextView tvPower;
    @BindView(R.id.tvUnbind)
    TextView tvUnbind;
    @BindView(R.id.ivRelationArrow)
    ImageView ivRelationArrow;
    @BindView(R.id.ivNickArrow)
    ImageView ivNickArrow;
    @BindView(R.id.ivPowerArrow)
    ImageView ivPowerArrow;
    @BindView(R.id.rlRelation)
    RelativeLayout rlRelation;
    @BindView(R.id.rlNick)
    RelativeLayout rlNick;
    @BindView(R.id.rlPower)
    RelativeLayout rlPower;
    /**
     * childId and memberId come from the intent and go into every request; memberId is sent as
     * familyId on the detail request and as bUserId on updates and removal.
     */
    String childId;
    long memberId;
    /**
     * Null until the detail response arrives; every row click checks it, so nothing opens before
     * the member is known.
     */
    private FamilyMember member;
    /**
     * The viewing user's parentRight as passed by the caller, 0 when the extra is absent;
     * showMember uses it to decide which rows stay editable.
     */
    private int userPower;

    // Sends the request that unbinds the shown member from the child
    static void requestFamilyRemove(FamilyMemberInfoActivity activity) {
        // Static so UnbindConfirmListener can call it with the activity it holds; the response is
        // handled in the FamilyRemove branch of onResponseSuccess.
        SWTRequest unbindFamily = activity.newRequest("/parent/FamilyRemove");
        unbindFamily.addTextParam("childId", activity.childId);
        unbindFamily.addParam("bUserId", activity.memberId);
        unbindFamily.post();
    }

    /**
     * The three extra keys must match those read in onCreate: CHILD_ID, MEMBER_ID and
     * curUserPower.
     */
    public static void start(Context context, String childId, long memberId, int curUserPower) {
        Intent intent = new Intent(context, FamilyMemberInfoActivity.class);
        intent.putExtra("CHILD_ID", childId);
        intent.putExtra("MEMBER_ID", memberId);
        intent.putExtra("curUserPower", curUserPower);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member_info);
        ButterKnife.bind(this);

        childId = getIntent().getStringExtra("CHILD_ID");
        // A missing MEMBER_ID gives 0, which is still sent as the familyId.
        memberId = getIntent().getLongExtra("MEMBER_ID", 0);
        userPower = getIntent().getIntExtra("curUserPower", 0);
        setTitleText("亲友信息");

        SWTRequest getParent = newRequest("/parent/FamilyDetail");
        getParent.addTextParam("childId", childId);
        getParent.addParam("familyId", memberId);
        getParent.post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        if (response.matchAPI("/parent/FamilyDetail", "post")) {
            FamilyDetailRsp rsp = response.parseObject(FamilyDetailRsp.class);
            member = rsp.getSingleFamilyDetail();

            showMember(member);
        } else if (response.matchAPI("/parent/FamilyRemove", "post")) {
            ToastUtils.showShortToast(FamilyMemberInfoActivity.this, "解绑成功！");

            long id = MCYApplication.getInstance().findLastLoginUser().getId();
            if (member.getbUserId() == id) {
                EventBus.getDefault().post(new UnbindChildToSelfEvent());
            } else {
                EventBus.getDefault().post(new UnbindChildToOtherEvent());
            }
            finish();
        } else if (response.matchAPI("/parent/FamilyDetailUpdate", "post")) {
            // The update response carries the changed member, so the page redraws from it without
            // a new detail request, and UpdateFamilyMemberInfoEvent tells the list page to reload.
            FamilyDetailRsp rsp = response.parseObject(FamilyDetailRsp.class);
            member = rsp.getSingleFamilyDetail();

            showMember(member);
            EventBus.getDefault().post(new UpdateFamilyMemberInfoEvent());
        }
    }


    private void showMember(FamilyMember member) {
        Glide.with(this)
                .load(member.getPicURL())
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.common_ic_default_picture_circle)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                ).into(ivAvatar);
        tvPhoneNum.setText(member.getPhone());
        tvRelation.setText(member.getParentTypeCode());
        tvNick.setText(member.getChildParentName());
        // parentRight is used directly as the index into FamilyMemberPowerActivity.powerNames.
        tvPower.setText(FamilyMemberPowerActivity.powerNames[member.getParentRight()]);
        long UserId = MCYApplication.getInstance().findLastLoginUser().getId();
        // For the viewer's own entry, the power row is locked and unbind is hidden only when
        // userPower is 0. For another member, userPower 2 locks all three rows and hides unbind.
        // userPower 1 locks only the power row when the member's parentRight is 2; otherwise it
        // locks every row and hides unbind. Any other userPower leaves the rows as the layout sets
        // them. Views are only hidden or locked here, never restored, so a redraw after an update
        // keeps every earlier lock.
        if (UserId == member.getbUserId()) {
            ivPowerArrow.setVisibility(View.INVISIBLE);
            rlPower.setClickable(false);
            if (userPower == 0) {
                tvUnbind.setVisibility(View.GONE);
            } else {
                tvUnbind.setVisibility(View.VISIBLE);
            }
        } else {
            switch (userPower) {
                case 2:
                    ivPowerArrow.setVisibility(View.INVISIBLE);
                    rlPower.setClickable(false);
                    ivNickArrow.setVisibility(View.INVISIBLE);
                    rlNick.setClickable(false);
                    ivRelationArrow.setVisibility(View.INVISIBLE);
                    rlRelation.setClickable(false);
                    tvUnbind.setVisibility(View.GONE);
                    break;
                case 1:
                    if (member.getParentRight() == 2) {
                        ivPowerArrow.setVisibility(View.INVISIBLE);
                        rlPower.setClickable(false);
                    } else {
                        ivPowerArrow.setVisibility(View.INVISIBLE);
                        rlPower.setClickable(false);
                        ivNickArrow.setVisibility(View.INVISIBLE);
                        rlNick.setClickable(false);
                        ivRelationArrow.setVisibility(View.INVISIBLE);
                        rlRelation.setClickable(false);
                        tvUnbind.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @OnClick({R.id.rlRelation, R.id.rlNick, R.id.rlPower, R.id.tvUnbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlRelation:
                if (member != null) {
                    FamilyRelationListActivity.start(this);
                }
                break;
            case R.id.rlNick:
                if (member != null)
                    FamilyNickActivity.start(this, tvNick.getText().toString());
                break;
            case R.id.rlPower:
                if (member != null)
                    FamilyMemberPowerActivity.start(this, member.getParentRight());
                break;
            case R.id.tvUnbind:
                if (member != null) {
                    // Removal is requested only from the dialog's confirm button, through
                    // UnbindConfirmListener.
                    CommonDialog commonDialog = CommonDialog.newInstance("解绑后亲友将看不到当前孩童信息哦，确定要解绑吗？").setButtonTexts("取消", "解绑");
                    commonDialog.okClickListener = new UnbindConfirmListener(this);

                    commonDialog.show(getSupportFragmentManager());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on; a page that returns any other result code sends
        // nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Each request code maps to one extra and one field of the update: 110 reads
                // select_power (default 2) into parentRight, 120 reads nickName into
                // childParentName, and 12306 reads relationShip into parentTypeCode. Any other
                // code is ignored.
                if (requestCode == 110) {
                    int power = data.getIntExtra("select_power", 2);
                    SWTRequest update = newRequest("/parent/FamilyDetailUpdate");
                    update.addTextParam("childId", childId);
                    update.addParam("bUserId", memberId);
                    update.addParam("parentRight", power);
                    update.post();
                } else if (requestCode == 120) {
                    String name = data.getStringExtra("nickName");
                    SWTRequest update = newRequest("/parent/FamilyDetailUpdate");
                    update.addTextParam("childId", childId);
                    update.addParam("bUserId", memberId);
                    update.addTextParam("childParentName", name);
                    update.post();
                } else if (requestCode == 12306) {
                    String relationShip = data.getStringExtra("relationShip");
                    SWTRequest update = newRequest("/parent/FamilyDetailUpdate");
                    update.addTextParam("childId", childId);
                    update.addParam("bUserId", memberId);
                    update.addTextParam("parentTypeCode", relationShip);
                    update.post();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Static class that holds the activity, so the dialog's confirm click can start the removal
     * request for it.
     */
    static class UnbindConfirmListener implements CommonDialog.OnOkButtonClickListener {
        final FamilyMemberInfoActivity activity;

        UnbindConfirmListener(final FamilyMemberInfoActivity familyMemberInfoActivity) {
            this.activity = familyMemberInfoActivity;
        }

        @Override
        public void onClick() {
            FamilyMemberInfoActivity.requestFamilyRemove(this.activity);
        }
    }
}
