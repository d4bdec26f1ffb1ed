/*
 * Opens the system's picker at once and copies the chosen content into a new file in the photo
 * folder. The copy is made because the picker returns only a content address, while callers
 * receive a file path. A missing result, a refused stream or a failed copy all end as
 * RESULT_CANCELED.
 */
package com.syraren.mcy.patriarch.module.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.syraren.mcy.patriarch.module.common.util.PhotoPathHelper;
import com.syraren.photomanager.model.LocalPhoto;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one picture through the system's gallery and returns it, copied into the photo folder,
 * as the LocalPhoto extra "localPhotoInfo" with RESULT_OK. A cancelled pick returns
 * RESULT_CANCELED.
 */
public class ImagePickerActivity extends AppCompatActivity {

    /**
     * Request code that ties the picker's result back to this activity.
     */
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the picker is already open and its result still arrives here, so it is not
        // launched twice.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null on cancel or failure, which selects RESULT_CANCELED below.
        String path = null;
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            path = copyToPhotoDir(data.getData());
        }
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            // The copied file serves as both the original and the thumbnail.
            LocalPhoto photo = new LocalPhoto();
            photo.setOriginalPath(path);
            photo.setThumbnailPath(path);
            setResult(RESULT_OK, new Intent().putExtra("localPhotoInfo", photo));
        }
        finish();
    }

    private String copyToPhotoDir(Uri uri) {
        // The millisecond timestamp keeps each pick in a new file.
        String path = PhotoPathHelper.getPhotoDir() + "PICK_" + System.currentTimeMillis() + ".jpg";
        // Try-with-resources closes both streams on every path, including the early null return.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            // The resolver can return null for a content address it cannot open.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB blocks until read returns -1 at end of stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
