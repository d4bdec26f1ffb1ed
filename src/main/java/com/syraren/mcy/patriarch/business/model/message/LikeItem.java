/*
 * Pairs a liker's id with a display name; it is Serializable so it can sit inside a serialized
 * ActivityDetail.
 */
package com.syraren.mcy.patriarch.business.model.message;

import java.io.Serializable;

/**
 * A user who liked a class activity.
 */
public class LikeItem implements Serializable {

    private String id;
    /**
     * Read by ActivityDetail.sendOkString to build the joined list of likers.
     */
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
