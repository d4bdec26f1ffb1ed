/*
 * A sent-message item that reuses the sender layout of its base class but replaces the contents of
 * its rlContent container with a single MessageImage. Bubble background and binding are passed to
 * the base class first and then to the image.
 */
package com.syraren.mcy.message.item;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.syraren.message.R;
import com.syraren.mcy.message.model.Message;

/**
 * 发送的图像消息布局: the sender layout with an image in place of the text.
 */
public class SenderImgView extends SenderBaseView
{
	private MessageImage imageView;

	public SenderImgView(Context context)
	{
		super(context);
		RelativeLayout rlContent = (RelativeLayout) this.findViewById(R.id.rlContent);
		// Clearing rlContent drops whatever the base layout placed there, leaving the image as its
		// only child.
		rlContent.removeAllViews();
		imageView = new MessageImage(getContext());
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		rlContent.addView(imageView);
	}

	@Override
	public void setRightBubbleResid(int rightBubbleResid)
	{
		super.setRightBubbleResid(rightBubbleResid);
		// The image gets the same bubble resource as the base view so the two stay in step.
		this.imageView.setRightBubbleResid(rightBubbleResid);
	}

	@Override
	public final void bind(Message message, Message previousMessage)
	{
		super.bind(message, previousMessage);
		// The base class binds first; the image then takes the whole message rather than only its
		// picture field.
		this.imageView.setMessage(message);
	}
}
