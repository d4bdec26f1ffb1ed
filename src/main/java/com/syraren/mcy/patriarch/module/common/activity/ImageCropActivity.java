package com.syraren.mcy.patriarch.module.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;

import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.ImageUtils;
import com.syraren.mcy.patriarch.module.common.util.PhotoPathHelper;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.photomanager.view.CropFrameView;
import com.syraren.photomanager.view.CropImageView;

/**
 * Shows the picture of the extra "imagePath" under a crop frame. The user moves and zooms the
 * picture and sizes the frame; "完成" saves what lies inside the frame to a new file and returns
 * its path as the extra "CROP_IMAGE_PATH" with RESULT_OK.
 */
public class ImageCropActivity extends NavBarActivity {

    private CropImageView cropImageView;
    private CropFrameView cropFrameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_image_crop);
        setTitleText("裁剪图片");
        cropImageView = findViewById(R.id.cropImageView);
        cropFrameView = findViewById(R.id.cropFrameView);

        String imagePath = getIntent().getStringExtra("imagePath");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // Large photos are read at a reduced size; 2048 px is enough for a portrait.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 2048);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            ToastUtils.showShortToast(this, "图片无法打开");
            finish();
            return;
        }
        cropImageView.setImageBitmap(bitmap);

        titleBar.setRightText("完成").rightTextClickListener = new CommonTitleBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                crop();
            }
        };
    }

    private void crop() {
        // The frame lies over the image view at the same place and size, so its rectangle is a
        // rectangle of the image view's own drawing.
        Bitmap shown = ImageUtils.captureView(cropImageView);
        RectF rect = cropFrameView.getCurrentRectF();
        int left = Math.max(0, (int) rect.left);
        int top = Math.max(0, (int) rect.top);
        int right = Math.min(shown.getWidth(), (int) rect.right);
        int bottom = Math.min(shown.getHeight(), (int) rect.bottom);
        if (right <= left || bottom <= top) {
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(shown, left, top, right - left, bottom - top);
        String path = PhotoPathHelper.getPhotoDir() + "CROP_" + System.currentTimeMillis() + ".jpg";
        if (ImageUtils.saveBitmap(cropped, path, Bitmap.CompressFormat.JPEG)) {
            setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_PATH", path));
            finish();
        } else {
            ToastUtils.showShortToast(this, "图片保存失败");
        }
    }
}
