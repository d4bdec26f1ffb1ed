/*
 * Carries one class-name string, set through the constructor.
 */
package com.syraren.mcy.patriarch.module.mine.event;

public class ChildClassNameAddEvent {
    public String className;
    
    public ChildClassNameAddEvent(String className) {
        this.className = className;
    }
}
