package com.syraren.mcy.patriarch.business.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;

/**
 * Delivers XGMessage broadcasts from XGMessageReceiver to one listener.
 */
public class XGNotificationCenter {

    private Context context;
    private XGNotificationReceiver receiver;
    /**
     * Must be set before messages arrive. While it is null, received messages are dropped.
     */
    public XGNotificationListener listener;

    public XGNotificationCenter(Context context) {
        this.context = context;
    }

    public class XGNotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null) {
                XGMessage xgMessage = (XGMessage) intent.getSerializableExtra(XGMessage.KEY);
                listener.onMessage(xgMessage);
            }
        }
    }

    public interface XGNotificationListener {
        void onMessage(XGMessage xgMessage);
    }

    /**
     * Each call creates a new receiver and overwrites the field, so unregister removes only the
     * latest one.
     */
    public final void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.syraren.mcy.parent.xg");
        receiver = new XGNotificationReceiver();
        LocalBroadcastManager.a(context).a(receiver, intentFilter);
    }

    /**
     * Undoes register() by editing the manager's maps directly, under a lock on its field a.
     */
    public final void unregister() {
        if (receiver != null) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.a(context);
            BroadcastReceiver broadcastReceiver = receiver;

            synchronized (localBroadcastManager.a) {
                ArrayList<IntentFilter> filters = localBroadcastManager.a.remove(broadcastReceiver);

                // A null result means this receiver was already removed, so nothing else changes.
                // Calling unregister twice is harmless.
                if (filters != null) { // Hasn't been unregistered

                    for (int i = 0; i < filters.size(); i++) {
                        IntentFilter filter = filters.get(i);

                        for (int j = 0; j < filter.countActions(); j++) {
                            String action = filter.getAction(j);
                            ArrayList<LocalBroadcastManager.ReceiverRecord> eventReceivers = localBroadcastManager.b.get(action);

                            if (eventReceivers != null) {
                                for (int k = 0; k < eventReceivers.size(); k++) {
                                    if (eventReceivers.get(k).b == broadcastReceiver) {
                                        eventReceivers.remove(k);
                                        // Steps back after removal, so the element shifted into
                                        // index k is not skipped.
                                        k--;
                                    }
                                }

                                // An action with no receivers left loses its entry entirely.
                                if (eventReceivers.size() <= 0) {
                                    localBroadcastManager.b.remove(action);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
