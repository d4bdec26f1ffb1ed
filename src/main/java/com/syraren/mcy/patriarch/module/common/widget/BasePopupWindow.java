/*
 * PopupWindow base that is focusable, touchable and dismissed by outside touches. Its helper
 * changes the alpha of the host activity's window, and dismiss sets that alpha back to 1. The
 * context must be an Activity for setWindowAlpha to work.
 */
package com.syraren.mcy.patriarch.module.common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

    protected final Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;

        setFocusable(true);
        setTouchable(true);
        // A background drawable is set together with outside-touchable so touches outside the
        // popup dismiss it.
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        setOutsideTouchable(true);
    }

    /**
     * Casts the context to Activity, so a context that is not an Activity throws
     * ClassCastException here.
     */
    protected final void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1f);
    }

}
