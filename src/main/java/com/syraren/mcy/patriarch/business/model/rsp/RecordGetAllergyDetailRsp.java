/*
 * Returns a child's allergy details: a health info header plus two records of the same type, one
 * for medicine allergies and one for food allergies. Only the field names keep the two apart.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.ChildHealthInfo;
import com.syraren.mcy.patriarch.business.model.children.ChildMedicineAllergy;

/**
 * 获取孩子过敏详情返回结构。
 *
 */
public class RecordGetAllergyDetailRsp {
	private ChildHealthInfo csimInfo;
	private ChildMedicineAllergy medicineAllergy;
	/**
	 * Same type as the medicine field, so swapping the two setters would still compile without
	 * error.
	 */
	private ChildMedicineAllergy foodAllergy;
	
	public ChildHealthInfo getCsimInfo() {
		return csimInfo;
	}
	public void setCsimInfo(ChildHealthInfo csimInfo) {
		this.csimInfo = csimInfo;
	}
	public ChildMedicineAllergy getMedicineAllergy() {
		return medicineAllergy;
	}
	public void setMedicineAllergy(ChildMedicineAllergy medicineAllergy) {
		this.medicineAllergy = medicineAllergy;
	}
	public ChildMedicineAllergy getFoodAllergy() {
		return foodAllergy;
	}
	public void setFoodAllergy(ChildMedicineAllergy foodAllergy) {
		this.foodAllergy = foodAllergy;
	}

}
