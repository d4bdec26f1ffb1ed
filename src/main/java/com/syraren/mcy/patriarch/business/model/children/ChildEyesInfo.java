/*
 * Wraps the list of eye symptoms offered for selection. The list is null until set, so callers
 * must check it before iterating.
 */
package com.syraren.mcy.patriarch.business.model.children;

import java.util.List;

/**
 * The eye symptoms to choose from.
 */
public class ChildEyesInfo {

    private List<ChildEye> eyeSyptoms;

    public List<ChildEye> getEyeSyptoms() {
        return eyeSyptoms;
    }

    public void setEyeSyptoms(List<ChildEye> eyeSyptoms) {
        this.eyeSyptoms = eyeSyptoms;
    }
}
