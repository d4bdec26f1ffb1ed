/*
 * Lets a screen receive push messages that XGMessageReceiver rebroadcasts locally. register()
 * subscribes a receiver to the "com.syraren.mcy.parent.xg" action, and each arrival is unpacked
 * from the Intent and handed to the public listener field, which the owner sets. Pair register and
 * unregister with the owner's lifecycle.
 */
package com.syraren.mcy.patriarch.business.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;

public class XGNotificationCenter {

    /**
     * Used only to look up the LocalBroadcastManager in register and unregister.
     */
    private Context context;
    private XGNotificationReceiver receiver;
    public XGNotificationListener listener;

    public XGNotificationCenter(Context context) {
        this.context = context;
    }

    public class XGNotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A message that arrives while listener is null is dropped, not queued, so set the
            // listener before messages are expected.
            if (listener != null) {
                // Reads the same extra key XGMessageReceiver wrote, and XGMessage is Serializable
                // for this round trip.
                XGMessage xgMessage = (XGMessage) intent.getSerializableExtra(XGMessage.KEY);
                listener.onMessage(xgMessage);
            }
        }
    }

    public interface XGNotificationListener {
        void onMessage(XGMessage xgMessage);
    }

    public final void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.syraren.mcy.parent.xg");
        // The receiver is kept in a field so unregister can remove this exact instance.
        receiver = new XGNotificationReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
    }

    /**
     * Undoes register(). Calling it twice is harmless.
     */
    public final void unregister() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }
}
