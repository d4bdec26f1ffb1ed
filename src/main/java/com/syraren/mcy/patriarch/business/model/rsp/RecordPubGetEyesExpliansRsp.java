/*
 * Wraps the eye symptom choices in a single ChildEyesInfo.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.ChildEyesInfo;

/**
 * The eye symptoms to choose from.
 */
public class RecordPubGetEyesExpliansRsp {

    /**
     * The spelling Explians is kept in the field and both accessors; null until set.
     */
    private ChildEyesInfo eyesExplians;

    public ChildEyesInfo getEyesExplians() {
        return eyesExplians;
    }

    public void setEyesExplians(ChildEyesInfo eyesExplians) {
        this.eyesExplians = eyesExplians;
    }
}
