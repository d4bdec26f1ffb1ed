/*
 * Maps each gender to a fixed int code, 0, 1 or 2, read back through getValue.
 */
package com.syraren.mcy.patriarch.business.model.user;

/**
 * 性别.
 */
public enum Gender {

    /**
     * 未知.
     */
    UNKNOWN(0),

    /**
     * 男.
     */
    MAN(1),

    /**
     * 女.
     */
    WOMAN(2);

    int value = 0;

    private Gender(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
