/*
 * Wraps the family list of FamilyMember objects; it is null until set, and getFamilyList returns
 * the stored reference rather than a copy.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.family.FamilyMember;

import java.util.List;

/**
 * Family members of the child.
 */
public class FamilyTeamsRsp {

    private List<FamilyMember> familyList;

    public List<FamilyMember> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<FamilyMember> familyList) {
        this.familyList = familyList;
    }
}
