/*
 * Binds four of ChatActivity's views by id into its fields and routes clicks on the send view to
 * target.onViewClicked. Each lookup is required, so a layout without one of these ids fails at
 * bind time. unbind nulls the fields, detaches the click listener and throws if called a second
 * time.
 */
package com.syraren.mcy.patriarch.module.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.message.view.MessageListView;
import com.syraren.mcy.patriarch.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View sendMessageView;

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rvMessage, "field 'rvMessage'", MessageListView.class);
    target.etMessageInput = Utils.findRequiredViewAsType(source, R.id.etMessageInput, "field 'etMessageInput'", EditText.class);
    target.llMessageInput = Utils.findRequiredViewAsType(source, R.id.llMessageInput, "field 'llMessageInput'", LinearLayout.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrClassicFrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSendMessage, "method 'onViewClicked'");
    sendMessageView = view;
    // ButterKnife's debouncing listener drops a tap that follows another too quickly, so a fast
    // double tap on send calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
    target.etMessageInput = null;
    target.llMessageInput = null;
    target.mPtrFrameLayout = null;

    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
  }
}
