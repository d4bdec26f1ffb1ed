/*
 * Holds a name plus four illness slots, each typed as ChildMedicineAllergy, behind plain getters
 * and setters. The setters store the reference they are given without copying or checking it.
 */
package com.syraren.mcy.patriarch.business.model.children;

public class ChildDisease {
    private String name;
    /**
     * All four slots reuse the ChildMedicineAllergy type, and each stays null until its setter is
     * called.
     */
    private ChildMedicineAllergy hereditySick;
    private ChildMedicineAllergy nutritionSick;
    private ChildMedicineAllergy eysSick;
    private ChildMedicineAllergy otherSick;

    public String getName() {
        return name;
    }

    /**
     * The parameter is named _name, so no this prefix is needed to tell it apart from the field.
     */
    public void setName(String _name) {
        name=_name;
    }
    public ChildMedicineAllergy getHereditySick() {
        return hereditySick;
    }

    public void setHereditySick(ChildMedicineAllergy hereditySick) {
        this.hereditySick = hereditySick;
    }

    public ChildMedicineAllergy getNutritionSick() {
        return nutritionSick;
    }

    public void setNutritionSick(ChildMedicineAllergy nutritionSick) {
        this.nutritionSick = nutritionSick;
    }

    /**
     * The accessor names keep the field's spelling eysSick, so the bean property is eysSick.
     */
    public ChildMedicineAllergy getEysSick() {
        return eysSick;
    }

    public void setEysSick(ChildMedicineAllergy eysSick) {
        this.eysSick = eysSick;
    }
    public ChildMedicineAllergy getOtherSick() {
        return otherSick;
    }

    public void setOtherSick(ChildMedicineAllergy otherSick) {
        this.otherSick = otherSick;
    }
}
