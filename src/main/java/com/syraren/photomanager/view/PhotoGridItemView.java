/*
 * A square grid cell holding an image loaded through Glide and a wheel progress indicator, both
 * taken from the inflated layout.
 */
package com.syraren.photomanager.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.syraren.photomanager.R;

/**
 * 网格中的图片项，带进度显示
 *
 */
public class PhotoGridItemView extends RelativeLayout {
	private ImageView imageView;
	private WheelProgress wheelProgress;


	public PhotoGridItemView(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.mcy_photo_manager_photo_grid_item, this);

		imageView = (ImageView) findViewById(R.id.ivPhoto);
		wheelProgress = (WheelProgress) findViewById(R.id.wheelProgress);
	}

	public final void loadImage(String uri) {
	    Glide.with(getContext()).load(uri).into(imageView);
	}
	
	/**
	 * The wheel is hidden once progress reaches 1 and shown below that; the value is passed on
	 * either way.
	 */
	public void setProgress(float progress){
		if(progress >= 1){
			wheelProgress.setVisibility(View.GONE);
		}else{
			wheelProgress.setVisibility(View.VISIBLE);
		}
		wheelProgress.setProgress(progress);
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
		
		// The measured width becomes both sides, so a cell 270 wide lays out its children at 270
		// by 270.
		setMeasuredDimension(
			getDefaultSize(0,widthMeasureSpec),
			getDefaultSize(0,heightMeasureSpec)
		);
		int width = getMeasuredWidth();
		int spec = MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY);
		super.onMeasure(spec,spec);
			
	}


	public WheelProgress getWheelProgress() {
		return wheelProgress;
	}

	public ImageView getImageView() {
		return imageView;
	}
	

	
}
