/*
 * Item view for the user's own text messages. It inflates the sender layout below the date header
 * and applies the right-side size, color and bubble overrides to the text view. On bind it shows a
 * progress bar while the message is sending, or a fail button when sending failed.
 */
package com.syraren.mcy.message.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syraren.mcy.message.model.Message;
import com.syraren.mcy.message.view.PortraitView;
import com.syraren.message.R;

/**
 * 发送的文本消息显示布局
 */
public class SenderBaseView extends MessageView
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
	 * 失败按钮
	 */
	private ImageButton failButton;
	/**
	 * 发送中进度条
	 */
	private ProgressBar progressBar;


	public SenderBaseView(Context context)
	{
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.com_syraren_mcy_message_sender_base, this);
		this.portraitView = (PortraitView) findViewById(R.id.ivPortrait);
		this.contentView = (TextView) findViewById(R.id.tvContent);
		this.failButton = (ImageButton) findViewById(R.id.btnFail);
		this.progressBar = (ProgressBar) findViewById(R.id.proBar);
		this.failButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				
			}
		});
	}
	
	@Override
	public void setRightTextSize(int rightTextSize)
	{
		super.setRightTextSize(rightTextSize);
		// TextView.setTextSize(float) reads this value as sp.
		contentView.setTextSize(rightTextSize);
	}
	
	@Override
	public void setRightTextColor(int rightTextColor)
	{
		super.setRightTextColor(rightTextColor);
		contentView.setTextColor(rightTextColor);
	}
	
	@Override
	public void setRightBubbleResid(int rightBubbleResid)
	{
		super.setRightBubbleResid(rightBubbleResid);
		// The bubble is applied as the text view's background, so the resource must be a drawable.
		contentView.setBackgroundResource(rightBubbleResid);
	}

	@Override
	public void bind(Message message,Message previousMessage)
	{
		super.bind(message,previousMessage);
		this.portraitView.setPicUrl(message.getPicUrl());
		this.contentView.setText(message.getContent());
		// 初始化假设，需要再执行状态恢复
		this.failButton.setVisibility(View.GONE);
		this.progressBar.setVisibility(View.GONE);
		// getState() must not return null, since switching on a null enum throws
		// NullPointerException.
		switch (message.getState())
		{
		case SENDING:
			this.progressBar.setVisibility(View.VISIBLE);
			break;
		case FAILD:
			this.failButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}
