/*
 * Shows short toasts at the center, top or bottom of the screen through one shared Toast that the
 * first call creates and every later call reuses. Each call only swaps the text and position of
 * that instance and shows it again, so back-to-back calls update a single toast rather than
 * building new ones.
 */
package com.solbedor.mycounty.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Created lazily by whichever method runs first, from the application context, so the static
     * field does not hold the calling Activity.
     */
    private static Toast mToast;

    public static void showCenter(Context context, CharSequence str) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), str,
                    Toast.LENGTH_SHORT);
        } else {
            mToast.setText(str);
        }
        // Gravity is set on every call because the shared toast keeps the last position used;
        // without this a centered message after showBottom would still appear at the bottom.
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public static void showCenter(Context context, int resId) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), resId,
                    Toast.LENGTH_SHORT);
        } else {
            mToast.setText(resId);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public static void showBottom(Context context, CharSequence str) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), str,
                    Toast.LENGTH_SHORT);
        } else {
            mToast.setText(str);
        }
        mToast.setGravity(Gravity.BOTTOM, 0, 50);
        mToast.show();
    }

    public static void showTop(Context context, CharSequence str) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), str,
                    Toast.LENGTH_SHORT);
        } else {
            mToast.setText(str);
        }
        mToast.setGravity(Gravity.TOP, 0, 50);
        mToast.show();
    }

    public static void showCenterNoNet(Context context) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), "网络已断开，请检查网络！",
                    Toast.LENGTH_SHORT);
        } else {
            mToast.setText("网络已断开，请检查网络！");
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
}
