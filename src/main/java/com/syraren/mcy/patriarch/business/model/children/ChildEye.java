/*
 * Data holder for one eye symptom with a separate selection flag for each eye, so a symptom can be
 * marked for the left eye, the right eye, both or neither.
 */
package com.syraren.mcy.patriarch.business.model.children;

/**
 * An eye symptom, selected for the left and/or the right eye.
 */
public class ChildEye {

    private String id;
    private String name;
    private String value;
    /**
     * Both flags default to false. The getters are named getLIsSel and getRIsSel, so a bean mapper
     * sees the properties as lIsSel and rIsSel.
     */
    private boolean lIsSel;
    private boolean rIsSel;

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

    public boolean getLIsSel() {
        return lIsSel;
    }

    public void setLIsSel(boolean lIsSel) {
        this.lIsSel = lIsSel;
    }

    public boolean getRIsSel() {
        return rIsSel;
    }

    public void setRIsSel(boolean rIsSel) {
        this.rIsSel = rIsSel;
    }
}
