/*
 * Shrinks an image file on disk into a JPEG temp file. compressImageFile first reads only the
 * image bounds and uses calculateSampleSize to pick a downsampling factor. It then decodes the
 * subsampled bitmap and hands it to compressToTempFile. That method lowers JPEG quality until the
 * encoded bytes drop under the size limit, recycles the bitmap and writes the bytes to a new temp
 * file. A failed decode, an out-of-memory error or a write error yields null.
 */
package com.syraren.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * Aims for about 4M pixels after sampling. The size is the ceiling of
     * sqrt(width*height/4194304), rounded up to a power of two when it is 8 or less and to a
     * multiple of 8 above that. A 4000x3000 image gives ceil(1.69)=2, and a raw result of 10
     * becomes 16. It never returns less than 1, because i starts at 1.
     */
    private static int calculateSampleSize(BitmapFactory.Options options) {
        int targetSize = 4 * 1024 * 1024;
        int maxSize = 8;
        int size = (int) Math.ceil(Math.sqrt((double) options.outWidth * options.outHeight / targetSize));
        if (size > 8) {
            size = (size + maxSize - 1) / maxSize * maxSize;
        } else {
            int i = 1;
            while (i < size) {
                i <<= 1;
            }
            size = i;
        }
        return size;
    }

    private static File compressToTempFile(Bitmap bitmap) {
        int IMAGE_MAX_MEMORY = 1;
        FileOutputStream fos = null;
        File file = null;
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compress image to lower quality scale 1 - 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Integer division means the loop runs while the JPEG is at least 2 MB (2097152 bytes).
        // Quality steps through 100, 90, ..., 10, 0 and is then pinned at 1.
        while (baos.toByteArray().length / 1024 / 1024 > IMAGE_MAX_MEMORY) { //循环判断如果压缩后图片是否大于1MB,大于继续压缩
            baos.reset(); // 重置baos即clear
            quality -= 10;// 每次都减少10
            if (quality < 0) {
                quality = 1;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 这里压缩quality%，把压缩后的数据存放到baos中
            new StringBuilder().append(baos.toByteArray().length / 1024 / 1024).append("   size:").append(IMAGE_MAX_MEMORY).append("  quality:").append(quality);
        }
        // The caller's bitmap is recycled here, so it must not be drawn or reused after this call.
        bitmap.recycle();
        try {
            file = File.createTempFile("image_update_" + System.currentTimeMillis(), ".tmp");
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the partial temp file is deleted and null is returned.
            if (file != null) {
                file.delete();
            }
            file = null;
        } finally {
            try {
                baos.close();
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static File compressImageFile(String source) {
        File compressImageFile = null;
        Bitmap bmpSource = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels. It must
        // run before calculateSampleSize and be switched off before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        options.inSampleSize = calculateSampleSize(options);
        options.inJustDecodeBounds = false;
        try {
            bmpSource = BitmapFactory.decodeFile(source, options);
            if (bmpSource != null) {
                compressImageFile = compressToTempFile(bmpSource);
            }
        } catch (OutOfMemoryError e) {
        }
        return compressImageFile;
    }
}
