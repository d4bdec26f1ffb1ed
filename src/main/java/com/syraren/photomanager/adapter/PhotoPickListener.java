/*
 * Callbacks from the photo picker grid for a check change and a cell tap.
 */
package com.syraren.photomanager.adapter;

import com.syraren.photomanager.model.LocalPhoto;

public interface PhotoPickListener {

    void onPhotoPicked(LocalPhoto photo);

    void onPhotoClicked(LocalPhoto photo);
}
