/*
 * Robolectric tests that drive the user profile screens (own and others' profiles, contacts, edit
 * screens, photos, voice intro, report and blacklist) against the stub server. Each test first
 * builds Account objects whose fields (follows, vcard, blacklist, reports, voices, nick) hold the
 * server-side state, then logs in and opens screens through the base class. It clicks views, waits
 * for the asynchronous replies, and checks both what the screen shows and how the account fields
 * changed. Shared helpers find list rows by nick, answer the camera with a picture, pass started
 * intents through a Parcel, and read photo URLs out of the stored vcard markup.
 */
package com.talrera.common.userinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.talrera.common.AppTestBase;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.userinfo.VcardActivity;
import com.talrera.common.module.userinfo.RecordActivity;
import com.talrera.common.application.VersionConfig;
import com.talrera.common.module.chat.ChatMainActivity;
import com.talrera.common.constant.User;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.photos.SecrectPhotoActivity;
import com.talrera.common.module.photos.SecrectPhotosBigShowActivity;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.photos.business.PhotoLogic;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.utils.tools.TextFormatter;
import com.fenbetec.widget.WheelView;
import com.talrera.reliao.R;
import com.talrera.stub.server.Account;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestBase {

    /** Opens the Me tab and its user row: the own profile. */
    private VcardActivity openOwnVcard(MainActivity main) throws Exception {
        return (VcardActivity) openFromMe(main, R.id.rl_userinfo);
    }

    /** The own profile shows the nick and id the server holds, and none of the views kept for others. */
    @Test
    public void ownProfileShowsServerVcard() throws Exception {
        Account me = account("8613800000001", "secret1", "female", "Lily");
        VcardActivity vcard = openOwnVcard(loginAs(me));
        TextView nick = (TextView) vcard.findViewById(R.id.tv_vcard_nick);
        // The nick arrives from the server asynchronously, so the test polls until it matches
        // before reading the id line.
        waitFor(() -> "Lily".equals(nick.getText().toString()));
        assertTrue(((TextView) vcard.findViewById(R.id.tv_vcard_id)).getText().toString().contains(me.uid));
        // On one's own profile, the follow button, the photos/gifts block and the bottom bar must
        // all be GONE.
        for (int id : new int[] {R.id.iv_user_attention, R.id.photos_gifts, R.id.ll_layout_bottom_title}) {
            assertEquals(View.GONE, vcard.findViewById(id).getVisibility());
        }
    }

    /** Opens another user's profile as a user row does (e.g. FollowsProfileClickListener). */
    private VcardActivity openVcard(Account other) throws Exception {
        Intent intent = new Intent(app(), VcardActivity.class);
        // The profile to show is chosen only by this jid extra; no other user data travels in the
        // intent.
        intent.putExtra(VcardActivity.USER_VCARD_ID, other.jid());
        VcardActivity vcard = (VcardActivity) start(intent);
        TextView nick = (TextView) vcard.findViewById(R.id.tv_vcard_nick);
        // Waits for the other user's nick so that every caller gets a profile whose server data
        // has loaded.
        waitFor(() -> other.nick.equals(nick.getText().toString()));
        return vcard;
    }

    /** Another user's profile shows their details; follow and unfollow reach the server. */
    @Test
    public void viewProfileFollowAndUnfollow() throws Exception {
        Account me = account("8613800000001", "secret1", "male", "Tom");
        Account rose = account("8613800000002", "secret2", "female", "Rose");
        // The signature is stored as markup in the vcard map, the same form the server keeps for
        // other fields.
        rose.vcard.put("sig", "<sig>hello there</sig>");
        Account fan = account("8613800000003", "secret3", "male", "Fan");
        // Fan follows Rose, so Rose starts with one fan and the count below reads "1".
        fan.follows.add(rose.uid);
        loginAs(me);
        VcardActivity vcard = openVcard(rose);
        TextView fans = (TextView) vcard.findViewById(R.id.tv_fans_count);
        TextView attention = (TextView) vcard.findViewById(R.id.iv_user_attention);
        assertEquals("1", fans.getText().toString());
        assertEquals(vcard.getString(R.string.vcard_attent), attention.getText().toString());
        assertEquals(View.VISIBLE, vcard.findViewById(R.id.photos_gifts).getVisibility());

        // Following adds Rose to my follows on the server and raises her fan count from 1 to 2;
        // the button then reads as already followed.
        tap(attention);
        waitFor(() -> me.follows.contains(rose.uid));
        waitFor(() -> "2".equals(fans.getText().toString()));
        assertEquals(vcard.getString(R.string.vcard_attent_aleady), attention.getText().toString());
        // broadcast() scans every broadcast sent so far, so this checks that a follow success was
        // announced at some point.
        assertTrue(broadcast("com.talrera.common.action_follow_success"));

        // A second click on the same button unfollows, taking the fan count back from 2 to 1.
        attention.performClick();
        waitFor(() -> !me.follows.contains(rose.uid));
        waitFor(() -> "1".equals(fans.getText().toString()));
        assertTrue(broadcast("com.talrera.common.action_unfollow_success"));

        // With the server offline, reopening the same profile must not leave the loading dialog
        // up: the test waits until the latest dialog stops showing.
        offline();
        start(new Intent(vcard.getIntent()));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** "more" sheet, report: the type picked and the reason typed reach the server. */
    @Test
    public void reportUser() throws Exception {
        Account me = account("8613800000001", "secret1", "male", "Tom");
        Account rose = account("8613800000002", "secret2", "female", "Rose");
        loginAs(me);
        VcardActivity vcard = openVcard(rose);
        tap(vcard.findViewById(R.id.tv_vcard_more));
        // The "more" sheet reuses the btn_take_photo id for its first entry, which here is the
        // report action.
        TextView reportButton = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo);
        assertEquals(vcard.getString(R.string.report_someone), reportButton.getText().toString());
        reportButton.performClick();
        Activity report = next();
        ViewGroup submit = (ViewGroup) report.findViewById(R.id.title_bar_right_layout);

        ((EditText) report.findViewById(R.id.et_report_reason)).setText("sends spam links");
        submit.getChildAt(0).performClick();
        assertEquals(report.getString(R.string.selsect_report_type), ShadowToast.getTextOfLatestToast());

        report.findViewById(R.id.ll_report_type).performClick();
        // Choosing the rubbish/ad type writes its label into the type line, which is what gets
        // sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rubbish).performClick();
        assertEquals(report.getString(R.string.rubbish_ad),
                ((TextView) report.findViewById(R.id.tv_report_type)).getText().toString());
        submit.getChildAt(0).performClick();
        waitFor(report::isFinishing);
        // The server keeps each report as [reporter uid, type label, reason]; exactly one must
        // arrive.
        assertEquals(1, rose.reports.size());
        assertArrayEquals(new String[] {me.uid, report.getString(R.string.rubbish_ad), "sends spam links"},
                rose.reports.get(0));
        assertEquals(report.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
        tap(vcard.findViewById(R.id.iv_vcard_back)); // the back arrow closes another user's profile
        assertTrue(vcard.isFinishing());
    }

    /** "more" sheet, blacklist and un-blacklist; a blacklisted user can't be followed. */
    @Test
    public void blacklistFromProfile() throws Exception {
        Account me = account("8613800000001", "secret1", "male", "Tom");
        Account rose = account("8613800000002", "secret2", "female", "Rose");
        loginAs(me);
        VcardActivity vcard = openVcard(rose);
        vcard.findViewById(R.id.tv_vcard_more).performClick();
        // In the same sheet the second entry (btn_get_by_album id) is the blacklist action, and
        // left_button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_get_by_album).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.left_button).performClick();
        waitFor(() -> me.blacklist.containsKey(rose.uid));
        waitFor(() -> vcard.getString(R.string.addblack_ok_tips).equals(ShadowToast.getTextOfLatestToast()));

        // While Rose is blacklisted, tapping follow only shows a tip, and my follows must stay
        // empty.
        vcard.findViewById(R.id.iv_user_attention).performClick();
        assertEquals(vcard.getString(R.string.black_follow_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(me.follows.isEmpty());

        // The same entry and confirm pressed again remove Rose from the blacklist, after which
        // following works again.
        vcard.findViewById(R.id.tv_vcard_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_get_by_album).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.left_button).performClick();
        waitFor(() -> me.blacklist.isEmpty());
        waitFor(() -> vcard.getString(R.string.del_blanck_ok).equals(ShadowToast.getTextOfLatestToast()));
        vcard.findViewById(R.id.iv_user_attention).performClick();
        waitFor(() -> me.follows.contains(rose.uid));
    }

    /**
     * Own profile, fans count opens the contacts: follows, fans, friends; two rows unfollowed, and
     * two fans removed, before the first reply comes.
     */
    @Test
    public void contactsUnfollowAndRemoveFan() throws Exception {
        Account me = account("8613800000001", "secret1", "male", "Tom");
        Account rose = account("8613800000002", "secret2", "female", "Rose");
        Account lily = account("8613800000003", "secret3", "female", "Lily");
        Account kate = account("8613800000005", "secret5", "female", "Kate");
        Account fan = account("8613800000004", "secret4", "male", "Fan");
        Account fan2 = account("8613800000006", "secret6", "male", "Fan2");
        me.follows.add(rose.uid);
        me.follows.add(lily.uid);
        me.follows.add(kate.uid);
        rose.follows.add(me.uid);
        fan.follows.add(me.uid);
        fan2.follows.add(me.uid);
        VcardActivity vcard = openOwnVcard(loginAs(me));
        vcard.findViewById(R.id.tv_fans_count).performClick();
        Activity contacts = next();
        RadioGroup tabs = (RadioGroup) contacts.findViewById(R.id.rg_nav_content);
        // Tab counts load asynchronously; tab 0 is follows, tab 1 fans, tab 2 friends, so the
        // expected suffixes are (3), (3) and (1).
        waitFor(() -> ((RadioButton) tabs.getChildAt(2)).getText().toString().endsWith("(1)")
                && ((RadioButton) tabs.getChildAt(1)).getText().toString().endsWith("(3)"));
        assertEquals(contacts.getString(R.string.follow) + "(3)", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        ListView follows = (ListView) contacts.findViewById(R.id.lv_follow);
        ListView fans = (ListView) contacts.findViewById(R.id.lv_fans);
        ListView friends = (ListView) contacts.findViewById(R.id.lv_friends);
        assertEquals("Rose", nickAt(friends, 0));

        View lilyRow = row(follows, "Lily");
        View kateRow = row(follows, "Kate");
        // Both unfollow buttons are pressed before any reply, so each request must succeed on its
        // own and the list must shrink from 3 rows to 1.
        lilyRow.findViewById(R.id.btn_unfollow).performClick();
        kateRow.findViewById(R.id.btn_unfollow).performClick();
        waitFor(() -> me.follows.size() == 1 && follows.getAdapter().getCount() == 1);
        assertEquals("Rose", nickAt(follows, 0));

        View fanRow = row(fans, "Fan");
        View fan2Row = row(fans, "Fan2");
        // Removing a fan deletes me from that fan's follows on the server; two back-to-back
        // removals must leave only Rose as a fan.
        fanRow.findViewById(R.id.btn_del_fans).performClick();
        fan2Row.findViewById(R.id.btn_del_fans).performClick();
        waitFor(() -> fan.follows.isEmpty() && fan2.follows.isEmpty() && fans.getAdapter().getCount() == 1);
        assertEquals("Rose", nickAt(fans, 0));
        // Unfollowing and removing fans must not touch the mutual link with Rose.
        assertTrue(me.follows.contains(rose.uid) && rose.follows.contains(me.uid));
    }

    /**
     * Returns the first row of the list whose tv_nick text equals nick, after waiting for the
     * adapter to have rows; fails the test if none matches.
     */
    private View row(ListView list, String nick) throws Exception {
        waitFor(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for the position, so rows are
            // found even if the ListView has not laid them out.
            View row = list.getAdapter().getView(i, null, list);
            if (nick.equals(((TextView) row.findViewById(R.id.tv_nick)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + nick);
    }

    /**
     * Builds the row at the given position through the adapter and reads its tv_nick text; the
     * position must be within the adapter's count.
     */
    private String nickAt(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_nick)).getText().toString();
    }

    /** Own profile, edit: nick (MotifyNick, kept within its width), birthday and height pickers, saved on back. */
    @Test
    public void editNickBirthdayAndHeight() throws Exception {
        Account me = account("8613800000001", "secret1", "male", "Tom");
        VcardActivity vcard = openOwnVcard(loginAs(me));
        tap(vcard.findViewById(R.id.layout_userinfo_edit));
        Activity edit = next();
        edit.findViewById(R.id.rl_nick).performClick();
        // Robolectric does not deliver results by itself, so the nick request intent is kept to
        // feed the result back to the edit screen later.
        Intent toNick = shadowOf(edit).peekNextStartedActivityForResult().intent;
        Activity nickScreen = next();
        ((EditText) nickScreen.findViewById(R.id.et_mine_nick)).setText("  ");
        ((ViewGroup) nickScreen.findViewById(R.id.title_bar_right_layout)).getChildAt(0).performClick();
        assertEquals(nickScreen.getString(R.string.motifynick_limit), ShadowToast.getTextOfLatestToast());
        EditText nickInput = (EditText) nickScreen.findViewById(R.id.et_mine_nick);
        // The field holds at most 12 characters here: typing a 13th "m" at the end is dropped, the
        // text stays 12 long and the cursor stays at 12.
        nickInput.setText("abcdefghijkl");
        nickInput.setSelection(12);
        nickInput.getText().insert(12, "m");
        assertEquals("abcdefghijkl", nickInput.getText().toString());
        assertEquals(12, nickInput.getSelectionStart());
        nickInput.setText("Tommy");
        ((ViewGroup) nickScreen.findViewById(R.id.title_bar_right_layout)).getChildAt(0).performClick();
        waitFor(nickScreen::isFinishing);
        assertEquals("Tommy", me.nick);
        // Saving the nick must not send an age field; age stays unset on the server until the edit
        // screen is saved.
        assertEquals(null, me.profile("age"));
        // Hands the finished nick screen's result code and intent to the edit screen, as the
        // system would on return.
        shadowOf(edit).receiveResult(toNick, shadowOf(nickScreen).getResultCode(), shadowOf(nickScreen).getResultIntent());
        assertEquals("Tommy", ((TextView) edit.findViewById(R.id.et_vc_et_nick)).getText().toString());

        edit.findViewById(R.id.tv_vc_et_height).performClick();
        // Saving the height picker without moving it takes its default, shown as "165cm" and later
        // stored as "165".
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_timesave).performClick();
        assertEquals("165cm", ((TextView) edit.findViewById(R.id.tv_vc_et_height)).getText().toString());
        edit.findViewById(R.id.tv_vc_et_age).performClick();
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((DatePicker) birthday.findViewById(R.id.dp_time)).updateDate(1996, 4, 10);
        birthday.findViewById(R.id.iv_timesave).performClick();
        // Age is expected as a plain year difference, e.g. 1996 and a current year of 2024 give
        // "28", whatever the month and day.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1996;
        assertEquals(String.valueOf(age), ((TextView) edit.findViewById(R.id.tv_vc_et_age)).getText().toString());

        // The back key on the edit screen saves all changed fields together and then finishes it.
        edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(edit::isFinishing);
        assertEquals("165", me.profile("height"));
        assertEquals("1996-5-10", me.profile("birthday"));
        assertEquals(String.valueOf(age), me.profile("age"));
        assertEquals("Tommy", me.nick);
        // Besides the server, the saved birthday must also reach the application's cached vcard.
        assertEquals("1996-5-10", TalreraApplication.instances.getVcard().getBirthday());
    }

    /** Own profile, self-intro row opens the editor; back saves it. */
    @Test
    public void editSelfIntro() throws Exception {
        Account me = account("8613800000001", "secret1", "female", "Lily");
        VcardActivity vcard = openOwnVcard(loginAs(me));
        vcard.findViewById(R.id.layout_vcard_seflt_intro).performClick();
        // Keeps the editor's request intent so its result can be handed back to the profile below.
        Intent toEdit = shadowOf(vcard).peekNextStartedActivityForResult().intent;
        Activity edit = next();
        ((EditText) edit.findViewById(R.id.et_mine_self_intro)).setText("I like hiking");
        // Back on the intro editor saves the text to the "sig" field before finishing.
        edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(edit::isFinishing);
        assertEquals("I like hiking", me.profile("sig"));
        shadowOf(vcard).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("I like hiking", itemText(vcard, R.id.layout_vcard_seflt_intro));
    }

    /** Own profile rows: measurements, body part, shape, profession and region pickers save at once. */
    @Test
    public void editDetails() throws Exception {
        Account me = account("8613800000001", "secret1", "female", "Lily");
        VcardActivity vcard = openOwnVcard(loginAs(me));
        vcard.findViewById(R.id.layout_vcard_sanwei).performClick();
        // Saving the measurement picker untouched stores its default values; the test waits for
        // the last field, hipline.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_timesave).performClick();
        waitFor(() -> me.profile("hipline") != null);
        // Spaces are removed on both sides, so only the values and units of the shown text and the
        // formatter must match.
        assertEquals(itemText(vcard, R.id.layout_vcard_sanwei).replace(" ", ""),
                TextFormatter.formatCentimetersStrings(me.profile("cup"), me.profile("bust"),
                        me.profile("waistline"), me.profile("hipline")).replace(" ", ""));

        String[] parts = vcard.getResources().getStringArray(R.array.bodyParts);
        vcard.findViewById(R.id.layout_vcard_charm_part).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_timesave).performClick();
        // An untouched body-part or shape wheel saves the fifth entry (index 4) of its string
        // array.
        waitFor(() -> parts[4].equals(me.profile("bodypart")));
        String[] shapes = vcard.getResources().getStringArray(R.array.sharps);
        vcard.findViewById(R.id.layout_vcard_contour).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_timesave).performClick();
        waitFor(() -> shapes[4].equals(me.profile("shape")));
        String[] jobs = vcard.getResources().getStringArray(R.array.professions);
        vcard.findViewById(R.id.layout_vcard_profe).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_timesave).performClick();
        // An untouched profession wheel saves the second entry (index 1), which the row then
        // shows.
        waitFor(() -> jobs[1].equals(me.profile("job")));
        assertEquals(jobs[1], itemText(vcard, R.id.layout_vcard_profe));

        vcard.findViewById(R.id.layout_vcard_area).performClick();
        Dialog region = ShadowDialog.getLatestDialog();
        ((WheelView) region.findViewById(R.id.wv_bust)).setCurrentItem(1);
        region.findViewById(R.id.iv_timesave).performClick();
        waitFor(() -> "上海".equals(me.profile("province")) && "上海".equals(me.profile("city")));
        assertEquals(String.format(vcard.getString(R.string.vcard_text_two), "上海", "上海"),
                itemText(vcard, R.id.layout_vcard_area));
        // Editing later rows must leave the earlier body-part choice in place on the server.
        assertEquals(parts[4], me.profile("bodypart"));
    }

    /**
     * Reads the content text of one profile row, found by the row's id and then its inner
     * tv_vcard_item_txt_content view.
     */
    private String itemText(Activity activity, int row) {
        return ((TextView) activity.findViewById(row).findViewById(R.id.tv_vcard_item_txt_content)).getText().toString();
    }

    /** Own profile without avatar or photos: a camera shot becomes the avatar, another the header photo. */
    @Test
    public void changeAvatarAndAddHeaderPhoto() throws Exception {
        Account me = account("8613800000001", "secret1", "female", "Lily");
        VcardActivity vcard = openOwnVcard(loginAs(me));
        // Tapping the avatar opens the photo-source sheet that takePhoto answers.
        vcard.findViewById(R.id.iv_user_circle_image).performClick();
        takePhoto(vcard);
        waitFor(() -> me.profile("avatar", "smallavatar") != null);
        // The large avatar URL stored in the profile must be a key in the server's HTTP files,
        // which shows the picture was uploaded.
        assertTrue(server.http.files.containsKey(me.profile("avatar", "largeavatar")));

        // With no photos, the header shows a camera entry; after the first header photo it must be
        // hidden.
        assertEquals(View.VISIBLE, vcard.findViewById(R.id.layout_home_camera).getVisibility());
        tap(vcard.findViewById(R.id.layout_home_camera));
        takePhoto(vcard);
        waitFor(() -> me.profile("photos") != null);
        waitFor(() -> vcard.findViewById(R.id.layout_home_camera).getVisibility() == View.GONE);
        // The first header photo is stored with index 0; the message argument prints the stored
        // markup when the check fails.
        assertTrue(me.vcard.get("photos"), me.vcard.get("photos").contains("index=\"0\""));
    }

    /** Picks "take photo" in the open source sheet and answers the camera with a picture. */
    private void takePhoto(Activity activity) throws Exception {
        // Chooses the camera entry of the latest dialog, which must be the photo-source sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        // Takes the camera request off the recorded list; nothing runs, so the test plays the
        // camera's part.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The app names the output file in EXTRA_OUTPUT, and the picture must be written to that
        // exact path.
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 40x30 solid blue bitmap written as PNG is enough for the app to read, scale and
        // upload.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        // Returns RESULT_OK with no data intent, as a camera does when it wrote to EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** Opens the Me tab's public (0) or private (1) photos screen. */
    private Activity openMinePhotos(MainActivity main, int row) throws Exception {
        // The row argument is the Me tab row's view id, passed on to openFromMe unchanged.
        return openFromMe(main, row);
    }

    /** The large pictures of a photo list the server holds, in order. */
    private static List<String> pictures(Account account, String field) {
        List<String> pics = new ArrayList<String>();
        // Captures each large_pic attribute value in document order; String.valueOf turns a
        // missing field into "null", which gives an empty list.
        Matcher m = Pattern.compile("large_pic=\"([^\"]*)\"").matcher(String.valueOf(account.vcard.get(field)));
        while (m.find()) {
            pics.add(m.group(1));
        }
        return pics;
    }

    /** Me, open photos: add two, view one, replace it, delete it. */
    @Test
    public void managePublicPhotos() throws Exception {
        Account me = account("8613800000001", "secret1", "female", "Lily");
        Activity photos = openMinePhotos(loginAs(me), R.id.rl_layout_open_photo);
        ViewGroup add = (ViewGroup) photos.findViewById(R.id.title_bar_right_layout);
        add.getChildAt(0).performClick();
        takePhoto(photos);
        // Each add waits for the server list to grow, so the second upload starts only after the
        // first is stored.
        waitFor(() -> pictures(me, "photos").size() == 1);
        add.getChildAt(0).performClick();
        takePhoto(photos);
        waitFor(() -> pictures(me, "photos").size() == 2);
        List<String> before = pictures(me, "photos");
        GridView grid = (GridView) photos.findViewById(R.id.gv_photo);
        // The grid shows one cell beyond the photos: three cells for two photos, and after the
        // delete below, two for one.
        assertEquals(3, grid.getAdapter().getCount());

        // A null view with position 0 opens the first photo in the big view; its extras are
        // parceled so the big view gets copies.
        grid.performItemClick(null, 0, 0);
        Activity show = nextParceled();
        ViewGroup edit = (ViewGroup) show.findViewById(R.id.title_bar_right_layout);
        edit.getChildAt(0).performClick();
        takePhoto(show);
        // Replacing changes only the first URL; the second photo must keep its place and URL.
        waitFor(() -> !pictures(me, "photos").get(0).equals(before.get(0)));
        assertEquals(before.get(1), pictures(me, "photos").get(1));
        assertTrue(server.http.files.containsKey(pictures(me, "photos").get(0)));

        edit.getChildAt(0).performClick();
        // The edit sheet's delete entry asks for confirmation, and right_button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        waitFor(() -> pictures(me, "photos").size() == 1);
        // After deleting the first photo, the former second one moves to the front.
        assertEquals(before.get(1), pictures(me, "photos").get(0));
        waitFor(() -> grid.getAdapter().getCount() == 2);
    }

    /** Like next(), but its extras pass through a Parcel as on a device (copies, not the sender's objects). */
    private Activity nextParceled() throws Exception {
        // A one-element array lets the lambda store the intent it finds while polling.
        final Intent[] started = new Intent[1];
        // Polls until the application records a started activity and takes that intent off the
        // list.
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        Parcel parcel = Parcel.obtain();
        started[0].writeToParcel(parcel, 0);
        // The position must be reset to 0 after writing, or reading would start at the end of the
        // data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the copy is built from it.
        parcel.recycle();
        return start(copy);
    }

    /** Me, secret photos: add one; it is kept as a private photo. */
    @Test
    public void addPrivatePhoto() throws Exception {
        Account me = account("8613800000001", "secret1", "female", "Lily");
        Activity photos = openMinePhotos(loginAs(me), R.id.rl_layout_secret_photo);
        // The secret-photos screen shows its tips while it holds no photos.
        assertEquals(View.VISIBLE, photos.findViewById(R.id.layout_privatephoto_tips).getVisibility());
        ((ViewGroup) photos.findViewById(R.id.title_bar_right_layout)).getChildAt(0).performClick();
        takePhoto(photos);
        waitFor(() -> pictures(me, "privatephotos").size() == 1);
        assertTrue(server.http.files.containsKey(pictures(me, "privatephotos").get(0)));
        // A private photo must not create a public "photos" field.
        assertEquals(null, me.vcard.get("photos"));

        // a public and a private list committed back to back each reach the server and the cache
        PhotoLogic logic = Singletons.getInstance(PhotoLogic.class);
        // Type 0 commits the public list and type 1 the private list; the two calls go out back to
        // back without waiting.
        logic.commitPhotos(0, thumbs("pub.jpg"), null);
        logic.commitPhotos(1, thumbs("priv.jpg"), null);
        waitFor(() -> pictures(me, "photos").equals(List.of("pub.jpg"))
                && pictures(me, "privatephotos").equals(List.of("priv.jpg")));
        Vcard cached = TalreraApplication.getLocalTalrera().getVcard();
        // The public commit must also update the cached vcard, whose first photo's large picture
        // becomes "pub.jpg".
        waitFor(() -> cached.getPhotos() != null && "pub.jpg".equals(cached.getPhotos().get(0).getLarge_pic()));
    }

    /**
     * Builds a one-item list whose thumbnail and full image share the URL; it is copied into an
     * ArrayList because List.of gives an unmodifiable list.
     */
    private static ArrayList<ImgThumbBean> thumbs(String url) {
        ImgThumbBean thumb = new ImgThumbBean();
        thumb.setImgUrl(url);
        thumb.setImgThumb(url);
        return new ArrayList<ImgThumbBean>(List.of(thumb));
    }

    /** Another user's private photos: the grid opens the locked big view (not VIP) and the wall. */
    @Test
    public void viewPrivatePhotos() throws Exception {
        Account me = account("8613800000001", "secret1", "male", "Tom");
        Account rose = account("8613800000002", "secret2", "female", "Rose");
        // Rose has two private photos; the big-view pages are tagged by their large_pic values, p1
        // and p2.
        rose.vcard.put("privatephotos", "<privatephotos><item index=\"0\" small_pic=\"p1s\" large_pic=\"p1\"/>"
                + "<item index=\"1\" small_pic=\"p2s\" large_pic=\"p2\"/></privatephotos>");
        loginAs(me);
        VcardActivity vcard = openVcard(rose);
        GridView grid = (GridView) vcard.findViewById(R.id.layout_vcard_photos).findViewById(R.id.gv_vcard);
        assertEquals(2, grid.getAdapter().getCount());
        // Clicking position 1 must open the big view on the second page, at p2.
        grid.performItemClick(null, 1, 1);
        Activity big = nextParceled();
        assertTrue(big instanceof SecrectPhotosBigShowActivity);
        ViewPager pager = (ViewPager) big.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        // The page tagged "p2" shows the unlock overlay because the viewer is not VIP.
        assertEquals(View.VISIBLE, pager.findViewWithTag("p2").findViewById(R.id.layout_vip_unlock).getVisibility());

        // The "more" link opens the private photo wall, which lists the same two photos.
        vcard.findViewById(R.id.layout_vcard_photos).findViewById(R.id.tv_goto_more).performClick();
        Activity wall = nextParceled();
        assertTrue(wall instanceof SecrectPhotoActivity);
        assertEquals(2, ((GridView) wall.findViewById(R.id.gv_photo)).getAdapter().getCount());
    }

    /**
     * Chat from a profile; with no private photos the invite line sends the one-tap greeting.
     * Neither user has an avatar, and the Me tab was never opened.
     */
    @Test
    public void chatAndGreetFromProfile() throws Exception {
        Account me = account("8613800000001", "secret1", "male", "Tom");
        Account rose = account("8613800000002", "secret2", "female", "Rose");
        loginAs(me);
        // the greeting carries one's own cached profile, loaded at login
        waitFor(() -> TalreraApplication.instances.getVcard() != null);
        VcardActivity vcard = openVcard(rose);
        // With no private photos, the photo block shows a no-data line that sends the greeting
        // when tapped.
        vcard.findViewById(R.id.layout_vcard_photos).findViewById(R.id.tv_vcard_pic_no_data).performClick();
        // Waits for a logged message that is addressed to Rose's jid and carries the greeting
        // text.
        waitFor(() -> server.messageLog.stream().anyMatch(m -> m.contains(rose.jid())
                && m.contains(vcard.getString(R.string.Txt_vc_chat))));
        waitFor(() -> vcard.getString(R.string.Txt_vc_toast).equals(ShadowToast.getTextOfLatestToast()));

        vcard.findViewById(R.id.vcard_chat).performClick();
        Activity chat = next();
        assertTrue(chat instanceof ChatMainActivity);
        // The chat screen receives the partner as a serialized User under "user", whose jid must
        // be Rose's.
        assertEquals(rose.jid(), ((User) chat.getIntent().getSerializableExtra("user")).getJid());
    }

    /** Own profile without voice: "record" opens Record; a clip chosen as intro is saved on back. */
    @Test
    public void recordAndChooseVoiceIntro() throws Exception {
        Account me = account("8613800000001", "secret1", "female", "Lily");
        VcardActivity vcard = openOwnVcard(loginAs(me));
        TextView voice = (TextView) vcard.findViewById(R.id.tv_voice_lenth);
        // Without a voice intro, the voice line reads "record" and opens the recording screen.
        assertEquals(vcard.getString(R.string.record), voice.getText().toString());
        voice.performClick();
        RecordActivity record = (RecordActivity) next();
        // the recorder hands over a finished clip of 7 seconds
        File clip = new File(app().getCacheDir(), "clip1.amr");
        Files.write(clip.toPath(), new byte[] {'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        record.onAudioSaved(clip.getAbsolutePath(), 7);
        GridView grid = (GridView) record.findViewById(R.id.gv_record);
        waitFor(() -> grid.getAdapter().getCount() == 1);

        record.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back with no clip selected only shows the select tip and does not finish.
        assertEquals(record.getString(R.string.select_record_tips), ShadowToast.getTextOfLatestToast());
        // Selecting the clip's cell marks it as the intro; the next back then uploads it and
        // finishes.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_record).performClick();
        record.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(record::isFinishing);
        // The length is stored as the "len" attribute of voiceintro, and the same 7 is returned in
        // the voice_len extra.
        assertEquals("7", me.profile("voiceintro", "len"));
        assertEquals(1, me.voices.size());
        assertEquals(7, shadowOf(record).getResultIntent().getIntExtra("voice_len", 0));
        // The voiceintro value is the uploaded file's URL, so it must be a key in the server's
        // HTTP files.
        assertTrue(server.http.files.containsKey(me.profile("voiceintro")));
    }

    /** Another user's voice intro shows its length and plays, fetched from the server. */
    @Test
    public void playVoiceIntro() throws Exception {
        Account me = account("8613800000001", "secret1", "male", "Tom");
        Account rose = account("8613800000002", "secret2", "female", "Rose");
        server.http.files.put("v1", new byte[] {'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        // The stored length 12 is shown as "12'".
        rose.vcard.put("voiceintro", "<voiceintro len=\"12\">v1</voiceintro>");
        // a phone whose storage card is mounted and has room for the download
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the storage card with 1000 blocks, all free and available, so the download
        // finds room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        loginAs(me);
        VcardActivity vcard = openVcard(rose);
        TextView voice = (TextView) vcard.findViewById(R.id.tv_voice_lenth);
        assertEquals(View.VISIBLE, voice.getVisibility());
        assertEquals("12'", voice.getText().toString());
        File local = new File(VersionConfig.AUDIO_PATH, "v1");
        // The shadow media player needs media info registered for the local path it will play;
        // 12000 ms matches the 12-second clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(12000, 0));
        voice.performClick();
        // Playback first downloads "v1" into the audio folder; the local file must reach the nine
        // bytes the server holds.
        waitFor(() -> local.exists() && local.length() == 9);
        // Playing the intro turns the speakerphone on, which the test polls for.
        waitFor(() -> ((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());
    }

    /**
     * Reports whether any broadcast sent so far had this action; the list is never cleared here,
     * so earlier broadcasts count too.
     */
    private boolean broadcast(String action) {
        for (Intent i : shadowOf(app()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) {
                return true;
            }
        }
        return false;
    }
}
