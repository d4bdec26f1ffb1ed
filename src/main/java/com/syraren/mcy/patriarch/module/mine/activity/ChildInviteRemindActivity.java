/*
 * Shows an invitation to follow a child, built from the ChildBase passed in the launching intent,
 * and lets the user pick a relation, reject the invite after a confirm dialog, or accept it. Both
 * choices go through handleInvite, which stores the choice in accepted and posts it to
 * "/parent/BeenInviteHandle". onResponseSuccess reads accepted to decide whether to show a guide
 * dialog before posting ChildrenChangedEvent and closing. The relation code starts from the child
 * record, and onActivityResult can replace it before it is sent.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildBase;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.common.widget.GuideDialog;
import com.syraren.mcy.patriarch.module.mine.event.ChildrenChangedEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 邀请提醒
 */
public class ChildInviteRemindActivity extends NavBarActivity {

    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.ivChildSex)
    ImageView ivChildSex;
    @BindView(R.id.tvChildName)
    TextView tvChildName;
    @BindView(R.id.tvChildAge)
    TextView tvChildAge;
    @BindView(R.id.tvFromName)
    TextView tvFromName;
    @BindView(R.id.tvRelation)
    TextView tvRelation;

    /**
     * Read from the intent in onCreate. The display code and handleInvite both read it.
     */
    private ChildBase child;
    /**
     * Sent as the parentTypeCode param. It starts as the child's code in text form and is replaced
     * by the relation chosen through onActivityResult.
     */
    private String parentTypeCode;
    /**
     * Holds the last choice sent. onResponseSuccess reads it, so handleInvite sets it before
     * sending.
     */
    private boolean accepted;

    /**
     * The ChildBase travels as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void start(Context context, ChildBase childBase) {
        Intent intent = new Intent(context, ChildInviteRemindActivity.class);
        intent.putExtra("CHILD_BASE", childBase);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_invite_remind);
        ButterKnife.bind(this);

        child = (ChildBase) getIntent().getSerializableExtra("CHILD_BASE");
        // Concatenation turns the code into a String for addTextParam, so 3 becomes "3".
        parentTypeCode = child.getParentTypeCode() + "";
        setTitleText("邀请提醒");
        // The avatar is cropped to a circle, shows a placeholder while loading, and is cached on
        // disk and in memory.
        Glide.with(this)
                .load(child.getPicURL())
                .apply(new RequestOptions().circleCrop()
                        .placeholder(R.drawable.common_ic_default_picture_circle)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false))
                .into(ivAvatar);
        // The child list gives the sex as 男 / 女, as its adapters read it.
        ivChildSex.setImageResource("男".equals(child.getSex()) ? R.drawable.ic_male : R.drawable.ic_female);
        tvChildName.setText(child.getNickName());
        tvChildAge.setText(child.getAge());

        tvFromName.setText(child.getFromNickName());
        tvRelation.setText(child.getRelation());
    }


    @OnClick({R.id.rlRelation, R.id.btnReject, R.id.btnRecive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlRelation:
                FamilyRelationListActivity.start(ChildInviteRemindActivity.this);
                break;
            case R.id.btnReject:
                // Rejecting asks first: handleInvite(false) runs only from the dialog's OK
                // listener.
                CommonDialog dialog = CommonDialog.newInstance("您确定要拒绝该邀请吗？")
                        .setButtonTexts("取消", "拒绝");
                dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                    @Override
                    public void onClick() {
                        handleInvite(false);
                    }
                };
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.btnRecive:
                // Accepting sends at once, with no confirmation.
                handleInvite(true);
                break;
        }
    }

    // 处理邀请
    private void handleInvite(boolean accepted) {
        // Saved before sending so the reply handler knows which branch to take.
        this.accepted = accepted;
        SWTRequest request = newRequest("/parent/BeenInviteHandle");
        request.addTextParam("parentTypeCode", parentTypeCode);
        request.addTextParam("childId", child.getId());
        request.addParam("fromUserId", child.getFromUserId());
        request.addParam("handleType", accepted ? 1 : 0); // 0拒绝 1接收
        request.send("post");
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Any successful reply takes one of these branches. An accepted invite shows the guide
        // first and posts the event only when its button is pressed. A rejected invite posts and
        // closes at once.
        if (accepted) { // 接受
            GuideDialog guideDialog = GuideDialog.create(this, "您已成功接受邀请，快去关注孩子的营养健康吧~").setButtonText("我知道了");
            guideDialog.okClickListener = new GuideDialog.OnOkButtonClickListener() {
                @Override
                public void onClick() {
                    // ChildGrowthActivity subscribes to this event and reloads its data when it
                    // arrives.
                    EventBus.getDefault().post(new ChildrenChangedEvent());
                    finish();
                }
            };
            guideDialog.dialog.show();
        } else {
            EventBus.getDefault().post(new ChildrenChangedEvent());
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The relation changes only for a RESULT_OK reply to request code 12306. Both the label
        // and the code that handleInvite sends are updated.
        if (requestCode == 12306 && resultCode == Activity.RESULT_OK) {
            String relationShip = data.getStringExtra("relationShip");
            parentTypeCode = data.getStringExtra("relationCode");
            tvRelation.setText(relationShip);
        }
    }
}
