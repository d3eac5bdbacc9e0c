/*
 * Covers the account lifecycle against the server the tests run with. The areas are registration
 * by phone and its rules, login and its refusals, password recovery, resuming a stored session,
 * the conflict when the same account logs in elsewhere, logout from two screens, the update
 * prompt, and the robot service's partner request. Each test drives real screens by typing into
 * fields and clicking, then checks both the UI and the server's record for the account. Flows
 * begin at entry(), which presets preferences so a launch skips the guide.
 */
package com.talrera.common.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talrera.common.AppTestBase;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.login.FindPasswordActivity;
import com.talrera.common.module.login.LoginActivity;
import com.talrera.common.module.login.LoginOrRegisterActivity;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.register.CompleteUserDataActivtiy;
import com.talrera.common.module.register.RegisterByPhoneActivity;
import com.talrera.common.module.robot.RobotService;
import com.talrera.common.utils.app.AppInfo;
import com.talrera.common.utils.device.DeviceInfo;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.service.XMPPService;
import com.talrera.reliao.R;
import com.talrera.stub.server.Account;
import com.talrera.stub.server.Des;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class AccountTest extends AppTestBase {

    /** Launches after the first launch with no login: the login-or-register screen. */
    private LoginOrRegisterActivity entry() throws Exception {
        // commit() writes before it returns, so launch() below sees the preferences.
        app().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("shortcut", true).putBoolean("isFirstLauch", false)
                .putString("version", AppInfo.getVersionName(true)).commit();
        launch();
        return (LoginOrRegisterActivity) next();
    }

    /**
     * Sets the field's text directly, with no key events. The cast throws if the id names a view
     * that is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Scans every broadcast recorded for the app and returns true if any has the action. It cannot
     * tell one broadcast from several.
     */
    private boolean broadcast(String action) {
        for (Intent i : shadowOf(app()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) {
                return true;
            }
        }
        return false;
    }

    /** Registers by phone with the SMS code, completes the profile, reaches Main. */
    @Test
    public void registerByPhoneThenCompleteProfile() throws Exception {
        // Entry screen, register by phone, then the registration screen that the click started.
        entry().findViewById(R.id.btn_register_by_phone).performClick();
        RegisterByPhoneActivity register = (RegisterByPhoneActivity) next();
        // The number is typed without its region code. The server keys issued codes by the full
        // number with 86 in front, for example "13800000009" becomes "8613800000009".
        type(register, R.id.et_phone_number, "13800000009");
        register.findViewById(R.id.btn_get_verification_code).performClick();
        // The code is read from the server's record instead of an SMS. The wait ends once the
        // request has gone through and a code exists for the number.
        waitFor(() -> code("8613800000009") != null);
        type(register, R.id.et_verification_code, code("8613800000009"));
        type(register, R.id.et_password, "secret9");
        register.findViewById(R.id.btn_next_step).performClick();

        // Reaching the profile screen means the server created the account. The checks below
        // confirm that the password is stored as typed, that the register-success broadcast went
        // out, and that the connected user is flagged to complete the profile.
        CompleteUserDataActivtiy complete = (CompleteUserDataActivtiy) next();
        Account me = server.accounts.byPhone("8613800000009");
        assertNotNull(me);
        assertEquals("secret9", me.password);
        assertTrue(broadcast("com.talrera.common.action_register_success"));
        assertTrue(XMPPConnection.getUser().forceprefectinfo);

        // avatar from the camera: the photo app writes the file the intent names
        complete.findViewById(R.id.iv_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        // No camera app runs. The test takes the capture intent, writes an 80×80 PNG to the path
        // named in EXTRA_OUTPUT, and hands back RESULT_OK as a camera would.
        Intent camera = shadowOf(app()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Creates the output folder first, in case the path's parent does not exist in the test
        // file system yet.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(complete).receiveResult(camera, Activity.RESULT_OK, null);
        // Waits until the server holds an uploaded file and the latest dialog has closed, so the
        // form is filled after the avatar upload finishes.
        waitFor(() -> !server.http.files.isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        ((RadioGroup) complete.findViewById(R.id.rg_sex)).check(R.id.rb_girl);
        type(complete, R.id.et_name, "Mia");
        // The complete action is found by its text under the title bar rather than by id.
        rightText(complete).performClick();

        // Completing the profile leads to Main. The server's account then carries the new nick,
        // the sex of the checked radio button and a vcard avatar with the small-avatar attribute.
        assertTrue(next() instanceof MainActivity);
        assertEquals("Mia", me.nick);
        assertEquals("female", me.sex);
        // The assertion message is the avatar markup itself, so a failure shows what was stored.
        assertTrue(me.vcard.get("avatar"), me.vcard.get("avatar").contains("smallavatar=\"p1s\""));
        // Once the profile is done, the server clears the account's force-complete flag.
        assertTrue(!me.forceprefectinfo);
    }


    /** Registration rules: a taken number gets no code, a wrong code is refused, a device makes at most 3 accounts. */
    @Test
    public void registerRules() throws Exception {
        // The number is registered first, so the code request below hits an existing account.
        account("8613800000001", "secret1", "male", "Tom");
        entry().findViewById(R.id.btn_register_by_phone).performClick();
        RegisterByPhoneActivity register = (RegisterByPhoneActivity) next();
        type(register, R.id.et_phone_number, "13800000001");
        register.findViewById(R.id.btn_get_verification_code).performClick();
        // A taken number gets the phone-registered toast and no code.
        toast(register.getString(R.string.phone_registered));
        assertNull(code("8613800000001"));

        type(register, R.id.et_phone_number, "13800000009");
        register.findViewById(R.id.btn_get_verification_code).performClick();
        waitFor(() -> code("8613800000009") != null);
        // Picks a code that cannot match the one issued. If the server issued 000000, 111111 is
        // typed; otherwise 000000 is typed.
        type(register, R.id.et_verification_code, "000000".equals(code("8613800000009")) ? "111111" : "000000");
        type(register, R.id.et_password, "secret9");
        register.findViewById(R.id.btn_next_step).performClick();
        // The wrong code is refused with its own toast, and no account is created for the number.
        toast("验证码不正确，请重新输入");
        assertNull(server.accounts.byPhone("8613800000009"));

        // Makes three more accounts, with numbers ending 2 to 4, each tied to this device's unique
        // id. The device is then at its limit of 3 before the retry.
        for (int i = 2; i <= 4; i++) {
            account("861380000000" + i, "secret" + i, "male", "U" + i).device = DeviceInfo.getUniqueId(app());
        }
        // This time the code is the right one, so the refusal that follows comes from the device
        // limit alone. The registration screen then finishes.
        type(register, R.id.et_verification_code, code("8613800000009"));
        register.findViewById(R.id.btn_next_step).performClick();
        toast("该手机已经注册了3个号码");
        assertNull(server.accounts.byPhone("8613800000009"));
        assertTrue(register.isFinishing());
    }

    /**
     * Opens the login screen from the entry screen's login button and returns it.
     */
    private LoginActivity loginScreen() throws Exception {
        entry().findViewById(R.id.btn_login).performClick();
        return (LoginActivity) next();
    }

    /**
     * Waits until the latest toast has exactly this text. If a toast with the same text was
     * already the latest one, the wait passes at once.
     */
    private void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in with the phone number and password (the region code put before it). */
    @Test
    public void loginByPhone() throws Exception {
        // The account is stored under the full number, but the user types the 11 digits. The login
        // only succeeds if the app puts the region code in front.
        Account me = account("8613800000001", "secret1", "male", "Tom");
        LoginActivity login = loginScreen();
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(next() instanceof MainActivity);
        // The connection's user has the account's jid and is authenticated, so the login went all
        // the way through the chat connection.
        assertEquals(me.jid(), XMPPConnection.getUser().getJid());
        assertTrue(XMPPService.getConnection(app()).isAuthenticated());
    }

    /** Each refusal the server gives shows its own message, and the login screen stays. */
    @Test
    public void loginErrorsToldApart() throws Exception {
        Account me = account("8613800000001", "secret1", "male", "Tom");
        LoginActivity login = loginScreen();
        type(login, R.id.et_account, "13800000001");
        // Wrong password on an existing number first. Next comes an unknown number with the same
        // wrong password, and each gets its own toast.
        type(login, R.id.et_password, "wrong11");
        login.findViewById(R.id.btn_login).performClick();
        toast(login.getString(R.string.password_error));
        type(login, R.id.et_account, "13800000002");
        login.findViewById(R.id.btn_login).performClick();
        toast(login.getString(R.string.account_not_exist));
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "secret1");
        // The correct credentials are used with the account tied to a banned device id, so the ban
        // is the only possible reason for the refusal.
        me.device = "dev-1";
        server.bannedDevices.add("dev-1");
        login.findViewById(R.id.btn_login).performClick();
        toast(login.getString(R.string.device_forbidden));
        // Clears the device ban and bans the account instead, so the account ban is the only
        // reason left.
        server.bannedDevices.clear();
        me.banned = true;
        login.findViewById(R.id.btn_login).performClick();
        toast(login.getString(R.string.account_forbidden));
        // None of the four attempts started a screen or authenticated the connection, and the
        // login screen is still open.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(!login.isFinishing());
        assertTrue(!XMPPService.getConnection(app()).isAuthenticated());
    }

    /** A new password through the SMS code; then it logs in. */
    @Test
    public void recoverPassword() throws Exception {
        Account me = account("8613800000001", "secret1", "male", "Tom");
        loginScreen().findViewById(R.id.tv_forget_password).performClick();
        FindPasswordActivity find = (FindPasswordActivity) next();
        type(find, R.id.et_phone, "13800000001");
        find.findViewById(R.id.btn_get_verification_code).performClick();
        // Waits for the code before checking the tip toast, so the check matches the toast of this
        // request.
        waitFor(() -> code("8613800000001") != null);
        toast(find.getString(R.string.verficode_tips));
        // Uses the same trick as in registration: a code guaranteed to differ from the issued one.
        type(find, R.id.et_verification_code, "000000".equals(code("8613800000001")) ? "111111" : "000000");
        type(find, R.id.et_new_password, "newpass1");
        find.findViewById(R.id.btn_find_password).performClick();
        toast("找回密码失败");
        // The failed attempt leaves the stored password as it was.
        assertEquals("secret1", me.password);
        // Same screen, this time with the correct code. The new-password field still holds its
        // text from the failed try.
        type(find, R.id.et_verification_code, code("8613800000001"));
        find.findViewById(R.id.btn_find_password).performClick();
        toast("找回密码成功");
        assertEquals("newpass1", me.password);
        assertTrue(find.isFinishing());

        // an unknown number gets no code
        FindPasswordActivity again = (FindPasswordActivity) start(new Intent(app(), FindPasswordActivity.class));
        type(again, R.id.et_phone, "13800000077");
        again.findViewById(R.id.btn_get_verification_code).performClick();
        toast(again.getString(R.string.verficode_tips_fail));
        assertNull(code("8613800000077"));
    }

    /** A later launch with the stored login goes straight to Main and logs in again. */
    @Test
    public void laterLaunchResumesSession() throws Exception {
        Account me = account("8613800000001", "secret1", "male", "Tom");
        loginAs(me);
        XMPPService.getConnection(app()).disconnect(); // the app's process ended
        // The launch must find the stored login and go to Main. The connection comes back by
        // itself after that, hence the wait before checking its jid.
        launch();
        assertTrue(next() instanceof MainActivity);
        waitFor(() -> XMPPService.getConnection(app()).isAuthenticated());
        assertEquals(me.jid(), XMPPService.getConnection(app()).getJid());
    }

    /** The same account logs in elsewhere, with a raw client of the wire format. */
    private Socket loginElsewhere(Account a) throws Exception {
        // Speaks the server's line format directly. It sends a stream opening and then an auth
        // line with the account's uid and its password encrypted by Des.encrypt.
        Socket s = new Socket("127.0.0.1", 5222);
        Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
        out.write("<stream to=\"mk\"/>\n<auth mechanism=\"uid\" account=\"" + a.uid + "\" password=\""
                + Des.encrypt(a.password) + "\"/>\n");
        out.flush();
        // The socket is returned open, so the server sees a second live session for the account
        // until the test reads or drops it.
        return s;
    }

    /**
     * Waits for a dialog that is showing and whose centre text is the other-device message.
     * Matching the text keeps another dialog, such as the update prompt, from being taken for it.
     */
    private Dialog conflictDialog(Activity a) throws Exception {
        String text = a.getString(R.string.account_by_other_device_login);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_center) != null
                && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_center)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    /** Logged in on another device: "log in again" takes the account back; "cancel" logs out. */
    @Test
    public void loggedInOnAnotherDevice() throws Exception {
        Account me = account("8613800000001", "secret1", "male", "Tom");
        MainActivity main = loginAs(me);
        Socket other = loginElsewhere(me);
        // The right button logs in again. The app authenticates anew, and the server ends the raw
        // client's session.
        conflictDialog(main).findViewById(R.id.right_button).performClick();
        waitFor(() -> XMPPService.getConnection(app()).isAuthenticated());
        BufferedReader in = new BufferedReader(new InputStreamReader(other.getInputStream(), StandardCharsets.UTF_8));
        String line;
        boolean kicked = false;
        // Reads until the server closes the socket, so the loop ends only when the raw client is
        // disconnected. The |= keeps kicked true once any line mentions a conflict.
        while ((line = in.readLine()) != null) {
            kicked |= line.contains("conflict");
        }
        assertTrue(kicked);

        // A second raw login, this time answered with the left button, which logs out and returns
        // to login-or-register with no stored login and Main finishing.
        loginElsewhere(me);
        conflictDialog(main).findViewById(R.id.left_button).performClick();
        assertTrue(next() instanceof LoginOrRegisterActivity);
        assertNull(XMPPConnection.getLoginInfo());
        assertTrue(main.isFinishing());
    }

    /** Log out from Settings; the next launch asks to log in. */
    @Test
    public void logoutFromSettings() throws Exception {
        Account me = account("8613800000001", "secret1", "male", "Tom");
        Activity setting = openSetting(loginAs(me));
        setting.findViewById(R.id.ll_logout).performClick();
        // In the logout confirmation dialog, the left button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.left_button).performClick();
        assertTrue(next() instanceof LoginOrRegisterActivity);
        assertNull(XMPPConnection.getLoginInfo());
        // Waits for the connection to close, so the launch below cannot find a live session.
        waitFor(() -> !XMPPService.getConnection(app()).isConnected());
        // With the stored login cleared, the next launch lands on login-or-register instead of
        // Main.
        launch();
        assertTrue(next() instanceof LoginOrRegisterActivity);
    }

    /** Log out from Account Center. */
    @Test
    public void logoutFromAccountCenter() throws Exception {
        Account me = account("8613800000001", "secret1", "male", "Tom");
        openSetting(loginAs(me)).findViewById(R.id.rl_account_center).performClick();
        Activity center = next();
        // The exit button of Account Center logs out directly, with no confirmation dialog in
        // between.
        center.findViewById(R.id.btn_exit_account_center).performClick();
        assertTrue(next() instanceof LoginOrRegisterActivity);
        assertNull(XMPPConnection.getLoginInfo());
        assertTrue(center.isFinishing());
    }

    /**
     * Settings is reached through the Me tab's setting row.
     */
    private Activity openSetting(MainActivity main) throws Exception {
        return openFromMe(main, R.id.rl_layout_setting);
    }

    /** A newer version from the server shows the update prompt; "update" opens the store page. */
    @Test
    public void updatePromptOpensStore() throws Exception {
        // The version is set on the server before login, so it is in place when the app checks for
        // updates after logging in. The prompt's centre text is the new version string.
        server.setVersion("2.0.1", "http://127.0.0.1:8088/version");
        MainActivity main = loginAs(account("8613800000001", "secret1", "male", "Tom"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_center) != null
                && "2.0.1".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_center)).getText().toString()));
        // The right button is update. It starts a VIEW intent for the market page of the app's own
        // package.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }


    /**
     * The app starts RobotService, which listens for register and login success; a login within
     * an hour of a message received has it ask hotchatrobotmgr.mk for a robot partner, 20 s later.
     */
    @Test
    public void robotAskedAfterLogin() throws Exception {
        Account me = account("8613800000001", "secret1", "male", "Tom");
        Account rose = account("8613800000002", "secret2", "female", "Rose");
        Intent started;
        // Skips any other services the app started until the RobotService intent. If none is left,
        // getNextStartedService returns null and the loop throws a NullPointerException.
        do {
            started = shadowOf(app()).getNextStartedService();
        } while (!RobotService.class.getName().equals(started.getComponent().getClassName()));
        // The recorded start only captures the intent, so the test creates the service and
        // delivers the start command itself. After that, its receivers should be registered.
        Robolectric.buildService(RobotService.class, started).create().startCommand(0, 1);
        for (String action : new String[] {"com.talrera.common.action_register_success",
                "com.talrera.common.action.login_success"}) {
            boolean heard = false;
            for (BroadcastReceiver r : shadowOf(app()).getReceiversForIntent(new Intent(action))) {
                // Uses startsWith so that a nested or anonymous receiver class of RobotService
                // also counts.
                heard |= r.getClass().getName().startsWith(RobotService.class.getName());
            }
            assertTrue(action, heard);
        }
        MainActivity main = loginAs(me);
        // While the user is logged in, the second account sends a chat message, which starts the
        // hour counted from a received message.
        server.notice(me, rose.uid, "Rose", "chat", "text", "hi Tom");
        // Waits until the message is stored before logging out.
        waitFor(() -> TalreraApplication.getLocalTalrera().getDatabaseUtil() != null
                && !TalreraApplication.getLocalTalrera().getDatabaseUtil().queryMessageList(1).isEmpty());
        // Logs out and in again so a new login-success broadcast fires, now with a recent received
        // message on record.
        openSetting(main).findViewById(R.id.ll_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.left_button).performClick();
        next();
        loginAs(me);
        Thread.sleep(19000); // the first request goes out 20 s after the login, on a java.util.Timer
        // The server records the partner it assigned in me.robot. There must be exactly one
        // request.
        waitFor(() -> rose.uid.equals(me.robot));
        assertEquals(1, me.robotRequests.size());
    }

    /**
     * The last code the server issued for a full number, or null if it issued none.
     */
    private static String code(String phone) {
        return com.talrera.stub.server.Server.lastVerifyCode(phone);
    }

    /** The title bar's right text ("complete"). */
    private static View rightText(Activity a) {
        // Searches only the title bar, so a matching text elsewhere on the screen is not picked.
        ViewGroup title = (ViewGroup) a.findViewById(R.id.title_layout);
        return find(title, a.getString(R.string.complete));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text. The view itself
     * is checked before its children, and buttons match too since they are TextViews. Returns null
     * if none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
