/*
 * Data holder for one chosen eye symptom: id, name, value and a flag for each eye. It mirrors
 * ChildEye's fields, but the flags are named leftSel and rightSel.
 */
package com.syraren.mcy.patriarch.business.model.children;

/**
 * An eye symptom as chosen, sent with the tags of the child.
 */
public class TagEyeChoose {

    private String id;
    private String name;
    private String value;
    /**
     * Both flags default to false, so a symptom with neither flag set names no eye.
     */
    private boolean leftSel;
    private boolean rightSel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The accessors use the isX form, so bean properties are leftSel and rightSel, unlike
     * ChildEye's lIsSel and rIsSel; copying between the two classes needs explicit field mapping.
     */
    public boolean isLeftSel() {
        return leftSel;
    }

    public void setLeftSel(boolean leftSel) {
        this.leftSel = leftSel;
    }

    public boolean isRightSel() {
        return rightSel;
    }

    public void setRightSel(boolean rightSel) {
        this.rightSel = rightSel;
    }
}
