/*
 * Watches the SMS store and, on each change, reads the newest inbox message. When its body
 * contains a fixed keyword, the first run of six digits is sent to the given handler as message 1,
 * with the code as its object. The handler is also passed to the superclass, so onChange is
 * delivered on that handler's thread.
 */
package com.syraren.mcy.patriarch.module.common.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信验证码内容观察者
 */
public class SMSContentObserver extends ContentObserver {
    private Context context;
    private Handler handler;
    private String verificationCode;

    public SMSContentObserver(Context c, Handler h) {
        super(h);
        this.context = c;
        this.handler = h;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // Changes reported for the raw message URI are ignored without querying the inbox.
        if (uri.toString().equals("content://sms/raw")) {
            return;
        }
        Uri inboxUri = Uri.parse("content://sms/inbox");
        Cursor c = context.getContentResolver().query(inboxUri, null, null, null, "date desc");
        if (c != null && c.moveToFirst()) {
            c.getString(c.getColumnIndex("address"));
            String body = c.getString(c.getColumnIndex("body"));
            if (!body.contains("小禾苗")) {
                // Closed here because this return skips the close at the end.
                c.close();
                return;
            }
            // find takes the first six consecutive digits, so in "code 123456, valid 5 minutes"
            // the code is "123456".
            Pattern pattern = Pattern.compile("(\\d{6})");
            Matcher matcher = pattern.matcher(body);
            if (matcher.find()) {
                verificationCode = matcher.group(0);
                handler.obtainMessage(1, verificationCode).sendToTarget();
            }
        }
        if (c != null) {
            c.close();
        }
    }
}
