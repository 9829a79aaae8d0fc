/*
 * Walks the app screen by screen: launch resolves the LAUNCHER activity, builds it, waits for it
 * to start another, records the screen, then repeats with that started intent. dump prints a view
 * and its children depth-first, two spaces of indent per level.
 */
package com.solbedor.mycounty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbedor.mycounty.activity.WelcomeActivity;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: the stub server in-process behind the proxy settings, then the manifest's LAUNCHER
 * activity under Robolectric, following each activity it starts. Prints every screen's view tree and
 * writes target/screen-N-Name.png. Not a *Test class, so plain `mvn test` skips it.
 * Usage: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        TestUtil.server();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new AssertionError("no LAUNCHER activity in the manifest");
        // Only the first matching activity is used when the manifest lists several.
        intent.setClassName(app.getPackageName(), found.get(0).activityInfo.name);
        // Ends when a screen starts nothing or after the fifth screen, so screens that start each
        // other cannot loop forever.
        for (int n = 1; intent != null && n <= 5; n++) {
            String name = intent.getComponent().getClassName();
            System.out.println("== screen " + n + ": " + name);
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            Intent[] next = new Intent[1];
            // This three-second deadline ends the wait for a screen that starts nothing, well
            // before TestUtil.waitUntil's own ten-second timeout would fail the test.
            long deadline = System.currentTimeMillis() + 3000;
            // The condition stores any started intent in next[0] as it polls; a one-slot array
            // because the lambda cannot assign a local.
            TestUtil.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                    || System.currentTimeMillis() > deadline);
            View root = activity.getWindow().getDecorView();
            dump(root, "");
            // createBitmap rejects a zero width or height, so a window that was never laid out
            // still gets a 1x1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String file = "target/screen-" + n + "-" + activity.getClass().getSimpleName() + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote " + file);
            // Only when the welcome screen started nothing by itself within the deadline.
            if (next[0] == null && activity instanceof WelcomeActivity) {
                // The guide waits for a person: page to its last image and tap its button.
                ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
                activity.findViewById(R.id.go).performClick();
                next[0] = shadowOf(app).getNextStartedActivity();
            }
            // A null here ends the loop.
            intent = next[0];
        }
    }

    private static void dump(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            // An id without a resource entry name is printed without its id instead of stopping
            // the dump.
            try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException ignored) { }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + " [" + v.getWidth() + "x" + v.getHeight()
                + (v.getVisibility() == View.VISIBLE ? "" : " hidden") + "]");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
