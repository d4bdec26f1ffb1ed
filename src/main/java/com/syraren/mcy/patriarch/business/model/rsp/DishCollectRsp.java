/*
 * Returns only the operation type of a collect action as an int, which reads 0 until set.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

/**
 * 家长端自定义搭配收藏功能操作返回对象。
 *
 */
public class DishCollectRsp {

    private int operType; // 操作类型

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }
}
