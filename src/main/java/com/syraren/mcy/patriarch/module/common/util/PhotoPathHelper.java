package com.syraren.mcy.patriarch.module.common.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.syraren.mcy.patriarch.business.MCYApplication;

import java.io.File;

/**
 * Where the app keeps its photos: the camera's output file (a new one for each shot, read back
 * when the camera returns), cropped pictures and saved QR codes.
 */
public class PhotoPathHelper {

    private static String currentPath;

    /**
     * The photo folder, ending with a separator, so a file name can be joined to it directly.
     */
    public static String getPhotoDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "mcy/photo");
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    /**
     * A new file for the camera to write to; getCapturePath names the same file afterwards.
     */
    public static Uri getCaptureUri() {
        currentPath = getPhotoDir() + "IMG_" + System.currentTimeMillis() + ".jpg";
        // The camera app writes through this content address (file addresses are refused from Android 7).
        Context app = MCYApplication.getInstance();
        return FileProvider.getUriForFile(app, app.getPackageName() + ".provider", new File(currentPath));
    }

    public static String getCapturePath() {
        return currentPath;
    }

    public static Uri getCameraOutputUri() {
        return getCaptureUri();
    }

    public static String getCurrentPath() {
        return getCapturePath();
    }

    public static Uri getPhotoUri() {
        return getCaptureUri();
    }

    public static String getPhotoPath() {
        return getCapturePath();
    }
}
