package com.talrera.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrera.common.module.main.MainActivity;
import com.talrera.common.utils.app.AppInfo;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.service.XMPPService;
import com.talrera.reliao.R;
import com.talrera.stub.server.Account;
import com.talrera.stub.server.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app from its launcher intent, under its Application, against the server replacement
 * started in-process on the ports that the app's settings name.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.start(5222, 8088);
        XMPPConnection.cleanLoginInfo(); // static: an earlier test class's login would skip the login screen
    }

    /**
     * Closes the app's connection (a static of XMPPService) once its queued stanzas are sent, then
     * stops the server and runs what is left on the main looper, so nothing reaches the next test.
     */
    @After
    public void stopServer() throws Exception {
        Field field = XMPPService.class.getDeclaredField("connection");
        field.setAccessible(true);
        XMPPConnection connection = (XMPPConnection) field.get(null);
        field.set(null, null);
        if (connection != null) {
            Field sender = XMPPConnection.class.getDeclaredField("sender");
            sender.setAccessible(true);
            ExecutorService queue = (ExecutorService) sender.get(connection);
            queue.shutdown();
            queue.awaitTermination(30, TimeUnit.SECONDS);
            connection.disconnect();
        }
        Server.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Takes the phone off the network, as the app's connectivity checks see it. */
    protected void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Whether the screen's loading view has gone again. */
    protected static boolean loaded(Activity activity) {
        return activity.findViewById(R.id.loading_layout).getVisibility() == View.GONE;
    }

    /** Lets the main looper run until the condition holds (replies arrive from other threads). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Starts the screen that the launcher intent names, as a phone does. */
    protected Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Starts the activity that an intent names, with its whole life cycle up to resumed. */
    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** An account on the server with a finished profile. */
    protected Account account(String phone, String password, String sex, String nick) {
        Account account = server.accounts.create(phone, password);
        account.sex = sex;
        account.nick = nick;
        account.forceprefectinfo = false;
        return account;
    }

    /**
     * Launches the app after its first launch and logs in by user id through LoginActivity, as a
     * user does; returns the MainActivity reached.
     */
    protected MainActivity loginAs(Account account) throws Exception {
        app().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("shortcut", true).putBoolean("isFirstLauch", false)
                .putString("version", AppInfo.getVersionName(true)).commit();
        launch();
        Activity entry = next();
        entry.findViewById(R.id.btn_login).performClick();
        Activity login = next();
        login.findViewById(R.id.tv_change_login_type).performClick();
        ((EditText) login.findViewById(R.id.et_account)).setText(account.uid);
        ((EditText) login.findViewById(R.id.et_password)).setText(account.password);
        login.findViewById(R.id.btn_login).performClick();
        return (MainActivity) next();
    }

    /** Shows the Me tab, waits until it shows the own profile, and opens one of its rows. */
    protected Activity openFromMe(MainActivity main, int row) throws Exception {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3);
        waitFor(() -> main.findViewById(row) != null && ((TextView) main.findViewById(R.id.tv_mine_user_id)).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(row).performClick();
        return next();
    }

    /** A finger's tap on the middle of a view, from its window: it reaches whatever view lies on top there. */
    protected static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity that the app starts, and starts it. */
    protected Activity next() throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return start(started[0]);
    }
}
