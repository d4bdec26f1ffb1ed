/*
 * Renders a view into a bitmap and writes bitmaps to files. saveBitmap turns a path into a File,
 * then saveBitmapToFile checks that the bitmap has a nonzero size. prepareFile then deletes any
 * old file and creates a fresh one along with its parent folders. The bitmap is compressed into
 * that file at full quality and the stream is closed, and any failing step yields false.
 */
package com.syraren.mcy.patriarch.module.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具包
 */
public final class ImageUtils {

    /**
     * 获取一个视图的Bitmap
     *
     * @param view 视图
     * @return Bitmap
     */
    public static Bitmap captureView(View view) {
        if (null == view) {
            return null;
        }
        // The view must already be laid out with nonzero width and height, since
        // Bitmap.createBitmap rejects zero dimensions.
        Bitmap ret = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ret);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            // A view without a background gets a fixed opaque fill first, so the capture has no
            // transparent areas behind the content.
            canvas.drawColor(0xFF39C99C);
        }
        // Drawn after the background so the view's own content lies on top of it.
        view.draw(canvas);
        return ret;
    }

    /**
     * 保存Bitmap到文件中
     *
     * @param src    源图片
     * @param file   要保存到的文件
     * @param format 格式
     * @return true: 成功 false: 失败
     */
    private static boolean saveBitmapToFile(Bitmap src, File file, Bitmap.CompressFormat format) {
        if (isEmptyBitmap(src) || !prepareFile(file)) {
            return false;
        }
        BufferedOutputStream bos = null;
        boolean ret = false;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the highest setting, and lossless formats such as PNG ignore it.
            ret = src.compress(format, 100, bos);
            // 如果没有被回收则销毁
            if (!src.isRecycled()) {
                // The source bitmap is recycled once compress returns, even if it returned false,
                // so callers must not draw it afterwards; if opening the stream throws, the bitmap
                // is left untouched.
                src.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭OutputStream
            closeQuietly(bos);
        }
        return ret;
    }

    /**
     * 路径转换为文件对象，路径为null或只含空白时返回null
     *
     * @param filePath 文件路径
     * @return 文件对象
     */
    private static File path2File(String filePath) {
        // Null or whitespace-only paths give null, which prepareFile then rejects.
        if (filePath == null) return null;
        for (int i = 0; i < filePath.length(); i++) {
            if (!Character.isWhitespace(filePath.charAt(i))) {
                return new File(filePath);
            }
        }
        return null;
    }

    /**
     * 保存Bitmap到文件中
     *
     * @param src      源图片
     * @param filePath 要保存到的文件路径
     * @param format   格式
     * @return true: 成功 false: 失败
     */
    public static boolean saveBitmap(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        return saveBitmapToFile(src, path2File(filePath), format);
    }

    /**
     * Bitmap是否为空
     */
    private static boolean isEmptyBitmap(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * 准备文件对象
     *
     * @param file 文件
     * @return true: 成功 false: 失败
     */
    private static boolean prepareFile(File file) {
        // An existing file is deleted first, and if that delete fails nothing is written.
        if (file == null || file.exists() && !file.delete()) {
            return false;
        }
        boolean result = false;
        File dir = file.getParentFile();
        // A path with no parent, such as a bare "a.png", has a null parent and fails here;
        // otherwise the parent must already be a directory or be created.
        if (dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs())) {
            try {
                result = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 关闭IO
     *
     * @param closeables closeables IO
     */
    private static void closeQuietly(Closeable... closeables) {
        for (Closeable cb : closeables) {
            if (cb == null) {
                continue;
            }
            try {
                cb.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
