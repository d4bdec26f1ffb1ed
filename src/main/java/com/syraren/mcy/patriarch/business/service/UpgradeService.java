/*
 * Bound service whose binder asks the server for the latest app version and prompts the user to
 * update. A client binds and calls checkUpgrade with its current activity. The response is
 * delivered through a weak reference to that activity, so a closed screen is not kept alive, and a
 * dialog appears only if the activity still exists. A forced update offers either upgrading or
 * ending the process, while an optional one can be dismissed. The "already latest" and
 * network-failure toasts appear only when the current activity is a SettingActivity.
 */
package com.syraren.mcy.patriarch.business.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.syraren.common.config.SysConfig;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.network.SWTRequestListener;
import com.syraren.common.network.impl.SWTRequestImpl;
import com.syraren.common.utils.DeviceInfo;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.common.AppVersion;
import com.syraren.mcy.patriarch.business.utils.AppUpdateManager;
import com.syraren.mcy.patriarch.module.mine.activity.SettingActivity;

import java.lang.ref.WeakReference;

public class UpgradeService extends Service {

    /**
     * Created once in onCreate and returned from every onBind, so all clients share one binder and
     * its activityRef.
     */
    private UpgradeBinder binder;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new UpgradeBinder(UpgradeService.this);

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // activityRef stays null until checkUpgrade is first called, which is why it is checked
        // here.
        if(binder.activityRef!=null)
            binder.activityRef.clear();
    }

    public static class UpgradeBinder extends Binder {
        /**
         * The service itself, used for the request and for reading the installed version code.
         */
        Context context;
        AppUpdateManager updateManager;
        /**
         * Public so the service can clear it in onDestroy. The callbacks read this field when the
         * response arrives, not when the request was made.
         */
        public WeakReference<Activity> activityRef;

        public UpgradeBinder(Context context) {
            this.context = context;
        }

        /**
         * Each call replaces activityRef and updateManager. If two checks overlap, both responses
         * use the activity from the latest call.
         */
        public final void checkUpgrade(final Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
            updateManager = new AppUpdateManager(activity);
            SWTRequest request = new SWTRequestImpl(context, SysConfig.baseUrl, "/parent/UserSoftCheck");
            request.setListener(new SWTRequestListener() {
                // Always true, so any non-FORCE update takes the optional-dialog branch.
                private final boolean optionalUpdateAllowed = true;
                @Override
                public void onRequestStart(SWTRequest request) {

                }

                @Override
                public void onSuccess(SWTRequest request, String s) {
                    SWTResponse response = JSON.parseObject(s, SWTResponse.class);
                    final Activity currentActivity = activityRef.get();
                    // Nothing happens when the activity has been collected, the body fails to
                    // parse, or the status is not 200.
                    if (currentActivity != null && response != null && response.getStatus() == 200) {
                        final AppVersion version = response.parseObject(AppVersion.class);
                        int versionCode = DeviceInfo.getAppVersionCode(context);
                        // Example: the server reports 12 and the installed versionCode is 12, so
                        // no dialog appears and only a SettingActivity gets a toast. If the server
                        // reports 13, the dialog is built.
                        if (version.getVersionCode() <= versionCode) {
                            if (currentActivity instanceof SettingActivity) {
                                ToastUtils.showShortToast(currentActivity, "当前版本已是最新版本");
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setTitle("版本更新");
                            if (version.getAction() == AppVersion.UpdateType.FORCE) {
                                builder.setMessage("您需要升级最新版本才能正常使用?");
                                // Not cancelable, so back or an outside tap cannot skip a forced
                                // update, and the user must pick upgrade or cancel.
                                builder.setCancelable(false);
                                builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        updateManager.startDownload(version);
                                        dialog.dismiss();
                                        // Clearing the reference after a choice means any later
                                        // callback on this binder sees no activity.
                                        activityRef.clear();
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        activityRef.clear();
                                        // Cancelling a forced update ends the app's process, so
                                        // the old version cannot keep running.
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                    }
                                });
                                // show() throws BadTokenException when the activity's window is
                                // already gone even though the object is still reachable, and that
                                // case is caught here.
                                try {
                                    builder.show();
                                } catch (WindowManager.BadTokenException e) {
                                    e.printStackTrace();
                                }
                            } else if (optionalUpdateAllowed) {
                                builder.setMessage("有新的版本，你需要升级吗?");
                                builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        updateManager.startDownload(version);
                                        activityRef.clear();
                                        dialog.dismiss();
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        activityRef.clear();
                                        dialog.dismiss();
                                    }
                                });

                                try {
                                    builder.show();
                                } catch (WindowManager.BadTokenException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                // Network errors show a toast only when the check was started from SettingActivity.
                @Override
                public void onError(SWTRequest request, Exception e) {
                    // Read at error time, so an activity that has since been collected gets no
                    // toast.
                    final Activity currentActivity = activityRef.get();
                    if (currentActivity instanceof SettingActivity) {
                        ToastUtils.showShortToast(currentActivity, "检查更新失败，请检查网络");
                    }
                }
            });
            request.post();
        }
    }
}
