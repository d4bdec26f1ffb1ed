/*
 * Base item view for the chat list: a vertical LinearLayout whose first child is a centered time
 * header, hidden by default, with subclass content inflated below it. bind formats the send time
 * relative to now. It shows the header when the view gets the same message as its predecessor, or
 * when the gap since the previous message reaches maxInterval minutes. The style setters here only
 * store values; subclasses override them to apply the values to their own widgets.
 */
package com.syraren.mcy.message.item;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.message.model.Message;
import com.syraren.message.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 消息布局基础类
 */
public class MessageView extends LinearLayout
{
	protected Message message;
	private Message previousMessage;
	/**
	 * 事件监听器
	 */
	protected MessageViewListener listener;
	/**
	 * 消息日期间隔显示(分钟)
	 */
	private int maxInterval = 4;
	/**
	 * 是否显示接收者姓名
	 */
	private boolean showName;
	/**
	 * 左侧文字尺寸
	 */
	private int leftTextSize = ViewUtil.sp2px(getContext(), 10);
	/**
	 * 右侧文字尺寸
	 */
	private int rightTextSize = ViewUtil.sp2px(getContext(), 10);
	/**
	 * 左侧文字颜色
	 */
	private int leftTextColor;
	/**
	 * 右侧文字颜色
	 */
	private int rightTextColor;
	/**
	 * 日期的背景资源
	 */
	private int dateBackgroundResid = R.drawable.com_syraren_mcy_message_date_bg;
	/**
	 * 左侧气泡资源
	 */
	private int leftBubbleResid;
	/**
	 * 右侧气泡资源
	 */
	private int rightBubbleResid;
	/**
	 * 消息日期样式
	 */
	private TextView dateView;

	public void setMessageViewListener(MessageViewListener listener)
	{
		this.listener = listener;
	}

	public void setMaxInterval(int maxInterval)
	{
		this.maxInterval = maxInterval;
	}

	public void setLeftTextSize(int leftTextSize)
	{
		this.leftTextSize = leftTextSize;
	}

	public void setRightTextSize(int rightTextSize)
	{
		this.rightTextSize = rightTextSize;
	}

	public void setLeftTextColor(int leftTextColor)
	{
		this.leftTextColor = leftTextColor;
	}

	public void setRightTextColor(int rightTextColor)
	{
		this.rightTextColor = rightTextColor;
	}

	public void setDateBackgroundResid(int dateBackgroundResid)
	{
		this.dateBackgroundResid = dateBackgroundResid;
	}

	public void setLeftBubbleResid(int leftBubbleResid)
	{
		this.leftBubbleResid = leftBubbleResid;
	}

	public void setRightBubbleResid(int rightBubbleResid)
	{
		this.rightBubbleResid = rightBubbleResid;
	}

	public void setShowName(boolean showName)
	{
		this.showName = showName;
	}

	public MessageView(Context context)
	{
		super(context);
		this.setOrientation(VERTICAL);
		LinearLayout.LayoutParams containerLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(containerLayout);
		LinearLayout.LayoutParams dateLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		dateLayout.gravity = Gravity.CENTER_HORIZONTAL;
		dateView = new TextView(getContext());
		dateView.setLayoutParams(dateLayout);
		dateView.setTextColor(Color.WHITE);
		dateView.setText("2017-08-30");
		dateView.setTextSize(12f);
		// The header background is read from dateBackgroundResid only here, so calling
		// setDateBackgroundResid later does not change it.
		dateView.setBackgroundResource(dateBackgroundResid);
		this.addView(dateView);
		dateView.setVisibility(View.GONE);
	}

	/**
	 * 绑定事件回调
	 */
	public interface MessageViewListener
	{

	}

