package com.syraren.mcy.patriarch.module.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public final class KeyboardUtils {

    /**
     * 隐藏软件盘,输入框失去焦点时使用
     */
    public static void hideKeyboard(Activity activity) {
        //Find the currently focused view, so we can grab the correct window token from it.
        View focusView = activity.getCurrentFocus();

        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (focusView == null) {
            // A View that is not attached has a null window token, and that null is passed to the
            // manager as is.
            focusView = new View(activity);
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 sets no restriction, so this hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

}
