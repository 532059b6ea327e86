/*
 * Checks that the launch screen is full screen with a white window background, finishes itself and
 * starts AIRAppEntry. It also checks that once AIRAppEntry has been set up from that intent, it is
 * the activity AndroidActivityWrapper hands out.
 */
package com.galdemex.kkid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

import com.adobe.air.AndroidActivityWrapper;
import com.mellero.apps.papotownschool.AIRAppEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KaleActivityTest {

    @Test
    public void launchScreenHandsOverToTheAirEntry() {
        KaleActivity launch = Robolectric.buildActivity(KaleActivity.class).setup().get();

        assertTrue((launch.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(Color.WHITE, ((ColorDrawable) launch.getWindow().getDecorView().getBackground()).getColor());
        // isFinishing is already true right after setup, so the handover happens during the launch
        // screen's start-up.
        assertTrue(launch.isFinishing());
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(AIRAppEntry.class.getName(), next.getComponent().getClassName());

        // The entry is built from the intercepted intent, which stands in for the system starting
        // it.
        AIRAppEntry entry = Robolectric.buildActivity(AIRAppEntry.class, next).setup().get();
        // assertSame requires the exact instance, not just an activity of the same class.
        assertSame(entry, AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity());
    }
}
