/*
 * A full-screen popup that shows how many buds a sign-in added. It closes itself after three
 * seconds and, when the response carries cards, opens the card-picking dialog with the same
 * response. Callers show it through showPopup, which anchors it at the bottom.
 */
package com.syraren.mcy.patriarch.module.home.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.AutomaticSigninRsp;
import com.syraren.mcy.patriarch.module.common.widget.BasePopupWindow;

public class AutomaticSigninPopup extends BasePopupWindow {
    AutomaticSigninRsp rsp;
    private TextView signCountView;
    public AutomaticSigninPopup(Context context, AutomaticSigninRsp rsp) {
        super(context);
        this.rsp = rsp;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.home_automatic_signin_popup, null);
        setContentView(contentView);
        signCountView = (TextView)contentView.findViewById(R.id.tvSignCount);
        // Appending an empty string turns the count into text, so setText takes it as characters
        // rather than as a resource id.
        signCountView.setText(rsp.getAddedBuds() + "");
        // The no-argument Handler posts to the looper of the thread that builds the popup, so the
        // delayed task runs on that thread.
        Handler handler = new Handler();
        // The given context must be an Activity, because the delayed task casts it to one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                // A screen closed or rebuilt in the meantime has no window left for the cards.
                Activity activity = (Activity) context;
                if (AutomaticSigninPopup.this.rsp.getHasCard() && !activity.isFinishing() && !activity.isDestroyed()) {
                    SigninCardsDialog dialog = new SigninCardsDialog(context, AutomaticSigninPopup.this.rsp);
                    dialog.dialog.show();
                }
            }
        }, 3000);
    }
    public final void showPopup(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.45f);
    }
}
