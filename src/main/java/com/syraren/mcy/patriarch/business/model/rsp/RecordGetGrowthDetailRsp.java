/*
 * Returns a child's growth details: a small identity header plus three growth descriptions, for
 * weight, height and BMI. The header is the nested CsimInfo class declared here, not the
 * ChildHealthInfo type that the allergy and disease responses use under the same field name.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.GrowthDesc;

/**
 * 查询成长信息详情返回消息实体。
 *
 */
public class RecordGetGrowthDetailRsp {
	private CsimInfo csimInfo;
	private GrowthDesc weightDesc;
	private GrowthDesc heightDesc;
	private GrowthDesc bmiDesc;
	
	public GrowthDesc getBmiDesc() {
		return bmiDesc;
	}
	public void setBmiDesc(GrowthDesc bmiDesc) {
		this.bmiDesc = bmiDesc;
	}
	public CsimInfo getCsimInfo() {
		return csimInfo;
	}
	public void setCsimInfo(CsimInfo csimInfo) {
		this.csimInfo = csimInfo;
	}
	public GrowthDesc getHeightDesc() {
		return heightDesc;
	}
	public void setHeightDesc(GrowthDesc heightDesc) {
		this.heightDesc = heightDesc;
	}
	public GrowthDesc getWeightDesc() {
		return weightDesc;
	}
	public void setWeightDesc(GrowthDesc weightDesc) {
		this.weightDesc = weightDesc;
	}

	/**
	 * Static nested, so it can be built on its own. Every field, age and sex included, is a string
	 * with no parsing or range check.
	 */
	public static class CsimInfo {
		private String childId;
		private String yearAge;
		private String name;
		private String sex;
		
		public String getChildId() {
			return childId;
		}
		public void setChildId(String childId) {
			this.childId = childId;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getSex() {
			return sex;
		}
		public void setSex(String sex) {
			this.sex = sex;
		}

		public String getYearAge() {
			return yearAge;
		}
		public void setYearAge(String yearAge) {
			this.yearAge = yearAge;
		}
	}

}
