/*
 * Checks the first-run guide: three pages with one dot each, and the go button shown only on the
 * last page. A tap on it opens the main screen, saves isWelcome as true and closes the guide.
 */
package com.solbedor.mycounty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void guidePagesThreeImagesAndTheLastPagesButtonOpensMain() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        RadioGroup dots = activity.findViewById(R.id.dian);
        View go = activity.findViewById(R.id.go);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertEquals(View.GONE, go.getVisibility());
        // The order visits the last page, leaves it backwards and returns, so the button must
        // appear, hide and appear again.
        for (int page : new int[]{1, 2, 0, 2}) {
            pager.setCurrentItem(page);
            // The checked dot's id must equal the page index, so the dots carry ids 0 to 2.
            assertEquals(page, dots.getCheckedRadioButtonId());
            assertEquals(page == 2 ? View.VISIBLE : View.GONE, go.getVisibility());
        }
        go.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SpUtils.getBoolean(activity, "isWelcome"));
        assertTrue(activity.isFinishing());
    }
}
