/*
 * Custom view that makes and paints a random text captcha. regenerate picks the characters, tilts,
 * colours and noise-line ends, stores them and asks for a redraw. onDraw only paints from that
 * stored state, so the picture stays the same across redraws until the next regenerate.
 */
package com.solbedor.mycounty.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * A local picture captcha: draws a random 4-character code with noise lines. Callers compare the
 * user's input with getCaptchaCode() and call regenerate() for a new code.
 */
public class CaptchaImageView extends View {
    /**
     * Leaves out 0, 1, i, l, o, I, L and O, which are easy to mistake for each other.
     */
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ";
    private static final int LENGTH = 4;
    private static final int LINES = 4;
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String code;
    /**
     * The first LENGTH colours are for characters and the rest for lines. lines holds x1, y1, x2,
     * y2 for each line as fractions of the view size.
     */
    private final int[] colors = new int[LENGTH + LINES];
    private final float[] angles = new float[LENGTH];
    private final float[] lines = new float[LINES * 4];

    public CaptchaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        regenerate();
    }

    public void regenerate() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
            // Each character is tilted by a whole angle from -20 to 20 degrees.
            angles[i] = random.nextInt(41) - 20;
        }
        for (int i = 0; i < colors.length; i++) {
            // Keeping every channel below 160 makes the colours dark against the light grey
            // background.
            colors[i] = Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
        }
        for (int i = 0; i < lines.length; i++) {
            lines[i] = random.nextFloat();
        }
        code = sb.toString();
        invalidate();
    }

    public String getCaptchaCode() {
        return code;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        canvas.drawColor(Color.rgb(238, 238, 238));
        paint.setTextSize(h * 0.6f);
        paint.setFakeBoldText(true);
        float cell = w / (float) LENGTH;
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(colors[i]);
            // For a 200 by 80 view, cells are 50 wide, text is 48 px and character i starts at 50i
            // + 12.5 on baseline 56.
            float x = cell * i + cell / 4, y = h * 0.7f;
            canvas.save();
            canvas.rotate(angles[i], x + cell / 4, y - h * 0.2f);
            canvas.drawText(code, i, i + 1, x, y, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINES; i++) {
            paint.setColor(colors[LENGTH + i]);
            canvas.drawLine(lines[i * 4] * w, lines[i * 4 + 1] * h, lines[i * 4 + 2] * w, lines[i * 4 + 3] * h, paint);
        }
    }
}
