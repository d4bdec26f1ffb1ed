/*
 * Item view for received image messages. It reuses the receiver layout but empties the content
 * container and puts a MessageImage in it. Bubble resources are forwarded to the image, and the
 * message is handed to it on bind.
 */
package com.syraren.mcy.message.item;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.syraren.mcy.message.model.Message;
import com.syraren.message.R;

/**
 * 图像消息布局
 */
public class ReceiverImgView extends ReceiverBaseView
{
	private MessageImage imageView;
	
	public ReceiverImgView(Context context)
	{
		super(context);
		RelativeLayout rlContent = (RelativeLayout) this.findViewById(R.id.rlContent);
		// This detaches the text view from the layout, but ReceiverBaseView still holds it and
		// keeps setting its text, size and background.
		rlContent.removeAllViews();
		imageView = new MessageImage(getContext());
		ViewGroup.LayoutParams lpContent = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		imageView.setLayoutParams(lpContent);
		rlContent.addView(imageView);
	}
	
	@Override
	public void setLeftBubbleResid(int leftBubbleResid)
	{
		super.setLeftBubbleResid(leftBubbleResid);
		// The image reads its bubble only when a drawable arrives, so this change affects images
		// that finish loading afterwards.
		this.imageView.setLeftBubbleResid(leftBubbleResid);
	}
	
	@Override
	public void setRightBubbleResid(int rightBubbleResid)
	{
		super.setRightBubbleResid(rightBubbleResid);
		this.imageView.setRightBubbleResid(rightBubbleResid);
	}
	
	@Override
	public final void bind(Message message,Message previousMessage)
	{
		super.bind(message,previousMessage);
		// Runs after super.bind, so the header and name are set before image loading starts;
		// message must be non-null.
		this.imageView.setMessage(message);
	}
}
