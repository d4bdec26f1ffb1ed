/*
 * Shows an upload grid where position 0 is an add cell and photos follow it, shifted by one. The
 * add cell hides the progress wheel, shows the default or configured camera icon, and reports taps
 * through onAddClick. Every other cell loads its photo's thumbnail and shows its upload progress.
 * Holders are recycled across both kinds of cell, so each bind resets the click listener.
 */
package com.syraren.photomanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.syraren.photomanager.R;
import com.syraren.photomanager.model.LocalPhoto;
import com.syraren.photomanager.view.PhotoGridItemView;

import java.util.ArrayList;
import java.util.List;

public class UploadGridAdapter extends RecyclerView.Adapter {

    private Context context;

    public UploadGridViewListener listener;

    public List<LocalPhoto> photos = new ArrayList<>();

    /**
     * -1 selects the built-in camera icon.
     */
    public int cameraIconRes = -1;


    public UploadGridAdapter(Context context) {
        super();
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // One extra slot for the add cell, so an empty photos list still shows one cell.
        return photos.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        PhotoGridItemView itemView = new PhotoGridItemView(context);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        if (position == 0) {
            // Hidden on the add cell, which has no upload progress to show.
            photoViewHolder.gridItem.getWheelProgress().setVisibility(View.GONE);
            if (cameraIconRes == -1) {
                photoViewHolder.gridItem.getImageView().setImageResource(R.mipmap.com_photomanager_camera_icon);
            } else {
                photoViewHolder.gridItem.getImageView().setImageResource(cameraIconRes);
            }
            photoViewHolder.gridItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }

            });
        } else {
            // Position 1 maps to photos[0], because position 0 holds the add cell.
            LocalPhoto photo = photos.get(position - 1);

            photoViewHolder.gridItem.loadImage(photo.getThumbnailPath());

            // Each bind sets the wheel from the photo's stored upload progress; the adapter does
            // not observe later changes to that value.
            photoViewHolder.gridItem.setProgress(photo.getUploadProgress());

            // Replaces any add-cell listener left on a recycled holder, so tapping a photo does
            // not trigger onAddClick.
            photoViewHolder.gridItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }

    }


    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        PhotoGridItemView gridItem;

        public PhotoViewHolder(PhotoGridItemView itemView) {
            super(itemView);
            gridItem = itemView;
        }
    }


    /**
     * 上传到相册表格被监听事件
     */
    public interface UploadGridViewListener {
        //点击首格拍照图标时回调
        void onAddClick();
    }

}
