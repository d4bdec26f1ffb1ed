/*
 * Describes the state of one eye: an id string, an int type, a sight value kept as text, and seven
 * boolean condition flags. It implements Serializable, and EyeRec gathers these objects in its
 * list. No serialVersionUID is declared, so Java derives one from the class's structure, and
 * adding, removing or retyping fields changes the serialized identity.
 */
package com.syraren.mcy.patriarch.business.model.children;

import java.io.Serializable;

public class EyeInfo implements Serializable {
        private String  eyeID;       //眼睛id
        /**
         * A bare int with no constants defined here, so the meaning of each value is set outside
         * this class; it reads 0 when unset.
         */
        private int eyeType;     //眼睛类型
        /**
         * Stored as text, so the value keeps whatever format the caller supplies and is never
         * parsed here.
         */
        private String eyeSight;     //视力值
        /**
         * The seven flags are independent of each other: several can be true at once, and each is
         * false until set.
         */
        private boolean nearSighted;     //近视
        private boolean astigmia;        //散光
        private boolean farSighted;      //远视
        private boolean sideSighted;     //斜视
        private boolean weakSighted;     //弱视
        private boolean blindness;       //盲
        private boolean trachoma;       //沙眼

    /**
     * The eye id is a String and starts null; nothing here checks it for uniqueness.
     */
    public String getEyeID() {
        return eyeID;
    }

    public void setEyeID(String eyeID) {
        this.eyeID = eyeID;
    }

    public int getEyeType() {
        return eyeType;
    }

    public void setEyeType(int eyeType) {
        this.eyeType = eyeType;
    }

    public String getEyeSight() {
        return eyeSight;
    }

    public void setEyeSight(String eyeSight) {
        this.eyeSight = eyeSight;
    }

    public boolean isNearSighted() {
        return nearSighted;
    }

    public void setNearSighted(boolean nearSighted) {
        this.nearSighted = nearSighted;
    }

    public boolean isAstigmia() {
        return astigmia;
    }

    public void setAstigmia(boolean astigmia) {
        this.astigmia = astigmia;
    }

    public boolean isFarSighted() {
        return farSighted;
    }

    public void setFarSighted(boolean farSighted) {
        this.farSighted = farSighted;
    }

    public boolean isWeakSighted() {
        return weakSighted;
    }

    public void setWeakSighted(boolean weakSighted) {
        this.weakSighted = weakSighted;
    }

    public boolean isSideSighted() {
        return sideSighted;
    }

    public void setSideSighted(boolean sideSighted) {
        this.sideSighted = sideSighted;
    }

    public boolean isBlindness() {
        return blindness;
    }

    public void setBlindness(boolean blindness) {
        this.blindness = blindness;
    }

    public boolean isTrachoma() {
        return trachoma;
    }

    public void setTrachoma(boolean trachoma) {
        this.trachoma = trachoma;
    }
}
