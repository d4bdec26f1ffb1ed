/*
 * Pairs a school name string with its Geo value, and both are set together by the constructor.
 */
package com.syraren.mcy.patriarch.module.mine.event;

import com.syraren.geo.model.Geo;

public class ChildSchooldAddEvent {
    
    public Geo schoolGeo;
    public String school;
    
    public ChildSchooldAddEvent(String school, Geo schoolGeo) {
        this.school = school;
        this.schoolGeo = schoolGeo;
    }
}
