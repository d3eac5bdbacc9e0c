/*
 * Robolectric tests that walk the settings screens against the stub server and check both sides of
 * each action: the screen (toasts, list contents, row hints, which activity starts next) and the
 * fields of the stub's Account objects. Each test creates accounts, logs in through the base
 * class, and navigates by clicking view ids, taking each newly started screen from next(). Replies
 * that go through the server are awaited with waitFor polling. Checks made before any server call,
 * such as an empty field, read the latest toast at once.
 */
package com.talrera.common.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.talrera.common.AppTestBase;
import com.talrera.common.module.guide.GuideActivity;
import com.talrera.common.module.login.LoginOrRegisterActivity;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.setting.AboutActivity;
import com.talrera.common.module.setting.AccountCenterActivity;
import com.talrera.common.module.setting.BindingPhoneActivity;
import com.talrera.common.module.setting.BlackListActivity;
import com.talrera.common.module.setting.ChangePasswordActivity;
import com.talrera.common.module.setting.ChangePhoneActivity;
import com.talrera.common.module.setting.GetPasswordActivity;
import com.talrera.common.module.setting.IdeaFeedbackActivity;
import com.talrera.common.module.setting.MessageRemindActivity;
import com.talrera.common.module.setting.SettingActivity;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.module.setting.WebViewActivity;
import com.talrera.common.module.setting.bean.BlackItem;
import com.talrera.common.module.userinfo.VcardActivity;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.reliao.R;
import com.talrera.stub.server.Account;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


public class SettingsTest extends AppTestBase {

    /** Logs in and opens Settings from the Me tab, once it shows the own profile. */
    private SettingActivity settings(Account me) throws Exception {
        // The Me tab's settings row is expected to start a SettingActivity; the cast fails the
        // test if it starts another screen.
        return (SettingActivity) openFromMe(loginAs(me), R.id.rl_layout_setting);
    }

