/*
 * Drives the launch screen FirstAty under Robolectric with native graphics, moving the paused main
 * looper forward by fixed amounts of simulated time instead of waiting in real time. The first
 * test walks the three-page guide into MainAty and then checks the double back press there. The
 * second stores the current version code before launching and expects the welcome picture with its
 * countdown. The third backs out of each screen and checks that no activity is started later. The
 * helpers find, started, lines, text and waitFor come from AppTest.
 */
package com.alsavo.palmcity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alsavo.palmcity.ui.MainAty;
import com.alsavo.palmcity.ui.login.FirstAty;

import com.and.yzy.frame.util.AppUtils;
import com.and.yzy.frame.util.SPUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start, as the README runs it: the launcher until MainAty shows, then what the home screen shows. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {

    @Test
    public void firstRunShowsGuideThenHomeAndBackTwiceLeaves() {
        ActivityController<FirstAty> first = Robolectric.buildActivity(FirstAty.class).setup();
        // Two simulated seconds let work that FirstAty posted with a delay run before the banner
        // is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ViewPager guide = find(first.get().findViewById(R.id.convenientBanner), ViewPager.class);
        assertEquals(3, guide.getAdapter().getCount());
        // Only the last page, index 2 of 3, is clicked, so the test expects that page's view to
        // lead on to MainAty.
        guide.setCurrentItem(2);
        ((View) guide.getAdapter().instantiateItem(guide, 2)).performClick();
        Intent next = started(first.get(), MainAty.class);
        assertTrue(first.get().isFinishing());
        // MainAty is built from the very Intent that FirstAty fired, so it gets the same extras as
        // a real start.
        MainAty main = Robolectric.buildActivity(MainAty.class, next).setup().get();
        // The home screen fills in after it is set up, so the test waits for one known label
        // before it reads the whole text.
        waitFor(() -> lines(main.getWindow().getDecorView()).contains("安心家政"));
        String shown = lines(main.getWindow().getDecorView());
        System.out.println("Home screen:\n" + shown);
        assertTrue(shown.contains("坐标一餐"));

        // The first back press only shows the hint toast and leaves the activity open; the second
        // one finishes it.
        main.onBackPressed();
        assertEquals("连按两次返回桌面", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void laterRunShowsWelcomePictureWithCountdown() {
        // Stores the current version code under key "code" in the "code" preferences, so this
        // launch is a later run at the same version.
        new SPUtils("code").put("code", AppUtils.getVersionCode(RuntimeEnvironment.getApplication()));
        FirstAty first = Robolectric.buildActivity(FirstAty.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View skip = first.findViewById(R.id.ll_time);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        assertTrue(((SimpleDraweeView) first.findViewById(R.id.iv_wecome)).getHierarchy().hasImage());
        // Once the countdown shows "4", one more simulated second must show "3", so each tick is
        // one second.
        waitFor(() -> "4".equals(text(first, R.id.tv_time)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("3", text(first, R.id.tv_time));
        skip.performClick();
        started(first, MainAty.class);
        assertTrue(first.isFinishing());
    }

    @Test
    public void leavingDuringTheWelcomeOrTheCountdownOpensNothing() {
        ActivityController<FirstAty> guide = Robolectric.buildActivity(FirstAty.class).setup();
        guide.get().onBackPressed();
        guide.pause().stop().destroy();
        // Fifteen simulated seconds let any delayed task that was left behind run; the
        // one-argument started must still report no new activity.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertNull(started(guide.get()));

        ActivityController<FirstAty> welcome = Robolectric.buildActivity(FirstAty.class).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> welcome.get().findViewById(R.id.ll_time).getVisibility() == View.VISIBLE);
        welcome.get().onBackPressed();
        welcome.pause().stop().destroy();
        // Five simulated seconds let any countdown ticks still queued run after the destroy.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(started(welcome.get()));
    }
}
