/*
 * Base for the Robolectric screen tests: it starts one StubServer per test class, and before each
 * test it resets the server's data and the app's database helper. It also wraps the default
 * ProxySelector so that every URI the app connects to while on the main looper thread is recorded
 * in fromMainThread. Tests drive real screens and then call settle or waitUntil, so AsyncTask work
 * finishes and its results are delivered on the main looper before anything is checked. The other
 * helpers read the latest toast, dialog and started intent from Robolectric shadows.
 */
package com.wellelor.dadatruck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.wellelor.dadatruck.beans.OrderBean;
import com.wellelor.dadatruck.db.DatabaseHelper;
import com.wellelor.dadatruck.utils.AppUtils;
import com.wellelor.dadatruck.utils.IntentKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test harness: the backend stand-in, started once per class, and helpers to let requests finish. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The seeded driver account; logging in with these reaches the order centre.
     */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    /**
     * Shared by every test of a class; reset in freshState keeps those tests apart.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    /**
     * Captured at construction, before freshState replaces the default, so both the wrapper and
     * restoreProxies can pass calls on to the original.
     */
    private final ProxySelector proxies = ProxySelector.getDefault();
    /** Requests the app sent from the main thread, where Android refuses network access. */
    protected final List<URI> fromMainThread = new CopyOnWriteArrayList<>();

    @Before
    public void freshState() {
        server.reset();
        // Clearing the cached helper makes the app open its database again for this test's fresh
        // application.
        DatabaseHelper.instance = null;
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Only the main looper thread is recorded; AsyncTask threads are expected to
                // connect.
                if (Looper.getMainLooper().isCurrentThread()) {
                    fromMainThread.add(uri);
                }
                // Passing the call on keeps normal routing, so recording changes nothing about
                // where requests go.
                return proxies.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                proxies.connectFailed(uri, address, e);
            }
        });
    }

    @After
    public void restoreProxies() {
        // Puts the original selector back for later test classes in the same JVM.
        ProxySelector.setDefault(proxies);
    }

    /** Runs the main looper until the background requests are done and their replies handled. */
    public static void settle() {
        // AsyncTask's shared pool, cast so its active and queued counts can be read.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        // Three quiet passes in a row (about 60 ms) are needed because a reply handled on the main
        // looper can start another task, and a single check could land between two requests. After
        // 20 seconds it stops without failing.
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // One active task resets the count to 0, and three passes with an idle pool and an
            // empty queue end the loop.
            quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
            sleep(20);
        }
    }

    /** Runs the main looper until the condition holds (timed work such as a countdown). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        // Unlike settle, running out of time here fails the test with an AssertionError.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so that the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    /** The text of the newest toast (the app's toasts carry their text in a custom view). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // When the toast has no custom view or no toast_text view, Robolectric's plain toast text
        // is used instead.
        View text = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        return text != null ? ((TextView) text).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static Intent nextStarted() {
        // Takes one started intent off the application's record, or null when none is left.
        return shadowOf((Application) app()).getNextStartedActivity();
    }

    public static void clearStarted() {
        shadowOf((Application) app()).clearNextStartedActivities();
    }

    /** The class name of the newest screen started, and forgets the started screens. */
    public static String lastScreen() {
        Intent last = nextStarted();
        clearStarted();
        // null when nothing was started; lastScreen also clears the record, so a later call sees
        // only screens started after this one.
        return last == null ? null : last.getComponent().getClassName();
    }

    /** Opens a screen with one of the server's orders, parsed as the app parses order lists. */
    public static <T extends Activity> T openWithOrder(Class<T> screen, String orderId) {
        // Wrapping the server's order as {"list":[...]} and parsing it with AppUtils.parseOrders
        // builds the bean as the app builds it from a network reply.
        OrderBean order = AppUtils.parseOrders(new Gson().toJson(Collections.singletonMap("list",
                List.of(server.state().order(orderId))))).get(0);
        // setup runs the activity through to resumed; settle then lets its load requests finish.
        T activity = Robolectric.buildActivity(screen,
                new Intent(app(), screen).putExtra(IntentKeys.dataKey, order)).setup().get();
        settle();
        return activity;
    }

    public static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        settle();
        return activity;
    }

    /** Logs the seeded driver in through the login screen, as a user does. */
    public static com.wellelor.dadatruck.activity.LoginActivity logIn(String phone, String password) {
        // Typing into the real fields and clicking submit goes through the app's own checks and
        // login request; settle waits for the reply to be handled.
        com.wellelor.dadatruck.activity.LoginActivity login = Robolectric
                .buildActivity(com.wellelor.dadatruck.activity.LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.editText_login_userName)).setText(phone);
        ((TextView) login.findViewById(R.id.editText_login_password)).setText(password);
        login.findViewById(R.id.btn_submit_login).performClick();
        settle();
        return login;
    }
}
