/*
 * Downloads an app update package through the system DownloadManager, shows its progress in a
 * dialog, and opens the installer when the finished file belongs to this app. startDownload has to
 * run first: it builds the dialog, removes any earlier download whose id is stored in preferences,
 * enqueues the new request and saves its id. It then registers the completion receiver and the
 * progress observer. The observer reads the stored id on every change and updates the dialog. The
 * receiver unregisters both listeners, resolves the file path, checks package name and signatures,
 * then starts the installer and kills the process, or else just closes the dialog.
 */
package com.syraren.mcy.patriarch.business.utils;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.syraren.mcy.patriarch.business.model.common.AppVersion;

import java.io.File;
import java.util.Arrays;

public class AppUpdateManager {

    /**
     * The observer is registered on this URI with descendants included, so a change to any row
     * below it, not only this app's download, triggers a progress query.
     */
    public static final Uri myDownloadsUri = Uri.parse("content://downloads/my_downloads");
    private Context context;
    /**
     * Private preferences that carry the current download id under the EXTRA_DOWNLOAD_ID key
     * between startDownload and the observer; -1 means no id is stored.
     */
    private final SharedPreferences preferences;
    private DownloadManager downloadManager;
    private DownloadCompleteReceiver completeReceiver;
    private AppVersion appVersion;
    private ProgressDialog progressDialog;
    private DownloadChangeObserver changeObserver;

    public AppUpdateManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("mcy_teacher", Context.MODE_PRIVATE);
    }

    /**
     * The dialog is created once and reused on later calls; it cannot be cancelled by touch or
     * back, so only the observer or the receiver closes it.
     */
    public final void startDownload(AppVersion appVersion) {
        this.appVersion = appVersion;
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(context);
            this.progressDialog.setTitle("版本升级");
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            this.progressDialog.setMessage("正在下载安装包，请稍候");
            this.progressDialog.setMax(100);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setCancelable(false);
        }
        this.progressDialog.show();

        // A download enqueued by an earlier call is removed before the new one is enqueued, so
        // only one download is tracked at a time.
        long downloadId = preferences.getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        completeReceiver = new DownloadCompleteReceiver();
        if (downloadId != -1) {
            downloadManager.remove(downloadId);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(appVersion.getDownLoadUrl()));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setMimeType("application/vnd.android.package-archive");
        request.setTitle("沐春芽" + appVersion.getVersionName());
        request.setDescription(appVersion.getDescrip());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        // The file is saved in the app's external Downloads directory and named after the version,
        // for example version name 2.1.0 gives mcy2.1.0.apk.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "mcy" + appVersion.getVersionName() + ".apk");
        request.allowScanningByMediaScanner();
        downloadId = downloadManager.enqueue(request);
        // commit writes synchronously, so the new id is stored before the observer, registered
        // below, queries with it.
        preferences.edit().putLong(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId).commit();
        context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        changeObserver = new DownloadChangeObserver();
        context.getContentResolver().registerContentObserver(myDownloadsUri, true, changeObserver);
    }

    /**
     * Returns true only when the archive parses, has at least one signature, declares this app's
     * package name, and its signature array equals the installed app's array element by element in
     * the same order; a missing installed package gives false.
     */
    private boolean isSignedAsThisApp(String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Handles the completion broadcast and either hands the file to the installer or closes the
     * progress dialog.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // Both listeners are removed on the first completion broadcast, so progress stops
                // updating after it.
                context.unregisterReceiver(completeReceiver);
                context.getContentResolver().unregisterContentObserver(changeObserver);

                // The id comes from the broadcast rather than from preferences.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Uri downloadedUri = downloadManager.getUriForDownloadedFile(downloadId);
                String path = null;
                // A URI with no scheme or a file scheme gives its path directly, a content URI is
                // queried for the _data column, and any other scheme leaves path null, which leads
                // to the dialog being closed.
                if (downloadedUri != null) {
                    String uriScheme = downloadedUri.getScheme();
                    if (uriScheme == null) {
                        path = downloadedUri.getPath();
                    } else if (ContentResolver.SCHEME_FILE.equals(uriScheme)) {
                        path = downloadedUri.getPath();
                    } else if (ContentResolver.SCHEME_CONTENT.equals(uriScheme)) {
                        // The MediaStore constant only supplies the generic _data column name; the
                        // row is read from whatever provider owns the URI.
                        Cursor cursor = context.getContentResolver().query(downloadedUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                                if (columnIndex >= 0) {
                                    path = cursor.getString(columnIndex);
                                }
                            }
                            cursor.close();
                        }
                    }
                }

                if (!TextUtils.isEmpty(path) && isSignedAsThisApp(path)) {
                    File apkFile = new File(path);
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // On API 24 and above the file is shared as a FileProvider content URI with
                    // authority "<package>.provider" plus a read grant; older versions pass a
                    // plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri contentUri = FileProvider.getUriForFile(AppUpdateManager.this.context, AppUpdateManager.this.context.getPackageName() + ".provider", apkFile);
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        install.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                    }

                    AppUpdateManager.this.context.startActivity(install);
                    // The app's own process ends right after the installer activity is started.
                    Process.killProcess(Process.myPid());
                } else {
                    // Reached when no path could be resolved or the archive fails the package and
                    // signature check.
                    progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Recomputes download progress each time the downloads provider reports a change and pushes it
     * into the dialog.
     */
    class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            super(null);
        }

        @Override
        public void onChange(boolean selfChange) {
            DownloadManager.Query query = new DownloadManager.Query();
            // The id is read from preferences on every change, so it follows the latest download
            // that startDownload enqueued.
            query.setFilterById(preferences.getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1L));
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int totalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int downloadIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int totalSize = cursor.getInt(totalIndex);
                int downloadSize = cursor.getInt(downloadIndex);
                // Progress is a rounded percentage, for example 2,500,000 of 10,000,000 bytes
                // gives 0.25 × 100 = 25.
                int progress = Math.round((float) downloadSize / totalSize * 100);
                progressDialog.setProgress(progress);
                // The dialog closes when the percentage reaches 100, before the completion
                // broadcast arrives.
                if (progress == 100) {
                    progressDialog.dismiss();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
