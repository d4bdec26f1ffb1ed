/*
 * Static helpers that report whether this app's package is in front: one from the running task
 * list, one from the running process list.
 */
package com.syraren.mcy.patriarch.business.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

/********************************************************************
 * context相关工具
 ********************************************************************/
public class ContextUtil {

    /**
     * 获取应用状态：1 位于前台，2 位于后台任务栈中，3 不在任务栈中
     */
    public static int getForegroundState(Context cxt) {
        // Reads up to 20 running tasks. The result is 1 when the first task's top activity belongs
        // to this package. Otherwise each task is scanned: 2 if any later task's top activity
        // matches, 3 if none does. For example, tasks [other, ours] set 3 on the first pass, then
        // 2 and stop on the second.
        String packageName = cxt.getPackageName();
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(20);
        boolean topApp = tasks.get(0).topActivity.getPackageName().equals(packageName);
        int inApp = 0;
        if (!topApp) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                //本应用的任务位于后台任务栈中,则为2
                if (task.topActivity.getPackageName().equals(packageName)) {
                    inApp = 2;
                    break;
                } else {
                    inApp = 3;
                }
            }
        } else {
            //仅仅在前台这时候才是1
            inApp = 1;
        }
        return inApp;
    }

    /**
     * 判断App处于“前台”还是“后台”
     */
    public static boolean isAppInBackground(Context context) {
        //获取ActivityManager
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        //获取正在运行的进程信息
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // Stays false when no process has a name equal to the package name, so a missing process
        // counts as foreground.
        boolean isBackground = false;


        //循环处理
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                //进程名一般等于包名，但不绝对，视情况而定
                //此时的app位于后台，不处于前台
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isBackground = true;
                } else {
                    //此时处于前台
                    isBackground = false;
                }
                break;
            }

        }
        return isBackground;
    }


}
