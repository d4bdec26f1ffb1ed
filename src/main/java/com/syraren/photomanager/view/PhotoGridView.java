/*
 * Shows a list of RemotePhoto items in a RecyclerView grid through a PhotoGridAdapter, three
 * columns by default. setPhotoList hands the same list object to the adapter, and
 * setPhotoGridViewListener passes the click listener on to it. onMeasure lets the height grow to
 * fit every row.
 */
package com.syraren.photomanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.syraren.photomanager.adapter.PhotoGridAdapter;
import com.syraren.photomanager.model.RemotePhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * 以网格展示远程图片
 *
 */
public class PhotoGridView extends RecyclerView {
	
	private List<RemotePhoto> photoList;
	private PhotoGridAdapter adapter;
	private PhotoGridViewListener listener;
	
	/**
	 * Gap in pixels on the left and bottom of each item; the decoration reads it at each layout,
	 * so setMargin takes effect at the next one.
	 */
	private int margin;
	
	private int rowCount = 3;

	public PhotoGridView(Context context) {
		super(context);
		photoList = new ArrayList<RemotePhoto>();
		margin = 0;
		initView();
	}

	public PhotoGridView(Context context,AttributeSet attrs) {
		super(context,attrs);
		photoList = new ArrayList<RemotePhoto>();
		margin = 0;
		initView();
	}

	public PhotoGridView(Context context,AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
		photoList = new ArrayList<RemotePhoto>();
		margin = 0;
		initView();
	}
	
	public void setMargin(int m){
		margin = m;
	}
	
	public void setPhotoGridViewListener(PhotoGridViewListener pl){
		this.listener = pl;
		adapter.listener = pl;
	}
	
	public void setRow(int rowCount) {
		this.rowCount = rowCount;
		// Changes the span count in place when the layout manager is a grid, then rebinds every
		// item.
		if (getLayoutManager() instanceof GridLayoutManager) {
			((GridLayoutManager) getLayoutManager()).setSpanCount(rowCount);
		}
		adapter.notifyDataSetChanged();
    }
	
	public List<RemotePhoto> getPhotoList() {
		return photoList;
	}

	public void setPhotoList(List<RemotePhoto> photoList) {
		// The view and the adapter share this list object afterwards.
		this.photoList = photoList;
		adapter.photos = photoList;
		adapter.notifyDataSetChanged();
	}

	private void initView() {
		
    	adapter = new PhotoGridAdapter(getContext());
        setAdapter(adapter);
        
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),rowCount);
        setItemAnimator(new DefaultItemAnimator());
        setLayoutManager(layoutManager);
        
        addItemDecoration(new ItemDecoration() {
            @Override
            public final void onDraw(Canvas c,RecyclerView parent,State state) {
                super.onDraw(c,parent,state);
            }
            @Override
            public final void onDrawOver(Canvas c,RecyclerView parent,State state) {
                super.onDrawOver(c,parent,state);
            }
            @Override
            public final void getItemOffsets(Rect outRect,View view,RecyclerView parent,State state) {
            	outRect.set(margin,0,0,margin);
            }
        });
    }
	
	@Override
	public void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
		 // MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is about the
		 // largest size it can carry; with AT_MOST, the height is bounded only by the content.
		 final int expandSpec = MeasureSpec.makeMeasureSpec(
		            Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
		        super.onMeasure(widthMeasureSpec,expandSpec);
	}
	
	public interface PhotoGridViewListener {
		public void onItemClick(int index);
	}
}
