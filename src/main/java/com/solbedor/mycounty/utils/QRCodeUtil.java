/*
 * Renders text as a QR code bitmap with ZXing and can stamp a logo in its centre.
 */
package com.solbedor.mycounty.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {
    /**
     * Square black-on-white QR code of size pixels, with logo drawn in the middle at logoPercent
     * of the side. High error correction keeps the code readable under the logo. Null when the
     * content cannot be encoded.
     */
    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap logo, float logoPercent) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A margin of 1 keeps a one-module quiet zone instead of the library's wider default
        // border.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // Asking for size by size lets the writer scale the modules, so the loop below reads
            // one matrix cell per output pixel.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Fills row by row: pixel (x, y) sits at y * size + x, the layout setPixels
                // expects with stride size.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            // With size 400 and logoPercent 0.2, half is 40, so the logo is scaled into the square
            // from 160 to 240 on both axes.
            int half = (int) (size * logoPercent / 2);
            Rect dst = new Rect(size / 2 - half, size / 2 - half, size / 2 + half, size / 2 + half);
            // A bitmap from createBitmap with a config is mutable, so a Canvas can draw on it; a
            // null source rect draws the whole logo.
            new Canvas(bitmap).drawBitmap(logo, null, dst, null);
        }
        return bitmap;
    }
}
