/*
 * Hosts a PhotoAlbumView and lets the user pick one local photo. The first page of the album loads
 * only once write-external-storage permission is held. On API 23 and above, that permission is
 * requested at runtime, and refusing it closes the activity. A picked photo is returned to the
 * caller as the extra "LocalPhoto" with result code 2, and the activity then finishes.
 */
package com.syraren.photomanager.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.syraren.photomanager.R;
import com.syraren.photomanager.adapter.PhotoPickListener;
import com.syraren.photomanager.model.LocalPhoto;
import com.syraren.photomanager.view.PhotoAlbumView;

public class PhotoPickerActivity extends AppCompatActivity {

    private PhotoAlbumView photoAlbumView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcy_activity_photo_picker);
        photoAlbumView = (PhotoAlbumView) findViewById(R.id.photoAlbumView);
        photoAlbumView.setPhotoPickListener(new PhotoPickListener() {
            @Override
            public void onPhotoPicked(LocalPhoto photo) {
                Intent resultIntent = new Intent();// 创建Intent对象
                resultIntent.putExtra("LocalPhoto", photo);
                // The caller must read result code 2 and the "LocalPhoto" extra in
                // onActivityResult; LocalPhoto has to be Serializable or Parcelable for putExtra
                // to accept it.
                setResult(2, resultIntent);
                finish();
            }

            @Override
            public void onPhotoClicked(LocalPhoto photo) {
                new StringBuilder("单击图片").append(photo.getOriginalPath());
            }
        });
        // Runtime permissions start at API 23; below that the manifest grant is enough, so loading
        // starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is the only case matched in onRequestPermissionsResult, and
                // loading waits for that callback.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                photoAlbumView.loadNextPage();
            }
        } else {
            photoAlbumView.loadNextPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // Loads only if the first returned permission is the storage one and was granted.
                // Empty arrays, which come from an interrupted request, count as a denial and
                // close the picker.
                if (permissions.length > 0 && grantResults.length > 0
                        && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager
                        .PERMISSION_GRANTED) {
                    photoAlbumView.loadNextPage();
                } else {
                    finish();
                }
                break;
            }
        }
    }
}
