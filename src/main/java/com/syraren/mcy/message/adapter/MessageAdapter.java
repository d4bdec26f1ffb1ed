/*
 * Feeds a public list of Message objects to a RecyclerView, choosing a received or sent item view
 * by ownership and message type. Each bind passes the message and the one before it, so the item
 * can decide whether to show a time header. It then pushes the adapter-wide style fields into the
 * view. Those fields are read on every bind, so changes appear once the list is notified.
 */
package com.syraren.mcy.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.syraren.mcy.message.item.MessageView;
import com.syraren.mcy.message.item.ReceiverBaseView;
import com.syraren.mcy.message.item.ReceiverImgView;
import com.syraren.mcy.message.item.SenderBaseView;
import com.syraren.mcy.message.item.SenderImgView;
import com.syraren.mcy.message.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息数据适配器
 */
public class MessageAdapter extends RecyclerView.Adapter
{
	/**
	 * Row 0 holds view types for received messages and row 1 for the user's own. The column is the
	 * message type value minus one.
	 */
	private static final int[][] viewTypes = { { 10, 11, 12 }, { 20, 21, 22 } };
	private Context context;
	public List<Message> messages = new ArrayList<Message>();
	/**
	 * 消息日期间隔显示(分钟)
	 */
	public int maxInterval = 4;
	/**
	 * 左侧文字颜色
	 */
	public int leftTextColor = 0xfffffffe;
	/**
	 * 右侧文字颜色
	 */
	public int rightTextColor = 0xfffffffe;
	/**
	 * 是否显示接收者姓名
	 */
	public boolean showName;
	/**
	 * 左侧文字尺寸
	 */
	public int leftTextSize;
	/**
	 * 右侧文字尺寸
	 */
	public int rightTextSize;
	/**
	 * 左侧气泡资源
	 */
	public int leftBubbleResid = -1;

	/**
	 * 右侧气泡资源
	 */
	public int rightBubbleResid = -1;

	/**
	 * Both sizes start at 14. The text item views pass them to TextView.setTextSize, which reads
	 * them as sp.
	 */
	public MessageAdapter(Context context)
	{
		this.context = context;
		this.leftTextSize = 14;
		this.rightTextSize = 14;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// A type with no case, such as 12 or 22, falls through to this bare MessageView, which
		// shows only the date header.
		MessageView msg = new MessageView(context);
		switch (viewType)
		{
		case 10:// 文本消息
			msg = new ReceiverBaseView(context);
			break;
		case 11:// 图片消息
			msg = new ReceiverImgView(context);
			break;
		case 20:// 文本消息
			msg = new SenderBaseView(context);
			break;
		case 21:// 图片消息
			msg = new SenderImgView(context);
			break;
		default:
			break;
		}
		return new MessageViewHolder(msg);
	}

	@Override
	public int getItemViewType(int position)
	{
		Message m = this.messages.get(position);
		// Example: an own message with type value 2 gives viewTypes[1][1] = 21, a SenderImgView,
		// and a received one gives 11. Type values outside 1 to 3 throw
		// ArrayIndexOutOfBoundsException.
		return m.isMy() ? viewTypes[1][m.getType().getValue() - 1] : viewTypes[0][m.getType().getValue() - 1];
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		MessageViewHolder mHolder = (MessageViewHolder) holder;
		Message message = this.messages.get(position);
		// The first item is passed itself as its predecessor, and MessageView.bind shows the
		// header when both arguments are equal, so the first item gets a date header.
		Message previousMessage = position == 0 ? message : messages.get(position - 1);
		mHolder.messageView.bind(message, previousMessage);
		// 各种属性刷新
		mHolder.messageView.setShowName(this.showName);
		mHolder.messageView.setMaxInterval(this.maxInterval);
		// 0xfffffffe is the value both color fields start with here. Only a different color is
		// pushed, so otherwise the item keeps its own color.
		if (this.leftTextColor != 0xfffffffe)
			mHolder.messageView.setLeftTextColor(this.leftTextColor);
		if (this.rightTextColor != 0xfffffffe)
			mHolder.messageView.setRightTextColor(this.rightTextColor);
		mHolder.messageView.setLeftTextSize(this.leftTextSize);
		mHolder.messageView.setRightTextSize(this.rightTextSize);
		// Likewise, -1 means no bubble override. These setters run after bind, so for image items
		// the bubble reaches MessageImage after setMessage has started loading.
		if (leftBubbleResid != -1)
			mHolder.messageView.setLeftBubbleResid(leftBubbleResid);
		if (rightBubbleResid != -1)
			mHolder.messageView.setRightBubbleResid(rightBubbleResid);
	}

	@Override
	public int getItemCount()
	{
		return messages.size();
	}

	static class MessageViewHolder extends RecyclerView.ViewHolder
	{
		MessageView messageView;

		public MessageViewHolder(MessageView messageView)
		{
			super(messageView);
			this.messageView = messageView;
		}
	}
}