	public void bind(Message message, Message previousMessage)
	{
		this.message = message;
		this.previousMessage = previousMessage;
		// This month-day text, prefixed with the year outside the current year, is kept as the
		// fallback if the relative formatting below throws.
		String format = "MM月dd日 HH:mm";
		boolean thisYear = isThisYear(message.getSendDate());
		if (!thisYear)
		{
			format = "yyyy年" + format;
		}
		String timeShown = new SimpleDateFormat(format).format(message.getSendDate());
		String fallbackShown = timeShown;
		// The header is hidden first because a recycled view keeps the visibility from its
		// previous message.
		dateView.setVisibility(View.GONE);
		Date preDate;
		Date msgDate;
		try
		{
			preDate = this.previousMessage.getSendDate();
			msgDate = this.message.getSendDate();
			boolean isToday = false;
			// The adapter passes the first item as its own predecessor, so the first item reaches
			// this branch.
			if (this.previousMessage.equals(this.message))
			{
				dateView.setVisibility(View.VISIBLE);
			}
			{
				// Takes the year and day of year of the message and of now. isToday needs the same
				// week, the same year and the same day.
				Date currentDate = new Date();
				Calendar cal = Calendar.getInstance();
				cal.setTime(msgDate);
				int mmonth = cal.get(Calendar.YEAR);
				int mweek = cal.get(Calendar.DAY_OF_YEAR);
				cal.setTime(currentDate);
				int cmonth = cal.get(Calendar.YEAR);
				int cweek = cal.get(Calendar.DAY_OF_YEAR);
				boolean isSameWeek = isSameWeek(msgDate, currentDate);
				isToday = isSameWeek && mmonth == cmonth && mweek == cweek;
			}
			if (isToday)
			{
				String todat_format = "HH:mm";
				// A message from today shows only hours and minutes, for example 14:05.
				timeShown = new SimpleDateFormat(todat_format).format(this.message.getSendDate());
			} else
			{
				String cur_format = "MM月dd日 HH:mm";
				boolean isSameYear = isThisYear(msgDate);
				if (!isSameYear)
				{
					cur_format = "yyyy年" + cur_format;
				}
				timeShown = new SimpleDateFormat(cur_format).format(msgDate);
				// Inside the current calendar week the label becomes relative: yesterday gets the
				// prefix 昨天 and earlier days get the weekday name. For example, a Monday message
				// seen on Thursday shows 星期一 09:30.
				boolean isSameWeek = isSameWeek(msgDate, new Date());
				if (isSameWeek)
				{
					String time_format = "HH:mm";
					String timeString = new SimpleDateFormat(time_format).format(msgDate);
					Calendar cal = Calendar.getInstance();
					cal.setTime(msgDate);

					int yesterday = cal.get(Calendar.DAY_OF_YEAR);
					cal.setTime(new Date());
					// Yesterday means the message's day of year plus one equals today's.
					if (yesterday + 1 == cal.get(Calendar.DAY_OF_YEAR))
					{
						timeShown = "昨天 " + timeString;
					} else
					{
						String days[] =
						{ "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
						cal = Calendar.getInstance();
						cal.setTime(msgDate);
						// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so w - 1 indexes
						// days, which starts with Sunday.
						int w = cal.get(Calendar.DAY_OF_WEEK);
						timeShown = new StringBuffer(days[w - 1] + " ").append(timeString).toString();
					}
				}
			}
		} catch (Exception e)
		{
			dateView.setText(fallbackShown);
			return;
		}
		try
		{
			long intervals = 0;
			intervals = msgDate.getTime() - preDate.getTime();
			// Integer division truncates. With maxInterval 4, a gap of 3 min 59 s gives 3 and
			// leaves the header hidden, while 4 min gives 4 and shows it. A message sent before
			// its predecessor gives a negative gap, which never shows the header here.
			int minutes = (int) (intervals / 1000L / 60L);
			if (minutes >= this.maxInterval)
			{
				dateView.setVisibility(View.VISIBLE);
			}
		} catch (Exception e)
		{
		}
		// The text is set whether or not the header ended up visible.
		dateView.setText(timeShown);
	}

	/** 判断是否是今年 */
	private static boolean isThisYear(Date date)
	{
		// Compares the calendar year of date with the current year, in the default time zone.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int weekYear = cal.get(Calendar.YEAR);
		cal.setTime(new Date());
		return weekYear == cal.get(Calendar.YEAR);
	}

	/** 判断是否是同一周 */
	private static boolean isSameWeek(Date a_date, Date b_date)
	{
		// Weeks are compared by YEAR and WEEK_OF_YEAR under the default locale, so the first day
		// of the week depends on the device settings. Days around New Year can share a week number
		// but differ in YEAR, and then count as different weeks.
		Calendar a_cal = Calendar.getInstance();
		a_cal.setTime(a_date);
		int aYear = a_cal.get(Calendar.YEAR);
		int aWeek = a_cal.get(Calendar.WEEK_OF_YEAR);
		a_cal.setTime(b_date);
		int bYear = a_cal.get(Calendar.YEAR);
		int bWeek = a_cal.get(Calendar.WEEK_OF_YEAR);
		return (aYear == bYear && aWeek == bWeek);
	}
}
