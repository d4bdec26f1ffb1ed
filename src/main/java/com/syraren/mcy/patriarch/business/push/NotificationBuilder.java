/*
 * Builds and posts the app's push notifications. buildNotification assembles a Notification on the
 * "mcy_push" channel that opens the given Intent when tapped. postNotification makes sure that
 * channel exists on API 26 and later, then shows the notification. Callers must route the built
 * notification through postNotification, because only that method creates the channel.
 */
package com.syraren.mcy.patriarch.business.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.syraren.mcy.patriarch.R;

public class NotificationBuilder {


    /**
     * newNum becomes the notification's number (badge count), and title and subtext are shown as
     * given, so an empty title shows no title line.
     */
    public static Notification buildNotification(Intent intent, Context context, String title, String subtext, int newNum) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "mcy_push");
        builder.setTicker("您收到一条新信息");
        builder.setContentTitle(title);
        builder.setContentText(subtext);
        //点击后清除通知
        builder.setAutoCancel(true);
        //消息数
        builder.setNumber(newNum);
        //小图标
        builder.setSmallIcon(R.mipmap.ic_launcher);
        //大图标
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        builder.setLargeIcon(icon);
        //点击通知时启动的意图
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                1, intent,0);
        builder.setContentIntent(contentIntent);
        //默认提醒
        builder.setDefaults(Notification.DEFAULT_ALL);
        //闪灯
        Notification notification = builder.build();
        // Sets auto-cancel and all defaults again directly on the built object, so a tap dismisses
        // it and sound, vibration and lights follow the system defaults.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_ALL;
        return notification;
    }

    public static void postNotification(Context context, Notification notification) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // is not an error, so this runs on every post.
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("mcy_push", "推送消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Every post uses id 1, so each new notification replaces the one still showing instead of
        // stacking.
        int id = 1;
        nm.notify(id, notification);
    }
}
