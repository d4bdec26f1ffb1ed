/*
 * Backs a RecyclerView of local photos, where each cell has a checkbox and selections are kept in
 * selectedPhotos up to maxCount. Once the limit is reached, every unselected cell shows a mask.
 * The whole list is redrawn when the count reaches the limit or drops below it. Thumbnails load
 * through Glide from file paths and reload only when a holder's photo changes. isSelected also
 * swaps matching selected entries for the instance being bound.
 */
package com.syraren.photomanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.syraren.photomanager.R;
import com.syraren.photomanager.model.LocalPhoto;
import com.syraren.photomanager.view.PhotoItemView;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerAdapter extends RecyclerView.Adapter {

    private Context context;

    public PhotoPickListener listener;

    public int pickerBackground;

    /**
     * Passed to each cell on every bind, so changing it takes effect at the next redraw.
     */
    public boolean multSelect = true;

    /**
     * Upper bound on selectedPhotos; reaching it masks the unselected cells.
     */
    public int maxCount = 9;

    /**
     * -1 means no placeholder is set when a cell is created.
     */
    public int placeholderRes = -1;


    public List<LocalPhoto> photos = new ArrayList<>();

    /**
     * Entries are matched by originalId, not by equals, when cells are bound.
     */
    public List<LocalPhoto> selectedPhotos = new ArrayList<>();

    public PhotoPickerAdapter(Context context) {
        super();
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        PhotoItemView itemView = new PhotoItemView(context);
        if (placeholderRes != -1) {
            itemView.imageView.setImageResource(placeholderRes);
        }
        itemView.setPickerBackground(pickerBackground);
        return new NViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NViewHolder viewHolder = (NViewHolder) holder;
        final LocalPhoto photo = photos.get(position);

        // 仅在图片变化时重新加载缩略图
        PhotoItemView photoItem = viewHolder.photoItem;
        // Reloads only when the holder's photo differs by equals. Rebinding the same photo
        // therefore keeps its thumbnail instead of flashing the placeholder.
        if (photoItem.photo != null) {
            if (!photoItem.photo.equals(photo)) {
                photoItem.imageView.setImageResource(R.mipmap.com_syraren_mcy_placeholder);
                photoItem.photo = photo;
                Glide.with(photoItem.getContext()).load("file://" + photo.getThumbnailPath()).into(photoItem.imageTarget);
            }
        } else {
            photoItem.photo = photo;
            Glide.with(photoItem.getContext()).load("file://" + photo.getThumbnailPath()).into(photoItem.imageTarget);
        }
        // The listener is cleared before the check state is reset. Otherwise setChecked on a
        // recycled holder would fire onPhotoPicked for the previous binding.
        viewHolder.photoItem.checkBox.setOnCheckedChangeListener(null);
        viewHolder.photoItem.checkBox.setChecked(false);
        viewHolder.photoItem.setMultSelect(multSelect);
        viewHolder.photoItem.maskView.setVisibility(View.GONE);

        if (isSelected(photo)) {
            viewHolder.photoItem.checkBox.setChecked(true);
        } else {
            viewHolder.photoItem.checkBox.setChecked(false);
            // With maxCount 9 and 9 photos selected, every unselected cell gets the mask.
            if (selectedPhotos.size() >= maxCount) {
                viewHolder.photoItem.maskView.setVisibility(View.VISIBLE);
            }
        }

        viewHolder.photoItem.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // CheckBox toggles itself before onClick runs, so isChecked is already the new
                // state.
                if (checkBox.isChecked()) {
                    if (selectedPhotos.size() < maxCount) {
                        selectedPhotos.add(photo);
                    } else {
                        // At the limit the toggle is undone; this setChecked still fires
                        // onCheckedChanged and so onPhotoPicked.
                        checkBox.setChecked(false);
                    }
                    //刷新遮罩状态
                    if (selectedPhotos.size() == maxCount) {
                        // Redraws everything when the count reaches maxCount, for example on the
                        // 9th pick, so the other cells get their mask.
                        notifyDataSetChanged();
                    }

                } else {
                    // Removal uses equals, while isSelected keeps list entries as the bound
                    // instances so this can match.
                    selectedPhotos.remove(photo);
                    //刷新遮罩状态
                    if (selectedPhotos.size() < maxCount) {
                        // Runs on every removal that leaves fewer than maxCount, which clears any
                        // masks.
                        notifyDataSetChanged();
                    }
                }
            }
        });

        viewHolder.photoItem.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    // Called on every check change, both checking and unchecking, with the photo
                    // at the bound position.
                    listener.onPhotoPicked(photos.get(position));
                }
            }


        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPhotoClicked(photos.get(position));
                }
            }
        });

    }

    private boolean isSelected(LocalPhoto photo) {
        boolean selected = false;
        for (LocalPhoto selectedPhoto : selectedPhotos) {
            // On a match, the bound instance takes the selected entry's upload progress and
            // original path. It then replaces that entry, which moves it to the end of
            // selectedPhotos.
            if (selectedPhoto.getOriginalId() == photo.getOriginalId()) {
                selected = true;
                photo.setUploadProgress(selectedPhoto.getUploadProgress());
                photo.setOriginalPath(selectedPhoto.getOriginalPath());
                // Changing the list inside the for-each works only because break follows at once;
                // iterating further would throw ConcurrentModificationException.
                selectedPhotos.remove(selectedPhoto);
                selectedPhotos.add(photo);
                break;
            }
        }
        return selected;
    }

    static class NViewHolder extends RecyclerView.ViewHolder {
        PhotoItemView photoItem;

        public NViewHolder(PhotoItemView itemView) {
            super(itemView);
            photoItem = itemView;
        }
    }
}
