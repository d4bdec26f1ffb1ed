/*
 * Holds one device photo: ids and paths for the original and its thumbnail, its size and
 * orientation, and how far its upload has got. Fields are plain and unchecked. Being Serializable,
 * the whole object, progress included, can be written with Java serialization.
 */
package com.syraren.photomanager.model;

import java.io.Serializable;

/**
 * A photo from the device media store, as picked and uploaded.
 */
public class LocalPhoto implements Serializable {

    /**
     * The original's id is a long, but thumbnailId is an int.
     */
    private long originalId;
    private int thumbnailId;
    private String originalPath;
    private String thumbnailPath;
    private int width;
    private int height;
    private int orientation;
    /**
     * Stored as given; this class enforces no range on it.
     */
    private float uploadProgress;

    public long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(long originalId) {
        this.originalId = originalId;
    }

    /**
     * thumbnailId, width, height and orientation have setters but no getters in this class.
     */
    public void setThumbnailId(int thumbnailId) {
        this.thumbnailId = thumbnailId;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public float getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(float uploadProgress) {
        this.uploadProgress = uploadProgress;
    }
}
