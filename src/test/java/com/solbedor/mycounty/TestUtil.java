package com.solbedor.mycounty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.SpUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;
import stubserver.StubServer;

/** Shared test steps: the stub server behind the proxy settings, and waiting for a reply's effect. */
public final class TestUtil {
    private TestUtil() {
    }

    public static StubServer server() {
        try {
            // ButterKnife's click debounce is static and re-arms only through the main looper; a test that
            // ended right after a bound click would leave every later test's clicks ignored.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return StubServer.startAsProxy();
    }

    /** Idles the paused main looper until the condition holds (Retrofit posts its callbacks there). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the mobile in on the stub (adding the account when new) and puts its token in Constants. */
    public static Store.Account login(String mobile) {
        Store store = server().store;
        synchronized (store) {
            Store.Account a = store.accounts.computeIfAbsent(mobile, m -> new Store.Account());
            a.mobile = mobile;
            Constants.token = store.newToken(a);
            return a;
        }
    }

    /** As {@link #login}, and saves the token where the app keeps it between starts. */
    public static Store.Account loginAndSave(String mobile) {
        Store.Account a = login(mobile);
        SpUtils.SaveString(RuntimeEnvironment.getApplication(), "sp_token_name", Constants.token);
        return a;
    }

    /** Posts a form with the current token straight to the stub server; answers the reply's body. */
    public static String post(String path, String form) {
        try {
            URL url = new URL("http://127.0.0.1:" + server().port() + "/" + path);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("token=" + Constants.token + "&" + form).getBytes(StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The stub's own handler of a path, to wrap in a test's {@code server().on(path, …)} and put back after. */
    @SuppressWarnings("unchecked")
    public static Function<StubServer.Req, Object> route(String path) {
        return ((Map<String, Function<StubServer.Req, Object>>) ReflectionHelpers.getField(server(), "routes")).get(path);
    }

    /** Clicks a view and idles the main looper (which also re-arms ButterKnife's click debounce). */
    public static void tap(View v, int id) {
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    public static void waitToast(String text) {
        waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The text of the QR code a view shows as drawn on screen, or null while it shows none (native graphics only). */
    public static String qrText(View v) {
        if (v.getWidth() == 0 || v.getHeight() == 0) return null;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
