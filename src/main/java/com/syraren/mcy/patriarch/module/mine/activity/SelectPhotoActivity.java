/*
 * Lets the user pick up to three local photos from a four-column album and hands the choice back
 * to the caller. start passes the already chosen list as the "photos" extra and launches with
 * request code 0. onCreate reads that list back and, once write-storage permission is held, loads
 * the first album page and preselects those photos. The confirm text in the title bar returns the
 * album's current selection under the same "photos" key. If the permission request is denied, the
 * screen closes.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.photomanager.adapter.PhotoPickListener;
import com.syraren.photomanager.model.LocalPhoto;
import com.syraren.photomanager.view.PhotoAlbumView;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片选择器
 */
public class SelectPhotoActivity extends NavBarActivity {
    @BindView(R.id.photoAlbumView) PhotoAlbumView photoAlbumView;

    private List<LocalPhoto> selectedPhotos;

    public static void start(Activity context, List<LocalPhoto> photos) {
        Intent intent = new Intent(context, SelectPhotoActivity.class);
        // A null list becomes an empty one, so the extra is always present and onCreate never
        // reads a missing value.
        if (photos == null) {
            photos = new ArrayList<LocalPhoto>();
        }
        // The cast requires the caller's list to be an ArrayList. Any other List implementation
        // throws ClassCastException here.
        intent.putExtra("photos", (ArrayList<LocalPhoto>) photos);  // 已选择
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mine_activity_select_photo);
        ButterKnife.bind(this);

        titleBar.setTitle("选择照片");
        //上个界面 所传的值
        selectedPhotos = (List<LocalPhoto>) getIntent().getSerializableExtra("photos");

        // At most 3 photos can be selected at once, shown 4 per row.
        photoAlbumView.setMaxSelectedCount(3);
        photoAlbumView.setRow(4);
        titleBar.setRightText("确定").rightTextClickListener = new CommonTitleBar.OnRightTextClickListener() {

            @Override
            public void onRightTextClick() {
                // The cast assumes getSelectedList returns an ArrayList, which
                // bundle.putSerializable needs.
                ArrayList<LocalPhoto> selectedPhotos = (ArrayList<LocalPhoto>) photoAlbumView.getSelectedList();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                bundle.putSerializable("photos", selectedPhotos);
                intent.putExtras(bundle);
                // The result code is RESULT_CANCELED even on confirm, so a caller reading the
                // photos must not require RESULT_OK.
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        };
        photoAlbumView.setMultSelect(true);
        photoAlbumView.setPickerBackgroundSource(R.drawable.selector_bg_school_meal_cbx);
        photoAlbumView.setPhotoPickListener(new PhotoPickListener() {
            @Override
            public void onPhotoPicked(LocalPhoto photo) {

            }

            @Override
            public void onPhotoClicked(LocalPhoto photo) {

            }
        });

        // Below Android M, permissions are granted at install time, so the album loads at once.
        // Request code 1 must match the check in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                photoAlbumView.loadNextPage();
                photoAlbumView.setSelectedList(selectedPhotos);
            }
        } else {
            photoAlbumView.loadNextPage();
            photoAlbumView.setSelectedList(selectedPhotos);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to super.
        if (requestCode == 1) {
            // 请求被中断时数组为空，按拒绝处理
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoAlbumView.loadNextPage();
                photoAlbumView.setSelectedList(selectedPhotos);

            } else {
                // No result is set on this path, so the caller receives RESULT_CANCELED with no
                // photos extra.
                finish();
            }
        }
    }
}
