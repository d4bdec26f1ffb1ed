/*
 * Reads images from the external MediaStore image table and turns them into LocalPhoto objects.
 * listPhotos walks a page of rows sorted by date taken. It looks up each photo's mini thumbnail
 * with a second query and drops rows whose file is not a regular file on disk. getPhotoByUri reads
 * only the first row behind a given Uri, and also fills width, height and an EXIF rotation taken
 * through readOrientation. Both methods read columns by position, so they depend on the order of
 * projection.
 */
package com.syraren.photomanager.help;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.syraren.photomanager.model.LocalPhoto;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocalPhotoHelper {
	
	/**
	 * Column order matters: callers read index 0 as the image id, 1 as its file path, and 5 and 6
	 * as width and height.
	 */
	public static final String[] projection = new String[]{

        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.ORIENTATION,
        MediaStore.Images.Thumbnails._ID,
        MediaStore.Images.Thumbnails.DATA,
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT
	};
	
    /**
     * Returns an empty list when the query yields no cursor. A pageSize above zero with a
     * pageIndex of zero or more pages the result; any other pair returns every row.
     */
    public static List<LocalPhoto> listPhotos(Context context,boolean descending,int pageSize,int pageIndex) {

    	List<LocalPhoto> list = new ArrayList<LocalPhoto>();
    	ContentResolver resolver = context.getContentResolver();
    	String limitString = "";
    	
    	if(pageSize > 0 && pageIndex >= 0) {
    		
    		// The clause is appended to the sort order argument. For pageSize 32 and pageIndex 2
    		// with descending set, the order becomes DATE_TAKEN followed by " DESC  limit 32
    		// offset 64".
    		StringBuilder limit	= new StringBuilder();
    		limit	
    			.append("  limit ")
    			.append(pageSize)
    			.append(" offset ")
    			.append(pageIndex * pageSize);
    		
    		// 此处为sqlite分页的limit
    		limitString = limit.toString();
    	}
    	
    	Cursor cursor = resolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projection,
				null,
				null,
				MediaStore.Images.Media.DATE_TAKEN + (descending?" DESC":"") + limitString
		);
    	
    	if(cursor != null) {
    		while(cursor.moveToNext()) {
    			
    			long originalId = cursor.getLong(0);
    			String originalPath = cursor.getString(1);
    			
    			// One extra query per row; when no mini thumbnail is found, the id stays 0 and the
    			// path stays empty.
    			Cursor cursorThumb = MediaStore.Images.Thumbnails.queryMiniThumbnail(resolver,originalId,MediaStore.Images.Thumbnails.MINI_KIND,new String[]{
    					MediaStore.Images.Thumbnails._ID,MediaStore.Images.Thumbnails.DATA});
    			
    			String thumbnailPath = "";
    			int thumbnailId = 0;
    			
    			if(cursorThumb != null) {
    				if(cursorThumb.moveToFirst()) {
    					thumbnailPath = cursorThumb.getString(cursorThumb.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA));
    					thumbnailId = cursorThumb.getInt(0);
    				}
    				cursorThumb.close();
    			}
    			
    			// Rows whose path is not an existing regular file are skipped, so a page can hold
    			// fewer than pageSize photos.
    			File file = new File(originalPath);
    			if(file.isFile() == false) {
    				continue;
    			}
    			if(file.exists() == false) {
    				continue;
    			}
    			
    			LocalPhoto photo = new LocalPhoto();
    			photo.setOriginalId(originalId);
    			photo.setThumbnailId(thumbnailId);
    			// Size is fixed at 100 by 100 here; only getPhotoByUri reads the width and height
    			// columns.
    			photo.setWidth(100);
    			photo.setHeight(100);
    			photo.setOriginalPath(originalPath);
    			photo.setThumbnailPath(thumbnailPath);
    			
    			list.add(photo);
    		}
    		
    		cursor.close();
    	}
    	return list;
	}
 
    //根据图片路径返回图片的旋转属性
    private static int readOrientation(String path) {
    	// Maps the EXIF orientation tag to degrees: 90, 180 or 270. A file that cannot be opened,
    	// or any other tag value including flips, gives 0, the value of ORIENTATION_UNDEFINED.
    	ExifInterface exifInterface = null;
	      try {
	          exifInterface = new ExifInterface(path);
	      } catch (IOException e) {
	          e.printStackTrace();
	      }

	      if (exifInterface == null) {
	          return 0;
	      }

	      switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
	          case ExifInterface.ORIENTATION_ROTATE_90:
	              return 90;
	          case ExifInterface.ORIENTATION_ROTATE_180:
	              return 180;
	          case ExifInterface.ORIENTATION_ROTATE_270:
	              return 270;
	          default:
	              return ExifInterface.ORIENTATION_UNDEFINED;
	      }
    	  
    }
    
    /**
     * Returns null when the query gives no cursor or no rows; otherwise only the first row counts,
     * with rows sorted newest first by date taken.
     */
    public static LocalPhoto getPhotoByUri(Context context,Uri uri) {
    	
    	LocalPhoto result = null;
    	LocalPhoto photo = new LocalPhoto();
    	
    	Cursor cursor = context.getContentResolver().query(
    			uri,
				projection,
				null,
				null,
				MediaStore.Images.Media.DATE_TAKEN + " DESC");
    	
    	if(cursor != null) {
    		if(cursor.moveToFirst()) {
    			
    			int originalId = cursor.getInt(0);
    			String originalPath = cursor.getString(1);
    			int thumbnailId = 0;
    			String thumbnailPath = "";
    			Cursor cursorThumb = MediaStore.Images.Thumbnails.queryMiniThumbnail(context.getContentResolver(),originalId,MediaStore.Images.Thumbnails.MINI_KIND,new String[]{
    					MediaStore.Images.Thumbnails._ID,MediaStore.Images.Thumbnails.DATA});
    			if(cursorThumb != null) {
    				if(cursorThumb.moveToFirst()) {
    					thumbnailPath = cursorThumb.getString(cursorThumb.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA));
    					thumbnailId = cursorThumb.getInt(0);
    				}
    				cursorThumb.close();
    			}
    			int width = cursor.getInt(5);
    			int height = cursor.getInt(6);
    			
    			photo.setOriginalId(originalId);
    			photo.setThumbnailId(thumbnailId);
    			photo.setWidth(width);
    			photo.setHeight(height);
    			photo.setOriginalPath(originalPath);
    			photo.setThumbnailPath(thumbnailPath);
    			// Orientation is read from the EXIF data of the file at thumbnailPath, the mini
    			// thumbnail found above.
    			photo.setOrientation(readOrientation(thumbnailPath));
    			result = photo;
    		}
    		cursor.close();
    	}
    	return result;
    }
}
