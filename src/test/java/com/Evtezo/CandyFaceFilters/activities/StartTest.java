/*
 * Follows app start. The splash must open MainActivity at exactly three seconds, not before, and
 * finish itself. MainActivity, built from that same intent, must show HomeFrag with a filled
 * showcase whose first card eventually gets a picture.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.fragments.HomeFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeWithShowcaseAfterThreeSeconds() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Splitting 2900 ms and 100 ms bounds the delay from both sides.
        looper.idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        looper.idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from the captured intent keeps any extras the splash set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        looper.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomeFrag.class.getName()).isVisible());
        RecyclerView showcase = (RecyclerView) main.findViewById(R.id.item_picker);
        assertTrue(showcase.getChildCount() > 0);
        // The cards' pictures arrive from Glide's worker threads.
        ImageView card = (ImageView) showcase.getChildAt(0).findViewById(R.id.image);
        // Polls up to 2000 × 10 ms, about 20 s. The sleep gives other threads time to work, and
        // idle runs the callbacks they post to the main looper.
        for (int i = 0; i < 2000 && card.getDrawable() == null; i++) {
            Thread.sleep(10);
            looper.idle();
        }
        assertNotNull(card.getDrawable());
    }
}
