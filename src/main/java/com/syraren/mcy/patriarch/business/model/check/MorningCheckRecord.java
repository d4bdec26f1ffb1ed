/*
 * Data holder for one morning check: id, date-time, mcDirection, symptom and temperature, all kept
 * as strings. It is Serializable, so Java serialization can carry a whole record.
 */
package com.syraren.mcy.patriarch.business.model.check;

import java.io.Serializable;

/**
 * A child's morning check at school.
 */
public class MorningCheckRecord implements Serializable {

    private String mcId;
    /**
     * Date and time in one string; no format is enforced here.
     */
    private String mcDateTime;
    private String mcDirection;
    private String mcSymptom;
    /**
     * Temperature is text, not a number, so callers must parse it before comparing values.
     */
    private String mcTemperature;

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getMcDateTime() {
        return mcDateTime;
    }

    public void setMcDateTime(String mcDateTime) {
        this.mcDateTime = mcDateTime;
    }

    public String getMcDirection() {
        return mcDirection;
    }

    public void setMcDirection(String mcDirection) {
        this.mcDirection = mcDirection;
    }

    public String getMcSymptom() {
        return mcSymptom;
    }

    public void setMcSymptom(String mcSymptom) {
        this.mcSymptom = mcSymptom;
    }

    public String getMcTemperature() {
        return mcTemperature;
    }

    public void setMcTemperature(String mcTemperature) {
        this.mcTemperature = mcTemperature;
    }
}
