package com.syraren.mcy.patriarch.module.mine.activity;

import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;

/**
 * Handles the title-bar invite action. childId is read from the activity at click time.
 */
class FamilyMemberActivity$1 implements CommonTitleBar.OnRightTextClickListener {
    final FamilyMemberActivity activity;
    
    FamilyMemberActivity$1(final FamilyMemberActivity familyMemberActivity) {
        this.activity = familyMemberActivity;
    }
    
    @Override
    public final void onRightTextClick() {
        InviteFamilyMemberActivity.start(this.activity, this.activity.childId);
    }
}
