/*
 * Carries one int, the child index given to the constructor, as an event payload.
 */
package com.syraren.mcy.patriarch.module.home.event;

public class SchoolUnbindChildChangedEvent {
    public int childIndex;

    public SchoolUnbindChildChangedEvent(int newIndex) {
        childIndex = newIndex;
    }
}
