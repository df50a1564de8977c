package com.alsavo.palmcity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.palmcity.ui.MainAty;
import com.alsavo.palmcity.ui.login.FirstAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, as the README runs it: the launcher until MainAty shows, then what the home screen shows. */
public class StartAppTest extends AppTest {

    @Test
    public void firstRunShowsGuideThenHome() {
        ActivityController<FirstAty> first = Robolectric.buildActivity(FirstAty.class).setup();
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(MainAty.class.getName(), next.getComponent().getClassName());
        MainAty main = Robolectric.buildActivity(MainAty.class, next).setup().get();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("安心家政"));
        String shown = texts(main.getWindow().getDecorView());
        System.out.println("Home screen:\n" + shown);
        assertTrue(shown.contains("坐标一餐"));
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
