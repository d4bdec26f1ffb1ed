package com.syraren.mcy.patriarch.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildInfo;

import java.util.List;

/**
 * Gallery of child avatars that shows the selected child larger and badges unread messages.
 */
public class AvatarGalleryAdapter extends BaseAdapter{

	private Context context;
	private List<ChildInfo> childList;
	
	/** 选中项的位置 */  
    public int selectedIndex; 
    private int selectedSize;
    private int normalSize;
    
    public AvatarGalleryAdapter(Context context, List<ChildInfo> childList) {
		this.context = context;
		this.childList = childList;
		// Side lengths passed to ViewUtil.a for the selected avatar and for the others.
		selectedSize = 94;
		normalSize = 65;
	}
    
	@Override
	public int getCount() {
		if (childList == null) {
			return 0;
		}else{
			if (childList.size() < 3) {
				return childList.size();
			}else{
				// With three or more children the gallery reports an effectively endless count so
				// it can keep scrolling. getView wraps positions back onto the list.
				return Integer.MAX_VALUE;
			}
		}
		
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.homepage_avatar_gallery, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
			holder.tipsNum = (TextView) convertView.findViewById(R.id.tvTipsNum);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Maps a gallery position to a child. With 3 children, position 7 gives child 1.
		ChildInfo childInfo = childList.get(position % childList.size());
		String cloudPath = childInfo.getPicUrl();
		
		RequestOptions options = new RequestOptions();
    	if("2".equals(childInfo.getSex())){//女
    		options.error(R.drawable.ic_girl_default_avatar)
    		.placeholder(R.drawable.ic_girl_default_avatar);//缺省图
    	}else{
    		options.error(R.drawable.ic_boy_default_avatar)
    		.placeholder(R.drawable.ic_boy_default_avatar);//缺省图
    	}

		options.diskCacheStrategy(DiskCacheStrategy.ALL)
			.skipMemoryCache(false)
			.circleCrop()
			.override(300,300);
		Glide.with(context)
				.load(cloudPath)
				.apply(options)
				.into(holder.avatar);

		if (childInfo.getUnreadMsgNum() == 0) {
			// INVISIBLE rather than GONE keeps the badge's space in the layout.
			holder.tipsNum.setVisibility(View.INVISIBLE);
		}else{
			holder.tipsNum.setVisibility(View.VISIBLE);
			holder.tipsNum.setText(childInfo.getUnreadMsgNum() + "");
		}
		
		// Every bind sets the layout size, so a recycled view never keeps the selected size.
		if (selectedIndex == position) { 
			convertView.setLayoutParams(new Gallery.LayoutParams(ViewUtil.dp2px(context, selectedSize), ViewUtil.dp2px(context, selectedSize))); 
        } else { 
        	convertView.setLayoutParams(new Gallery.LayoutParams(ViewUtil.dp2px(context, normalSize), ViewUtil.dp2px(context, normalSize)));
            if (childList.size() == 4) {//数量是4时，让后面不能完整显示的图片隐藏掉
            	if ((position - selectedIndex) > 1) {
					convertView.setVisibility(View.INVISIBLE);
				}
            }

        } 
		
		return convertView;
	}
	
	static class ViewHolder {
		ImageView avatar;
		TextView tipsNum;
	}
}
