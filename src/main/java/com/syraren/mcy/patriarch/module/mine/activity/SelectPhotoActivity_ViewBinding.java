/*
 * Attaches the photoAlbumView field of SelectPhotoActivity to its layout view, and throws if the
 * id is absent. unbind clears the field again and throws if called a second time.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.photomanager.view.PhotoAlbumView;

/**
 * 本地图片选择器
 */
public class SelectPhotoActivity_ViewBinding implements Unbinder {
    private SelectPhotoActivity target;

    public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target, View source) {
        this.target = target;

        target.photoAlbumView = Utils.findRequiredViewAsType(source, R.id.photoAlbumView, "field 'photoAlbumView'", PhotoAlbumView.class);
    }

    @Override
    public final void unbind() {
        SelectPhotoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind fail fast instead of clearing twice.
        this.target = null;

        target.photoAlbumView = null;
    }
}
