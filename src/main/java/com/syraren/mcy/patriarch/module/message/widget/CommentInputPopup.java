/*
 * Presents a full-width popup with a text field for typing a comment. The constructor inflates the
 * layout, focuses the field, toggles the soft keyboard and wires two clickable views to onClick. A
 * send click trims the text and, when it is non-empty after normalizeString, passes it to the
 * public listener. A click on the surrounding layout dismisses the popup. showAtBottom places it
 * at the bottom of the window and sets the window alpha.
 */
package com.syraren.mcy.patriarch.module.message.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.util.Utils;
import com.syraren.mcy.patriarch.module.common.widget.BasePopupWindow;

/**
 * 评论输入popup
 */

public class CommentInputPopup extends BasePopupWindow implements View.OnClickListener {
    Context context;

    private EditText editText;

    public CommentInputPopup(Context context) {
        super(context);
        this.context = context;
        setAnimationStyle(R.style.popwin_anim_style);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.message_comment_input_layout, null);
        editText = (EditText) view.findViewById(R.id.etChat);
        // Making the field focusable in touch mode, requesting focus and making the popup
        // focusable are all needed for the EditText to take keyboard input inside a popup window.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        setFocusable(true);
        setOutsideTouchable(true);
        InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state rather than forcing it shown, so
        // whether it appears depends on its state when the popup is built.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);


        view.findViewById(R.id.tvSendComment).setOnClickListener(this);
        view.findViewById(R.id.commentLayout).setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSendComment:

                String comment = editText.getText().toString().trim();
                // Trimmed text that normalizeString reduces to empty is rejected with a toast. The
                // listener still receives the trimmed, unfiltered comment.
                if (Utils.normalizeString(comment).length() == 0) {
                    ToastUtils.showShortToast(context, "请输入评论的内容!");
                    return;
                }
                if (listener != null) {
                    // The popup stays open after a send. In this class only a click on
                    // commentLayout dismisses it.
                    listener.onClick(comment);

                }
                break;
            case R.id.commentLayout:
                dismiss();
                break;
        }
    }

    public final void showAtBottom(View view) {
        // Gravity.BOTTOM with zero offsets anchors the popup to the bottom edge of the window that
        // holds the given view.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.45f);
    }


    /**
     * Null until a caller assigns it. With no listener, a send click still checks the text and
     * shows the toast on empty input, but delivers the comment nowhere.
     */
    public OnSendClickListener listener;

    public interface OnSendClickListener {
        void onClick(String comment);
    }
}
