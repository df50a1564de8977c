package com.alsavo.palmcity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.alsavo.palmcity.bean.UserInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.util.AppJsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The shared test helper: the backend stand-in on a free loopback port, and waiting for its answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** A stand-in already running, given with -Dpalmcity.server (the README's start command). */
    private static final String GIVEN = System.getProperty("palmcity.server");
    protected BackendServer server;

    @Before
    public void startServer() {
        if (GIVEN == null) {
            server = BackendServer.start(0);
            System.setProperty("palmcity.server", server.url());
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
            System.clearProperty("palmcity.server");
        }
    }

    /** Idles the main looper until the condition holds (answers arrive on it), failing after 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Points the app at a closed loopback port, so its requests fail to connect as without a network. */
    public static void offline() {
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("palmcity.server", "http://127.0.0.1:" + closed.getLocalPort());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Points the app at the backend stand-in again. */
    protected void online() {
        System.setProperty("palmcity.server", server == null ? GIVEN : server.url());
    }

    /** Pulls the list to refresh with no network, then waits for the pull to end, the clock moving on. */
    protected void refreshOffline(PtrFrameLayout pull) {
        offline();
        pull.autoRefresh(true, 0);
        waitFor(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            return !pull.isRefreshing();
        });
        online();
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** The seed member, logged in as LoginAty leaves it (user info from the Login answer, login flag set). */
    protected void loginSeedMember() {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/index.php/Api/RegisterLog/Login").openConnection();
            http.setDoOutput(true);
            http.getOutputStream().write("account=13800000000&password=123456".getBytes(StandardCharsets.UTF_8));
            String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            UserManger.setUserInfo(AppJsonUtil.getObject(answer, UserInfo.class));
            UserManger.setIsLogin(true);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view of the class in the tree. */
    public static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, then idles the main looper. */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Clicks the view of the id, then idles the main looper. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the view of the id and returns the toast that the tap shows, or null. */
    public static String tapToast(Activity a, int id) {
        ShadowToast.reset();
        tap(a, id);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sets the text of the EditText of the id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Whether the view of the id is VISIBLE. */
    public static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The Intent the screen started last (null if none), taken off its list. */
    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The Intent the screen started last, which must be for the class. */
    public static Intent started(Activity from, Class<?> cls) {
        Intent intent = started(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen of the class the screen started last, set up. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /** The adapter of the list, without the header/footer wrappers. */
    public static ListAdapter items(AdapterView<?> view) {
        ListAdapter a = (ListAdapter) view.getAdapter();
        while (a instanceof WrapperListAdapter) {
            a = ((WrapperListAdapter) a).getWrappedAdapter();
        }
        return a;
    }

    /** The texts of the TextViews in the VISIBLE tree (empty ones too), each followed by '|'. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('|');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The non-empty texts of the shown TextViews in the tree, one a line. */
    public static String lines(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(lines(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The first TextView in the tree showing exactly the text (null if none). */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view showing the label in the latest dialog. */
    public static void answer(String label) {
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
    }
}
