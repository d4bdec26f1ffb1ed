/*
 * Connects MessageChatFragment to its inflated view: the constructor looks up each required view
 * by id, stores it in the fragment's fields, and sends clicks on the send button to onViewClicked,
 * while unbind clears those fields and the click listener again. A lookup fails when its view is
 * missing or of another type, and the error names the quoted field or method.
 */
package com.syraren.mcy.patriarch.module.message.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.message.view.MessageListView;
import com.syraren.mcy.patriarch.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MessageChatFragment_ViewBinding implements Unbinder {
    private MessageChatFragment target;

    private View sendButton;

    public MessageChatFragment_ViewBinding(final MessageChatFragment target, View source) {
        this.target = target;

        View view;
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rvMessage, "field 'rvMessage'", MessageListView.class);
        target.etMessageInput = Utils.findRequiredViewAsType(source, R.id.etMessageInput, "field 'etMessageInput'", EditText.class);
        target.llMessageInput = Utils.findRequiredViewAsType(source, R.id.llMessageInput, "field 'llMessageInput'", LinearLayout.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrClassicFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSendMessage, "method 'onViewClicked'");
        sendButton = view;
        // DebouncingOnClickListener ignores further clicks that come right after one it has
        // handled, so rapid repeated taps do not each send a message.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        MessageChatFragment target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMessage = null;
        target.etMessageInput = null;
        target.llMessageInput = null;
        target.mPtrFrameLayout = null;

        sendButton.setOnClickListener(null);
        sendButton = null;
    }
}
