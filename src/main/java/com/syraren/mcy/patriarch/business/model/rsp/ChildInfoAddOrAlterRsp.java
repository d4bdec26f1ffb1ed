package com.syraren.mcy.patriarch.business.model.rsp;

/**
 * 实体-编辑宝贝信息返回
 */

public class ChildInfoAddOrAlterRsp
{

}
