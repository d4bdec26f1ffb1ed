/*
 * Carries a child's name, picture URL, member flag, an invalidDay count and a ChildMemberInf
 * string as a plain mutable bean.
 */
package com.syraren.mcy.patriarch.business.model.children;

public class ChildMember {
    private   String  name;                   //姓名
    private String childPicUrl;
    /**
     * The field isMember is reached through isMember() and setMember(), so bean tools see a
     * boolean property named member.
     */
    private boolean isMember; //是否是会员
    /**
     * An int that reads 0 until set.
     */
    private int invalidDay;
    /**
     * The field name starts with a capital letter; being private, it is read and written only
     * through getChildMemberInf and setChildMemberInf.
     */
    private String ChildMemberInf;

    public int getInvalidDay() {
        return invalidDay;
    }

    public void setInvalidDay(int invalidDay) {
        this.invalidDay = invalidDay;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChildPicUrl() {
        return childPicUrl;
    }

    public void setChildPicUrl(String childPicUrl) {
        this.childPicUrl = childPicUrl;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public  String getChildMemberInf(){
        return ChildMemberInf;
    }
    public void setChildMemberInf(String value){
        ChildMemberInf=value;
    }
}
