/*
 * Shows local photos in a RecyclerView grid backed by a PhotoPickerAdapter and loads them page by
 * page, newest first. loadPage counts a pending load, runs LocalPhotoHelper.listPhotos on a
 * LoadThread, and posts the result back to the UI thread. There the photos are appended to the
 * adapter's list and the pending count drops. When scrolling stops on the last item with no load
 * pending, the next page is requested. pageIndex starts at -1, so the first loadNextPage fetches
 * page 0.
 */
package com.syraren.photomanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.syraren.photomanager.adapter.PhotoLoadListener;
import com.syraren.photomanager.adapter.PhotoPickListener;
import com.syraren.photomanager.adapter.PhotoPickerAdapter;
import com.syraren.photomanager.help.LocalPhotoHelper;
import com.syraren.photomanager.model.LocalPhoto;

import java.util.List;

/**
 * 用于展示本地图片和图片选择
 * 滚动到最后一张图片时，自动加载下一页图片
 */
public class PhotoAlbumView extends RecyclerView {
	
    private PhotoPickerAdapter adapter;
    private PhotoLoadListener loadListener;
    private PhotoPickListener pickListener;
    
    /**
     * Number of grid columns, passed as the GridLayoutManager span count.
     */
    private int rowCount = 4;
    private int pageSize = 32;
    /**
     * Last page requested; every request increments it before loading.
     */
    private int pageIndex = -1;
    /**
     * Loads started but not yet appended; raised on the caller's thread and lowered in the posted
     * runnable on the UI thread.
     */
    private int pendingLoads = 0;
    
    public PhotoAlbumView(Context context) {
        super(context);
        initView();
    }

    public PhotoAlbumView(Context context,AttributeSet attrs) {
        super(context,attrs);
        initView();
    }

    public PhotoAlbumView(Context context,AttributeSet attrs,int defStyle) {
        super(context,attrs,defStyle);
        initView();
    }
    
    public void setPageSize(int pageSize){
    	this.pageSize = pageSize;
    }
    public PhotoLoadListener getPhotoLoadListener() {
		return loadListener;
	}
    public void setPhotoLoadListener(PhotoLoadListener loadListener) {
		this.loadListener = loadListener;
	}
    public void setPlaceholderReseId(int id){
    	if(adapter != null){
    		adapter.placeholderRes = id;
    	}
    }
    
    public void setMaxSelectedCount(int count){
    	// These setters write adapter fields directly; only setMultSelect also asks the adapter to
    	// rebind its items.
    	adapter.maxCount = count;
    }
    public void setMultSelect(boolean isMultSelect){
    	adapter.multSelect = isMultSelect;
    	adapter.notifyDataSetChanged();
    }
    public void setPickerBackgroundSource(int id){
    	adapter.pickerBackground = id;
    }
    
	public void setPhotoPickListener(PhotoPickListener pickListener) {
		this.pickListener = pickListener;
	}

    private void initView() {

    	adapter = new PhotoPickerAdapter(getContext());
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
            	// Leaves a 2 pixel gap on the left and bottom of every item.
            	outRect.set(2,0,0,2);
            }
        });
        
        addOnScrollListener(new OnScrollListener() {
			
        	@Override
            public final void onScrollStateChanged(RecyclerView recyclerView,int newState) {
				super.onScrollStateChanged(recyclerView,newState);
				// The cast holds because GridLayoutManager extends LinearLayoutManager.
				LinearLayoutManager linearManager = (LinearLayoutManager)recyclerView.getLayoutManager();
				
				if(newState == RecyclerView.SCROLL_STATE_IDLE) {
			    	int lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
			    	RecyclerView.Adapter adapterChecked = recyclerView.getAdapter();
			    	int total = 0;
			    	if(adapterChecked != null) {
			    		total = adapterChecked.getItemCount();
			    	}
			    	// Example: with 64 photos loaded and position 63 the last visible one,
			    	// pageIndex goes to 2 and the load uses offset 64.
			    	if(lastVisibleItemPosition == (total -1) && pendingLoads == 0) {
			    		pageIndex ++;
			    		loadPage(pageSize,pageIndex);
			    	}
				}
			}

			@Override
            public final void onScrolled(RecyclerView recyclerView,int dx,int dy) {
                super.onScrolled(recyclerView,dx,dy);
            }
        });
    }
    
    
    public List<LocalPhoto> getSelectedList(){
    	// Returns the adapter's own list, so changes made through it alter the selection directly.
    	return adapter.selectedPhotos;
    }
    public void setSelectedList(List<LocalPhoto> selectedList){
    	if(selectedList != null){
    		adapter.selectedPhotos = selectedList;
    		adapter.notifyDataSetChanged();
    	}
    }
    
    /**
     * Unlike the scroll trigger, this does not check pendingLoads.
     */
    public final void loadNextPage(){
		pageIndex ++;
		loadPage(pageSize,pageIndex);
    }
    
    public final void loadPage(int pageSize,int pageIndex) {
    	
    	pendingLoads ++;
    	LoadThread thread = new LoadThread(pageSize,pageIndex);
    	thread.listener = new LoadThreadListener() {
			@Override
			public final void onLoaded(final List<LocalPhoto> photos) {
				// onLoaded runs on the worker thread, so the adapter is touched only inside this
				// posted runnable.
				post(new Runnable(){
					public void run() {
						pendingLoads --;
						adapter.listener = pickListener;
						List<LocalPhoto> photoList = adapter.photos;
						photoList.addAll(photos);
						adapter.photos = photoList;
						adapter.notifyDataSetChanged();
						
						if(loadListener != null){
							PhotoLoadListener listener = loadListener;
						}
					}
				});
			}
		};
		thread.start();
    }

    class LoadThread extends Thread {
    	private int pageSize;
    	private int pageIndex;
    	private boolean descending;
    	public LoadThreadListener listener;
    	
    	public LoadThread(int pageSize,int pageIndex){
			super();
			this.pageSize = pageSize;
			this.pageIndex = pageIndex;
			this.descending = true;
		}
		@Override
    	public void run(){
    			
    		// getContext() is the enclosing view's context; the query runs on this thread, off the
    		// UI thread.
    		List<LocalPhoto> photos = LocalPhotoHelper.listPhotos(
					getContext(),
					descending,
					pageSize,
					pageIndex
				);
    		
    		if(listener != null){
    			listener.onLoaded(photos);
    		}
    	}
    }
    
    interface LoadThreadListener {
    	public void onLoaded(List<LocalPhoto> photos);
    }
    
    public void setRow(int rowCount) {
    	this.rowCount = rowCount;
    	// A fresh GridLayoutManager replaces the old one, so the new column count applies at once.
    	setLayoutManager(new GridLayoutManager(getContext(),rowCount));
    }
}
