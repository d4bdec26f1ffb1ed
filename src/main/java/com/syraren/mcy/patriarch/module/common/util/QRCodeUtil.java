/*
 * Encodes text as a QR code bitmap with ZXing. createQRCode fixes UTF-8 text, the highest
 * error-correction level "H" and a margin of 2, and encodeQRCode turns the resulting bit matrix
 * into black and white pixels at the requested size. Empty text, a negative size or an encoding
 * failure all yield null.
 */
package com.syraren.mcy.patriarch.module.common.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 生成二维码
 */
public class QRCodeUtil {

    public static Bitmap createQRCode(String content, int width, int height) {
        return encodeQRCode(content, width, height, "UTF-8", "H", "2");
    }

    /**
     * 用字符串生成二维码
     *
     * @param content          二维码内容
     * @param width            二维码宽度，单位px
     * @param height           二维码高度，单位px
     * @param char_set         字符集
     * @param error_correction 容错级别
     * @param margin           空白边距
     * @return Bitmap
     */
    private static Bitmap encodeQRCode(String content, int width, int height, String char_set, String error_correction, String margin) {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(content))
            return null;
        if (width < 0 || height < 0)
            return null;
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();

            // An empty hint string is left out, so ZXing uses its own default for that hint.
            if (!TextUtils.isEmpty(char_set))
                hst.put(EncodeHintType.CHARACTER_SET, char_set);
            if (!TextUtils.isEmpty(error_correction))
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            if (!TextUtils.isEmpty(margin))
                hst.put(EncodeHintType.MARGIN, margin);

            QRCodeWriter writer = new QRCodeWriter();
            // A WriterException from the encoder is caught below and leaves bitmap null.
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hst);

            // Pixels are stored row by row at index y * width + x, so in a code 200 pixels wide
            // the point (3, 2) goes to 403. Set modules become opaque black and unset ones opaque
            // white.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y))
                        pixels[y * width + x] = 0xff000000;
                    else
                        pixels[y * width + x] = 0xffffffff;
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
