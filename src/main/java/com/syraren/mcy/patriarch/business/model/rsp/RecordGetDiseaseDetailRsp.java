/*
 * Returns a child's disease details: a health info header plus eating and nutrition records that
 * reuse the medicine-allergy type.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.ChildHealthInfo;
import com.syraren.mcy.patriarch.business.model.children.ChildMedicineAllergy;

/**
 * 查看疾病信息返回消息。
 *
 */
public class RecordGetDiseaseDetailRsp {
	private ChildHealthInfo csimInfo;
	/**
	 * Shares its type with nutrition, so only the field name tells the two apart.
	 */
	private ChildMedicineAllergy eat;
	private ChildMedicineAllergy nutrition;
	
	public ChildHealthInfo getCsimInfo() {
		return csimInfo;
	}
	public void setCsimInfo(ChildHealthInfo csimInfo) {
		this.csimInfo = csimInfo;
	}
	public ChildMedicineAllergy getEat() {
		return eat;
	}
	public void setEat(ChildMedicineAllergy eat) {
		this.eat = eat;
	}
	public ChildMedicineAllergy getNutrition() {
		return nutrition;
	}
	public void setNutrition(ChildMedicineAllergy nutrition) {
		this.nutrition = nutrition;
	}

}
