/*
 * Data holder for one selectable health-condition item, listed inside
 * ChildMedicineAllergy.explains. id, name and value are strings, and isSel defaults to false.
 */
package com.syraren.mcy.patriarch.business.model.children;

/**
 * One health condition item; isSel marks it as selected.
 */
public class CommonChildHealthCondition {

    private String id;
    private String name;
    private String value;
    private boolean isSel;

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
     * Named getIsSel, so bean mappers see the property as isSel; renaming it changes that key.
     */
    public boolean getIsSel() {
        return isSel;
    }

    public void setIsSel(boolean isSel) {
        this.isSel = isSel;
    }
}
