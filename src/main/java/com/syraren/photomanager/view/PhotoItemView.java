/*
 * A square grid cell for picking a local photo, inflated from a layout with an image, a select
 * checkbox and a mask view that callers use directly. imageTarget is a Glide target that puts the
 * loaded drawable into imageView.
 */
package com.syraren.photomanager.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syraren.photomanager.R;
import com.syraren.photomanager.model.LocalPhoto;

/**
 * 用于展示本地图片和图片选择
 *
 */
public class PhotoItemView extends RelativeLayout {

	public ImageView imageView;
	public CheckBox checkBox;
	public View maskView;
	private boolean multSelect = true;
	
	private int width = 100;
	private int height = 100;
	
	private int pickerBackground;
	
	public LocalPhoto photo;
	
	/**
	 * Its size comes from width and height, which are declared above and so already hold 100 when
	 * this initialiser runs; moving them below it would give 0.
	 */
	public SimpleTarget<Drawable> imageTarget = new SimpleTarget<Drawable>(width, height) {
		
		@Override
		public final void onResourceReady(Drawable uriResult, Transition<? super Drawable> transition) {
			imageView.setImageDrawable(uriResult);
		}
	};
	
	public PhotoItemView(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.mcy_photomanager_item_select, this);
		
		imageView = (ImageView) findViewById(R.id.ivPhoto);
		checkBox = (CheckBox) findViewById(R.id.cbSelect);
		maskView = findViewById(R.id.maskView);
	}
	
	public void setMultSelect(boolean multSelect){
		this.multSelect = multSelect;
		if(this.multSelect){
			checkBox.setVisibility(View.VISIBLE);
		}else{
			checkBox.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Only ids above 0 are applied; 0 leaves the checkbox background as it is.
	 */
	public void setPickerBackground(int resourceId){
		pickerBackground = resourceId;
		if(pickerBackground > 0){
			checkBox.setBackgroundResource(pickerBackground);
		}
	}

	@Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
        
		// The width is used for both sides, so the cell always comes out square.
		setMeasuredDimension(
			getDefaultSize(0,widthMeasureSpec),
			getDefaultSize(0,heightMeasureSpec)
		);
		int width = getMeasuredWidth();
		int spec = MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY);
		super.onMeasure(spec,spec);
	}
}
