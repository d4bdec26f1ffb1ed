/*
 * Shows the family members bound to one child, whose id arrives in the CHILD_ID extra. onCreate
 * wires the views and the list, then posts /parent/FamilyTeams. onResponseSuccess sorts the
 * returned list into a father slot, a mother slot and the remaining members, which the
 * RecyclerView shows. The logged-in user's parentRight from that list is kept in userPower and
 * passed to FamilyMemberInfoActivity whenever a member is opened, while empty slots and the
 * title-bar text open InviteFamilyMemberActivity instead. EventBus handlers re-post the same
 * request after another member is unbound or any member is updated, and close the page when the
 * user unbinds themself.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.family.FamilyMember;
import com.syraren.mcy.patriarch.business.model.rsp.FamilyTeamsRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.mine.adapter.FamilyMemberListAdapter;
import com.syraren.mcy.patriarch.module.mine.event.UnbindChildToOtherEvent;
import com.syraren.mcy.patriarch.module.mine.event.UnbindChildToSelfEvent;
import com.syraren.mcy.patriarch.module.mine.event.UpdateFamilyMemberInfoEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>亲友圈列表页</p>
 */
public class FamilyMemberActivity extends NavBarActivity {

    @BindView(R.id.ivMontherAvatar)
    SWTImageView ivMontherAvatar;
    @BindView(R.id.tvMonther)
    TextView tvMonther;
    @BindView(R.id.ivFatherAvatar)
    SWTImageView ivFatherAvatar;
    @BindView(R.id.tvFather)
    TextView tvFather;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvMontherManage)
    TextView tvMontherManage;
    @BindView(R.id.tvFatherManage)
    TextView tvFatherManage;
    /**
     * Holds only the members that did not fill the father or mother slot; MemberClickListener
     * reads items back from it by position, so its data must match the last response.
     */
    FamilyMemberListAdapter memberAdapter;
    /**
     * Read from the CHILD_ID extra in onCreate and sent with every request and with every page
     * started from here.
     */
    String childId;
    /**
     * Filled from the last FamilyTeams response and null when no entry had that relation code; a
     * null slot makes the avatar click open the invite page instead of the info page.
     */
    private FamilyMember father;
    private FamilyMember mother;
    /**
     * Starts at 2 and is replaced by the parentRight of the list entry whose bUserId equals the
     * logged-in user's id; if no entry matches, the value from the previous response (or 2) is
     * kept and forwarded to FamilyMemberInfoActivity.
     */
    int userPower = 2;

    /**
     * Puts the child id under CHILD_ID, the key that onCreate reads back.
     */
    public static void start(Context context, String childId) {
        Intent intent = new Intent(context, FamilyMemberActivity.class);
        intent.putExtra("CHILD_ID", childId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the three onMessageEvent handlers run
        // only while this page exists.
        EventBus.getDefault().register(this);

        childId = getIntent().getStringExtra("CHILD_ID");

        setTitleText("亲友团");
        // The invite text uses a static listener class that holds this activity and reads childId
        // when clicked, not when the listener is built.
        titleBar.setRightText("邀请").rightTextClickListener = new InviteClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new FamilyMemberListAdapter();
        recyclerView.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickListener(new MemberClickListener(this));
        // The slots and list stay empty until the FamilyTeams response arrives and
        // onResponseSuccess fills them.
        getRecommendTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //请求亲友圈列表
    private void getRecommendTime() {
        // Posts the team request for childId; the result comes back only through
        // onResponseSuccess. The event handlers reuse this method to refresh the list.
        SWTRequest getParent = newRequest("/parent/FamilyTeams");
        getParent.addTextParam("childId", childId);
        getParent.post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Only the FamilyTeams post is handled; any other response that reaches this method is
        // ignored after the base class sees it.
        if (response.matchAPI("/parent/FamilyTeams", "post")) {
            FamilyTeamsRsp rsp = response.parseObject(FamilyTeamsRsp.class);
            List<FamilyMember> member = rsp.getFamilyList();
            // The logged-in user's id, used both to find userPower and to add the '（我）' marker to
            // a parent's label.
            Long id = MCYApplication.getInstance().findLastLoginUser().getId();
            if (member != null) {
                // If several entries match the id, the last one's parentRight wins.
                for (FamilyMember familyMember : member) {
                    if (id == familyMember.getbUserId()) {
                        userPower = familyMember.getParentRight();
                    }
                }
            }
            // Cleared before each pass, so a refresh after an unbind does not keep a parent who is
            // no longer in the list.
            father = null;
            mother = null;
            List<FamilyMember> otherMembers = new ArrayList<>();
            if (member != null) {
                for (FamilyMember familyMember : member) {
                    // Only the first entry with each code fills a slot. With two entries coded 爸爸,
                    // the first becomes father and the second is added to otherMembers, as is
                    // every entry with any other code.
                    if (familyMember.getParentTypeCode().equals("爸爸") && father == null) {
                        father = familyMember;
                    } else if (familyMember.getParentTypeCode().equals("妈妈") && mother == null) {
                        mother = familyMember;
                    } else {
                        otherMembers.add(familyMember);
                    }
                }
            }
            // An empty slot shows the add image and an invite label and hides the manage label. A
            // filled slot loads the member's picture, falling back to the default circle on error.
            if (mother == null) {
                ivMontherAvatar.setImageResource(R.drawable.ic_add_monther);
                tvMonther.setText("邀请妈妈");
                tvMontherManage.setVisibility(View.GONE);
            } else {
                ivMontherAvatar.setErrorResourceId(R.drawable.common_ic_default_picture_circle);
                ivMontherAvatar.loadImage(mother.getPicURL());
                tvMonther.setText(mother.getbUserId() == id ? "妈妈（我）" : "妈妈");
                // The manage label is hidden when this parent's own parentRight is 2 and shown for
                // any other value.
                if (mother.getParentRight() == 2) {
                    tvMontherManage.setVisibility(View.GONE);
                } else {
                    tvMontherManage.setVisibility(View.VISIBLE);
                }
            }
            if (father == null) {
                ivFatherAvatar.setImageResource(R.drawable.ic_add_father);
                tvFather.setText("邀请爸爸");
                tvFatherManage.setVisibility(View.GONE);
            } else {
                ivFatherAvatar.setErrorResourceId(R.drawable.common_ic_default_picture_circle);
                ivFatherAvatar.loadImage(father.getPicURL());
                tvFather.setText(father.getbUserId() == id ? "爸爸（我）" : "爸爸");
                if (father.getParentRight() == 2) {
                    tvFatherManage.setVisibility(View.GONE);
                } else {
                    tvFatherManage.setVisibility(View.VISIBLE);
                }
            }
            // Replaces the whole list, so members gone from the response also disappear from the
            // adapter.
            memberAdapter.setNewData(otherMembers);
        }
    }

    /**
     * A filled slot opens that member's info page with the current userPower; an empty slot opens
     * the invite page for the same child.
     */
    @OnClick({R.id.ivMontherAvatar, R.id.ivFatherAvatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMontherAvatar:
                if (mother == null) {
                    InviteFamilyMemberActivity.start(FamilyMemberActivity.this, childId);
                } else {
                    FamilyMemberInfoActivity.start(FamilyMemberActivity.this, childId, mother.getbUserId(), userPower);
                }
                break;
            case R.id.ivFatherAvatar:
                if (father == null) {
                    InviteFamilyMemberActivity.start(FamilyMemberActivity.this, childId);
                } else {
                    FamilyMemberInfoActivity.start(FamilyMemberActivity.this, childId, father.getbUserId(), userPower);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posted by FamilyMemberInfoActivity after the user removed themself from this child; the page
     * closes instead of reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnbindChildToSelfEvent event) {
        finish();
    }

    /**
     * This handler and the next one both reload the list, so a removed or edited member appears in
     * its new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnbindChildToOtherEvent event) {
        getRecommendTime();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateFamilyMemberInfoEvent event) {
        getRecommendTime();
    }

    /**
     * Static class that holds the activity reference explicitly and reads its childId at click
     * time.
     */
    static class InviteClickListener implements CommonTitleBar.OnRightTextClickListener {
        final FamilyMemberActivity activity;

        InviteClickListener(final FamilyMemberActivity familyMemberActivity) {
            this.activity = familyMemberActivity;
        }

        @Override
        public final void onRightTextClick() {
            InviteFamilyMemberActivity.start(this.activity, this.activity.childId);
        }
    }

    static class MemberClickListener implements BaseQuickAdapter.OnItemClickListener {
        final FamilyMemberActivity activity;

        MemberClickListener(final FamilyMemberActivity familyMemberActivity) {
            this.activity= familyMemberActivity;
        }

        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Looks up the tapped member by adapter position and opens its info page with the
            // activity's current userPower.
            final FamilyMember familyMember = this.activity.memberAdapter.getItem(i);
            FamilyMemberInfoActivity.start(this.activity, this.activity.childId, familyMember.getbUserId(), this.activity.userPower);
        }
    }
}
