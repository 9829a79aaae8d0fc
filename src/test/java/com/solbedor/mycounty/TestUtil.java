package com.solbedor.mycounty;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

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
}
