package com.syraren.mcy.patriarch.module.mine.activity;

import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;

/**
 * Confirm handler for the unbind dialog. It removes the member by the activity's childId and
 * memberId.
 */
class FamilyMemberInfoActivity$1 implements CommonDialog.OnOkButtonClickListener {
    final FamilyMemberInfoActivity activity;
    
    FamilyMemberInfoActivity$1(final FamilyMemberInfoActivity familyMemberInfoActivity) {
        this.activity = familyMemberInfoActivity;
    }
    
    @Override
    public void onClick() {
        FamilyMemberInfoActivity.requestFamilyRemove(this.activity);
    }
}