    /**
     * Clicks the view with the given id on the given screen and returns the activity that next()
     * yields; callers cast it to the screen they expect, so a wrong target shows up as a
     * ClassCastException.
     */
    private Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return next();
    }

    /** The title bar's right text or icon (complete, submit, change...). */
    private static void clickTitleRight(Activity a) {
        ((ViewGroup) a.findViewById(R.id.title_bar_right_layout)).getChildAt(0).performClick();
    }

    /**
     * Sets the field's text directly, so the screen's own checks read it as if typed; retyping one
     * field leaves the others as they were.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Calls equals on the expected text, so a null latest toast before any toast appears counts as
     * not yet matched instead of throwing.
     */
    private void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The message sound switch, on by default, is turned off and stays off; the alerts read it. */
    @Test
    public void messageSoundSwitch() throws Exception {
        // The switch must start checked for this fresh account, so the later false reading is
        // caused by the click.
        SettingActivity settings = settings(account("8613800002001", "secret1", "female", "Amy"));
        MessageRemindActivity remind = (MessageRemindActivity) open(settings, R.id.rl_msg_alert);
        SwitchButton sound = (SwitchButton) remind.findViewById(R.id.sb_default);
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(sound.isChecked());
        // The click alone must already have written the value into the UserConfigManeger
        // singleton, before the screen closes.
        assertFalse(Singletons.getInstance(UserConfigManeger.class).getVoiceRemind());
        // Closing and reopening the screen shows the switch is filled from the stored value and
        // not from a default.
        remind.finish();
        MessageRemindActivity again = (MessageRemindActivity) open(settings, R.id.rl_msg_alert);
        assertFalse(((SwitchButton) again.findViewById(R.id.sb_default)).isChecked());
    }

    /** The blacklist from the server; a tap opens the profile, a long press removes the user. */
    @Test
    public void blacklist() throws Exception {
        Account me = account("8613800002002", "secret1", "male", "Tom");
        Account rose = account("8613800002003", "secret1", "female", "Rose");
        Account lily = account("8613800002004", "secret1", "female", "Lily");
        // The blacklist map goes from uid to the time the user was added; both users are put there
        // on the server before login, so the screen must fetch them.
        me.blacklist.put(rose.uid, System.currentTimeMillis());
        me.blacklist.put(lily.uid, System.currentTimeMillis());
        BlackListActivity black = (BlackListActivity) open(settings(me), R.id.rl_blacklist);
        ListView list = (ListView) black.findViewById(R.id.lv_blacklist);
        // The list fills after the server replies, so the test polls for both rows before reading
        // them.
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Assumes Rose comes first, in the order the server returns the entries.
        assertEquals("Rose", ((BlackItem) list.getAdapter().getItem(0)).getNick());

        // Builds row 1 from the adapter and clicks it at position 1 with id 1, so the tapped row
        // is Lily's.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Reads the started intent from the application shadow without driving the profile screen,
        // so the list screen stays in front for the long press that follows.
        Intent profile = shadowOf(app()).getNextStartedActivity();
        assertEquals(VcardActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(lily.jid(), profile.getStringExtra("user_vcard_id"));

        // Calls the long-click listener directly on row 0, Rose, because a performed click cannot
        // stand in for a long press here.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0,
                list.getAdapter().getItemId(0)); // a long press on Rose
        // The left button of the confirm dialog is the one that confirms the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.left_button).performClick();
        waitForToast(black.getString(R.string.del_blanck_ok));
        // The removal reaches the stub server: only Lily is left in the map.
        assertEquals(1, me.blacklist.size());
        assertTrue(me.blacklist.containsKey(lily.uid));
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Lily", ((BlackItem) list.getAdapter().getItem(0)).getNick());
        // The local blocked check must change too, so Rose no longer counts as blocked while Lily
        // still does.
        assertFalse(Singletons.getInstance(UserConfigManeger.class).isBlackOne(rose.jid()));
        assertTrue(Singletons.getInstance(UserConfigManeger.class).isBlackOne(lily.jid()));
    }

    /** Feedback reaches the server with the device details; an empty one is not sent. */
    @Test
    public void feedback() throws Exception {
        Account me = account("8613800002005", "secret1", "male", "Tom");
        IdeaFeedbackActivity idea = (IdeaFeedbackActivity) open(settings(me), R.id.rl_feedback);
        // Submitting with the field still empty must give the toast at once, with no server call,
        // so there is no waitFor here.
        clickTitleRight(idea);
        assertEquals(idea.getString(R.string.content_can_not_empty), ShadowToast.getTextOfLatestToast());

        type(idea, R.id.et_idea_feedback, "More filters please");
        clickTitleRight(idea);
        // The screen closes only after the server accepts the feedback; the thanks toast is
        // checked after that.
        waitFor(idea::isFinishing);
        assertEquals(idea.getString(R.string.thinks_your_ideafeed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, me.feedback.size());
        assertEquals("More filters please", me.feedback.get(0).get("body"));
        // The server must receive a version entry along with the body; its value is not checked.
        assertTrue(me.feedback.get(0).get("version") != null);
    }

    /** About shows the version, opens the user agreement and the intro again; rate opens the store. */
    @Test
    public void aboutAgreementIntroAndRate() throws Exception {
        SettingActivity settings = settings(account("8613800002006", "secret1", "male", "Tom"));
        AboutActivity about = (AboutActivity) open(settings, R.id.rl_about);
        // Only checks that some version text is shown, not its value.
        assertFalse(((TextView) about.findViewById(R.id.tv_ico_version)).getText().toString().isEmpty());
        tap(about.findViewById(R.id.tv_user_deal)); // the underlined agreement text
        WebViewActivity deal = (WebViewActivity) next();
        WebView web = (WebView) deal.findViewById(R.id.wv_ranking_intro);
        // The web screen must load the URL from the url_user_deal string resource.
        assertEquals(deal.getString(R.string.url_user_deal), shadowOf(web).getLastLoadedUrl());
        // Tapping the version text on About opens the guide again.
        assertTrue(open(about, R.id.tv_about_version) instanceof GuideActivity);

        // The rate row sits on Settings, which is still alive under the About screen, so it is
        // clicked there.
        settings.findViewById(R.id.rl_rate).performClick();
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());
    }

    private AccountCenterActivity accountCenter(Account me) throws Exception {
        return (AccountCenterActivity) open(settings(me), R.id.rl_account_center);
    }

    /** A row's right text in AccountCenter (SettingNextItemIconView's hint). */
    private static TextView rowHint(Activity a, int row) {
        // Looks up the hint inside the given row; tests click this hint to open the row's action
        // and read its text to see the row's state.
        return (TextView) a.findViewById(row).findViewById(R.id.tv_hint);
    }

    /** Bind a phone with an SMS code (wrong code and a taken phone refused), then change it. */
    @Test
    public void bindAndChangePhone() throws Exception {
        // Created with no phone so that the phone row offers binding; the checks below rely on
        // me.phone starting as null.
        Account me = server.accounts.create(null, "secret1");
        me.sex = "male";
        me.nick = "Tom";
        me.forceprefectinfo = false;
        // Takes the number used below, so that a bind request for it is refused.
        account("8613800002008", "secret1", "female", "Amy");
        AccountCenterActivity center = accountCenter(me);
        rowHint(center, R.id.snt_ac_phone).performClick();
        BindingPhoneActivity bind = (BindingPhoneActivity) next();

        // Typed without the 86 prefix; the stub keeps numbers with the prefix, so this matches the
        // account made above and the error_804 toast is expected.
        type(bind, R.id.et_phone, "13800002008");
        bind.findViewById(R.id.rl_get_ver_code).performClick();
        waitForToast(bind.getString(R.string.error_804));

        type(bind, R.id.et_phone, "13800002007");
        bind.findViewById(R.id.rl_get_ver_code).performClick();
        waitForToast(bind.getString(R.string.verficode_tips));
        // The stub records the last code it sent for each full number.
        String code = server.lastVerifyCode("8613800002007");
        // Picks a code that cannot equal the real one: if the real code is 000000 the test types
        // 111111, otherwise 000000.
        type(bind, R.id.et_ver_code, "000000".equals(code) ? "111111" : "000000");
        clickTitleRight(bind);
        waitForToast(bind.getString(R.string.error_801));
        // A wrong code must leave the account with no phone.
        assertEquals(null, me.phone);

        // Only the code is retyped; the phone field still holds the number typed above.
        type(bind, R.id.et_ver_code, code);
        clickTitleRight(bind);
        waitFor(bind::isFinishing);
        // Typing 13800002007 ends with 8613800002007 on the server, so the 86 prefix is added
        // before sending.
        assertEquals("8613800002007", me.phone);
        // The account center row updates without being reopened once binding finishes.
        assertTrue(rowHint(center, R.id.snt_ac_phone).getText().toString().contains("8613800002007"));

        // the bound phone opens the bound view, whose "change" leads to ChangePhone
        rowHint(center, R.id.snt_ac_phone).performClick();
        Activity bound = next();
        // The bound screen shows the number with a leading plus, as +8613800002007.
        assertEquals("+8613800002007", ((TextView) bound.findViewById(R.id.tv_binding_phone_number)).getText().toString());
        clickTitleRight(bound);
        ChangePhoneActivity change = (ChangePhoneActivity) next();
        type(change, R.id.et_phone, "13800002009");
        // On this screen the code button is tv_ver_code and the submit button tv_complete, not the
        // title bar.
        change.findViewById(R.id.tv_ver_code).performClick();
        waitForToast(change.getString(R.string.verficode_tips));
        type(change, R.id.et_ver_code, server.lastVerifyCode("8613800002009"));
        change.findViewById(R.id.tv_complete).performClick();
        waitFor(change::isFinishing);
        assertEquals("8613800002009", me.phone);
    }

    /** Change the password (a wrong old one refused), then the forced re-login. */
    @Test
    public void changePasswordForcesRelogin() throws Exception {
        Account me = account("8613800002010", "secret1", "male", "Tom");
        AccountCenterActivity center = accountCenter(me);
        // With an own password the row hint reads change_password; compare account_center_setting
        // for a password the server picked.
        assertEquals(center.getString(R.string.change_password), rowHint(center, R.id.snt_ac_password).getText().toString());
        rowHint(center, R.id.snt_ac_password).performClick();
        ChangePasswordActivity change = (ChangePasswordActivity) next();
        type(change, R.id.et_old_password, "wrong1");
        type(change, R.id.et_new_password, "secret2");
        clickTitleRight(change);
        // The error_change_password_erro_402 toast is what a wrong old password gives; the server
        // password must stay secret1.
        waitForToast(change.getString(R.string.change_password_erro_402));
        assertEquals("secret1", me.password);

        // Only the old password is retyped; the new field still holds secret2.
        type(change, R.id.et_old_password, "secret1");
        clickTitleRight(change);
        waitFor(change::isFinishing);
        assertEquals("secret2", me.password);
        // After a successful change the next screen is login, and the account center is closing,
        // so the user has to log in again.
        assertTrue(next() instanceof LoginOrRegisterActivity);
        assertTrue(center.isFinishing());
    }

    /** Forgot the password: reset by an SMS code to the own phone, then the forced re-login. */
    @Test
    public void resetPasswordBySms() throws Exception {
        Account me = account("8613800002011", "secret1", "male", "Tom");
        rowHint(accountCenter(me), R.id.snt_ac_password).performClick();
        ChangePasswordActivity change = (ChangePasswordActivity) next();
        change.findViewById(R.id.tv_forget_password).performClick();
        // The dialog button with id btn_get_by_album is the one that leads to GetPasswordActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_get_by_album).performClick();
        GetPasswordActivity get = (GetPasswordActivity) next();

        // A number other than the account's own gets the failure toast and no code.
        type(get, R.id.et_phone, "13800002099"); // not my phone: no code
        get.findViewById(R.id.tv_ver_code).performClick();
        waitForToast(get.getString(R.string.verficode_tips_fail));

        type(get, R.id.et_phone, "13800002011");
        get.findViewById(R.id.tv_ver_code).performClick();
        waitForToast(get.getString(R.string.verficode_tips));
        // The code is read from the stub for the full number, 8613800002011.
        type(get, R.id.et_ver_code, server.lastVerifyCode("8613800002011"));
        type(get, R.id.et_password, "newpass1");
        clickTitleRight(get);
        waitFor(get::isFinishing);
        assertEquals("newpass1", me.password);
        // As after a password change, a reset leads to the login screen.
        assertTrue(next() instanceof LoginOrRegisterActivity);
    }

    /** An account made through QQ/Weibo/WeChat sets its own password with its login token. */
    @Test
    public void setPasswordForThirdPartyAccount() throws Exception {
        Account me = account("8613800002012", "server-picked", "female", "Amy");
        // Marks the password as not the user's own, which turns the password row into a
        // set-password row.
        me.ownPassword = false;
        AccountCenterActivity center = accountCenter(me);
        assertEquals(center.getString(R.string.account_center_setting), rowHint(center, R.id.snt_ac_password).getText().toString());
        rowHint(center, R.id.snt_ac_password).performClick();
        ChangePasswordActivity set = (ChangePasswordActivity) next();
        // A 5-character password is refused with the set_password_tips toast before any request;
        // the 7-character mypass1 below is accepted.
        type(set, R.id.et_password, "short");
        clickTitleRight(set);
        assertEquals(set.getString(R.string.set_password_tips), ShadowToast.getTextOfLatestToast());

        type(set, R.id.et_password, "mypass1");
        clickTitleRight(set);
        waitFor(set::isFinishing);
        assertEquals("mypass1", me.password);
        // Setting the password must also mark it as the user's own on the server.
        assertTrue(me.ownPassword);
        // The row hint changes back to change_password after the update, so the test polls for it.
        waitFor(() -> center.getString(R.string.change_password).equals(rowHint(center, R.id.snt_ac_password).getText().toString()));
    }
}
