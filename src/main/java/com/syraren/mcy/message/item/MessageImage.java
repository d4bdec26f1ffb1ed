/*
 * Shows a message's picture clipped to the chat bubble shape. setMessage starts loading the small
 * image URL. When the loaded drawable arrives in setImageDrawable, the bitmap is scaled so its
 * longer side is at most 150 dp, the bubble nine-patch is drawn at that size, and the picture is
 * composited into it. The view's layout size is then set to match. Received messages use the left
 * bubble and the user's own messages use the right one.
 */
package com.syraren.mcy.message.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.syraren.common.utils.ViewUtil;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.message.model.Img;
import com.syraren.mcy.message.model.Message;
import com.syraren.message.R;

/**
 * 消息图像显示控件
 */
public class MessageImage extends SWTImageView
{
	private Message message;
	/**
	 * 左侧气泡资源
	 */
	private int leftBubbleResid = R.drawable.com_syraren_mcy_msg_left;
	/**
	 * 右侧气泡资源
	 */
	private int rightBubbleResid = R.drawable.com_syraren_mcy_msg_right;

	public MessageImage(Context context)
	{
		super(context);
	}

	public void setLeftBubbleResid(int leftBubbleResid)
	{
		this.leftBubbleResid = leftBubbleResid;
	}

	public void setRightBubbleResid(int rightBubbleResid)
	{
		this.rightBubbleResid = rightBubbleResid;
	}

	public Message getMessage()
	{
		return message;
	}

	/**
	 * message must not be null. When there is no Img or no small URL, nothing is loaded and the
	 * previously shown drawable stays.
	 */
	public void setMessage(Message message)
	{
		this.message = message;
		Img img = this.message.getImg();
		if (img != null && img.getSmallUrl() != null)
		{
			this.loadPlainImage(img.getSmallUrl());
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable)
	{
		// A non-null drawable must be a BitmapDrawable and message must already be set, since both
		// are used without checks. Null clears the image directly.
		if (drawable != null)
		{
			Bitmap bubble = BitmapFactory.decodeResource(getResources(), leftBubbleResid);
			if (this.message.isMy())
			{
				bubble = BitmapFactory.decodeResource(getResources(), rightBubbleResid);
			}
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			Bitmap bitmap = bitmapDrawable.getBitmap();
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			// Example: a 600x300 bitmap where 150 dp is 300 px gives time 2, so the result is
			// 300x150. A 200x100 bitmap is not larger, so it keeps its size.
			int maxDimensionSize = Math.max(w, h);
			int minDimensionSize = ViewUtil.dp2px(getContext(), 150f);
			if (maxDimensionSize > minDimensionSize)
			{
				float time = (float) maxDimensionSize / (float) minDimensionSize;
				w = (int) (w / time);
				h = (int) (h / time);
			}
			Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result);
			Paint paint = new Paint();
			Rect dst = new Rect(0, 0, w, h);
			Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			paint.setAntiAlias(true);
			// Draw the bubble shape, then clip the picture into it
			NinePatch patch = new NinePatch(bubble, bubble.getNinePatchChunk(), null);
			patch.draw(canvas, dst, paint);
			// SRC_IN keeps picture pixels only where the bubble already drew, giving the bubble
			// outline. The nine-patch chunk lets the bubble stretch to dst without distorting its
			// corners, so the resource must be a nine-patch.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, src, dst, paint);
			drawable = new BitmapDrawable(getResources(), result);
			// 重设尺寸
			w = bitmapDrawable.getIntrinsicWidth();
			h = bitmapDrawable.getIntrinsicHeight();
			maxDimensionSize = Math.max(w, h);
			minDimensionSize = ViewUtil.dp2px(getContext(), 150f);
			if (maxDimensionSize > minDimensionSize)
			{
				float time = (float) maxDimensionSize / (float) minDimensionSize;
				w = (int) (w / time);
				h = (int) (h / time);
			}
			// RelativeLayout params match the RelativeLayout container that ReceiverImgView puts
			// this view into.
			RelativeLayout.LayoutParams lpContent = new RelativeLayout.LayoutParams(w, h);
			this.setLayoutParams(lpContent);
			super.setImageDrawable(drawable);
		} else
		{
			super.setImageDrawable(drawable);
		}
	}
}
