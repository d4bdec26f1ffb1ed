package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.mcy.patriarch.business.model.family.FamilyMember;

class FamilyMemberActivity$2 implements BaseQuickAdapter.OnItemClickListener {
    final FamilyMemberActivity activity;
    
    FamilyMemberActivity$2(final FamilyMemberActivity familyMemberActivity) {
    	this.activity= familyMemberActivity;
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Position i indexes only the adapter's data, which is otherMembers, so the father and
        // mother slots are never reached from here. The detail page gets the userPower from the
        // last list response.
        final FamilyMember familyMember = (FamilyMember)this.activity.memberAdapter.getItem(i);
        FamilyMemberInfoActivity.start(this.activity, this.activity.childId, familyMember.getbUserId(), this.activity.userPower);
    }
}
