/*
 * Carries one child-name string, set through the constructor.
 */
package com.syraren.mcy.patriarch.module.mine.event;

public class ChildNameAddEvent {
    public String childName;
    
    public ChildNameAddEvent(String childName) {
        this.childName = childName;
    }
}
