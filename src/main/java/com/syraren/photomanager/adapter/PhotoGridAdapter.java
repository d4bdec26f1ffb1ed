/*
 * Shows a list of RemotePhoto items as a grid of PhotoGridItemView cells, each loading the photo's
 * minimum-size picture. A tap forwards the cell's position to the PhotoGridView listener. Callers
 * fill the public photos list and listener directly, and the adapter reads them on each bind.
 */
package com.syraren.photomanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.syraren.photomanager.model.RemotePhoto;
import com.syraren.photomanager.view.PhotoGridItemView;
import com.syraren.photomanager.view.PhotoGridView;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter {

    private Context context;

    public PhotoGridView.PhotoGridViewListener listener;

    /**
     * Not observed by the adapter; after changing it, callers must call a notify method so the
     * grid redraws.
     */
    public List<RemotePhoto> photos = new ArrayList<>();

    public PhotoGridAdapter(Context context) {
        super();
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        PhotoGridItemView itemView = new PhotoGridItemView(context);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        RemotePhoto photo = photos.get(position);

        // A recycled cell gets a new image request on every bind, replacing the previous photo's
        // picture.
        photoViewHolder.gridItem.loadImage(photo.getMinPic());

        photoViewHolder.gridItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position from this bind call, an index into photos.
                    listener.onItemClick(position);
                }
            }
        });
    }


    /**
     * Caches the item view, typed, so binding needs no cast of itemView.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        PhotoGridItemView gridItem;

        public PhotoViewHolder(PhotoGridItemView itemView) {
            super(itemView);
            gridItem = itemView;
        }
    }
}
