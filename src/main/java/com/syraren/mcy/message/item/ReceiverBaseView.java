/*
 * Item view for received text messages. It inflates the receiver layout under the date header and
 * fills in portrait, text and sender name on bind. Its left-side size, color and bubble overrides
 * store the value in MessageView and then apply it to the text view. The right-side setters keep
 * the base behavior of only storing the value.
 */
package com.syraren.mcy.message.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syraren.mcy.message.model.Message;
import com.syraren.mcy.message.view.PortraitView;
import com.syraren.message.R;

/**
 * 文本消息显示布局
 */
public class ReceiverBaseView extends MessageView
{
	/**
	 * 文本消息显示
	 */
	private TextView contentView;
	/**
	 * 头像布局
	 */
	private PortraitView portraitView;
	/**
	 * 姓名布局
	 */
	private TextView nameView;

	public ReceiverBaseView(Context context)
	{
		super(context);
		// Inflating into this appends the layout after the header that the MessageView constructor
		// already added.
		LayoutInflater.from(getContext()).inflate(R.layout.com_syraren_mcy_message_receiver_base, this);
		this.portraitView = (PortraitView) findViewById(R.id.ivPortrait);
		this.contentView = (TextView) findViewById(R.id.tvContent);
		this.nameView = (TextView) findViewById(R.id.tvName);
	}

	@Override
	public void setLeftTextSize(int leftTextSize)
	{
		super.setLeftTextSize(leftTextSize);
		// TextView.setTextSize(float) reads the value as sp, so the adapter's 14 becomes 14 sp.
		contentView.setTextSize(leftTextSize);
	}

	@Override
	public void setLeftBubbleResid(int leftBubbleResid)
	{
		super.setLeftBubbleResid(leftBubbleResid);
		contentView.setBackgroundResource(leftBubbleResid);
	}

	@Override
	public void setLeftTextColor(int leftTextColor)
	{
		super.setLeftTextColor(leftTextColor);
		contentView.setTextColor(leftTextColor);
	}

	@Override
	public void bind(Message message, Message previousMessage)
	{
		super.bind(message, previousMessage);
		// super.bind runs first so the header is settled before the content. The name is set even
		// when setShowName has hidden it.
		this.portraitView.setPicUrl(message.getPicUrl());
		this.contentView.setText(message.getContent());
		this.nameView.setText(message.getSenderName());
	}

	@Override
	public void setShowName(boolean showName)
	{
		super.setShowName(showName);
		this.nameView.setVisibility(showName?View.VISIBLE:View.GONE);
	}
}
