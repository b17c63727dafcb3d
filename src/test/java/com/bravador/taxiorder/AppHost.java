package com.bravador.taxiorder;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.bravador.taxiorder.Authentication.AuthenticationService;
import com.bravador.taxiorder.Models.UserResponse.Data;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Remote.RetrofitClient;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The part of a device that Robolectric leaves out, for the start and the tests: the stand-in server
 * behind the app's server setting, the manifest's content providers, and the launcher activity.
 */
public class AppHost {
    private static StandInServer server;

    /** Starts the stand-in server once (0 = a free port) and points the app's setting at it. */
    public static StandInServer server(int port) throws java.io.IOException {
        if (server == null) {
            server = StandInServer.start(port);
            System.setProperty("taxiorder.server", "http://localhost:" + server.getPort() + "/");
        }
        return server;
    }

    private static int phones;

    /** A phone number no account has yet (the server keeps its accounts for the whole test run). */
    public static String newPhone() {
        return "05" + (10000000 + System.nanoTime() % 80000000 + phones++);
    }

    /**
     * A logged-in user: signs up and activates a new account through the app's own AuthenticationService
     * (password "secret1"), and stores it as the code screen does.
     */
    public static Data signIn() throws java.io.IOException {
        String phone = newPhone();
        AuthenticationService auth = ApiUtils.getAuthenticationService();
        auth.SignUp("secret1", phone, "push-token").execute();
        Data user = auth.activeAccount("1234", phone).execute().body().getData();
        SharedPrefManager prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.setFirstTime(false);
        prefs.setLoginStatus(true);
        prefs.setUserData(user);
        return user;
    }

    /**
     * Each test's device: the stand-in server on a free port, the manifest's providers, and ButterKnife's clicks on
     * (a click turns them off until the main looper runs again, which a test that ended on a click never let it do).
     */
    public static void start() throws Exception {
        server(0);
        installProviders();
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Creates the content providers that the manifest declares, as a device does before any activity. */
    public static void installProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class), info.authority);
        }
    }

    /** Starts the activity that the manifest's launcher intent names. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("condition not met in time");
    }

    /** Runs the main looper until every request sent has had its answer handled. */
    public static void settle() throws InterruptedException {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) RetrofitClient.getClient().callFactory()).dispatcher();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until Picasso has put its loaded picture in the view; it hands them over in batches 200 ms apart, so the clock moves. */
    public static void waitForPicture(ImageView view) throws InterruptedException {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return view.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
    }

    /** A tap, then the main looper runs (ButterKnife takes one click until its re-enabling post runs). */
    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A finger drag on the list: a positive dy moves the content up (toward the end). */
    public static void drag(RecyclerView rv, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = rv.getWidth() / 2f, y = rv.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - Integer.signum(dy) * 100, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - dy, 0));
    }

    /** The texts a user sees under the view: every shown TextView's non-empty text, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
