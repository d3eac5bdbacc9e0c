/*
 * Exercises chat between a logged-in user and other accounts on the server: offline messages,
 * replies, the male limit and gifts, burn-after-reading, likes and the VIP gate, notifications,
 * copy and delete, stickers, photos, paging, notices, voice and downloads, and resending after an
 * outage. The other side is a Peer connected as a second account. It sends messages, and its find
 * returns the received line containing a text. Most tests queue messages first, then messageList
 * waits until they are stored and listed, and openChat opens row 1.
 */
package com.talrera.common.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talrera.common.AppTestBase;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.chat.ChatMainActivity;
import com.talrera.common.module.chat.LargerPhotoActivity;
import com.talrera.common.application.VersionConfig;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.message.DetailsWebViewActivity;
import com.talrera.common.module.message.SystemNoticeActivity;
import com.talrera.common.module.message.WhoLikeMeActivity;
import com.talrera.common.module.setting.MessageRemindActivity;
import com.talrera.common.module.userinfo.VcardActivity;
import com.talrera.common.module.vip.VipActivity;
import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.module.server.VoiceRemindReceiver;
import com.talrera.common.module.shop.ShopActivity;
import com.talrera.common.utils.formater.ALTimeUtils;
import com.talrera.common.utils.net.download.ALHttpDownloadTask;
import com.talrera.common.utils.net.download.DownloadListener;
import com.talrera.common.utils.net.download.DownloadStarter;
import com.talrera.common.utils.view.listview.PullRefreshAndLoadMoreView;
import com.talrera.reliao.R;
import com.talrera.stub.server.Account;
import com.talrera.stub.server.Server;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChatTest extends AppTestBase {

    /** The Message tab's list, once the messages that came while offline are stored and listed. */
    private ListView messageList(MainActivity main, int unread) throws Exception {
        waitFor(() -> TalreraApplication.getLocalTalrera().getDatabaseUtil() != null
                && unread(TalreraApplication.getLocalTalrera().getDatabaseUtil().queryMessageList(1)) == unread);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitFor(() -> main.findViewById(R.id.lv_message) != null);
        // The pull-to-refresh view wraps the real ListView, and the tests click and read through
        // that inner list.
        ListView list = ((PullRefreshAndLoadMoreView) main.findViewById(R.id.lv_message)).getListView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // the tab loads the user's own vcard a second after it opens; the chat reads it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> TalreraApplication.getLocalTalrera().getVcard() != null);
        return list;
    }

    /**
     * Sums the unread count of each conversation. Two messages from one sender make one
     * conversation with a count of 2, so the sum is 2.
     */
    private static int unread(List<ChatMessage> conversations) {
        int n = 0;
        for (ChatMessage c : conversations) {
            n += c.getMsgCount();
        }
        return n;
    }

    /** Logs in, opens the Message tab and the one conversation in it. */
    private ChatMainActivity openChat(Account me, int unread) throws Exception {
        // The unread count must match for the wait to end. Row 1 is then the first conversation,
        // since row 0 is the header.
        ListView list = messageList(loginAs(me), unread);
        // getView builds a fresh row for the click, and the listener gets position 1 and id 0.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        return (ChatMainActivity) next();
    }

    /** Types a text in the chat and sends it. */
    private static void send(ChatMainActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        // The send button is clicked with whatever text the field holds.
        chat.findViewById(R.id.iv_send).performClick();
    }

    /** The texts of all TextViews under a view, joined. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** A message that came while offline is listed with its unread count, opens the chat, and a reply reaches the other user. */
    @Test
    public void conversationOpensAndReplyReachesOtherUser() throws Exception {
        Account me = account("8613800000001", "secret1", "female", "Lily");
        Account her = account("8613800000002", "secret2", "female", "Rose");
        // The peer sends while the user is offline, so the server keeps both messages for the next
        // login, and the list waits for an unread sum of 2.
        Peer peer = new Peer(her);
        peer.message(me.uid, "text", "hello Lily", "");
        peer.message(me.uid, "text", "are you there", "");

        MainActivity main = loginAs(me);
        ListView list = messageList(main, 2);
        View row = list.getAdapter().getView(1, null, list);
        assertTrue(texts(row), texts(row).contains("Rose"));
        // Looks for the unread count in the row. Any "2" among the row's texts passes.
        assertTrue(texts(row), texts(row).contains("2"));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0); // the header row opens nothing
        list.performItemClick(row, 1, 0);
        ChatMainActivity chat = (ChatMainActivity) next();
        View bubbles = chat.findViewById(R.id.linearLayout_message);
        // Waits for the later message, then expects the earlier one to be shown already.
        waitFor(() -> texts(bubbles).contains("are you there"));
        assertTrue(texts(bubbles).contains("hello Lily"));

        send(chat, "hi Rose");
        waitFor(() -> peer.find("hi Rose") != null);
        // The received stanza's from attribute is the user's uid at domain mk, so the reply went
        // out as this user.
        assertTrue(peer.find("hi Rose").contains("from=\"" + me.uid + "@mk\""));
        assertTrue(texts(bubbles).contains("hi Rose"));
        peer.close();
    }

    /** A man's second message waits until he sends her a gift through the shop, then goes out. */
    @Test
    public void maleChatLimitLiftedByGift() throws Exception {
        Account me = account("8613800000003", "secret1", "male", "Tom");
        Account her = account("8613800000004", "secret2", "female", "Rose");
        // Starts with 100 gold. The balance checked after the gift shows the first shop item costs
        // 10.
        me.gold = 100;
        Peer peer = new Peer(her);
        peer.message(me.uid, "text", "hello Tom", "");
        ChatMainActivity chat = openChat(me, 1);
        send(chat, "first");
        waitFor(() -> peer.find("first") != null);
        // The second message from a man waits. Its bubble, the last in the list, shows the limit
        // tip.
        send(chat, "second");
        ViewGroup bubbles = (ViewGroup) chat.findViewById(R.id.linearLayout_message);
        View tip = bubbles.getChildAt(bubbles.getChildCount() - 1).findViewById(R.id.tv_send_limit_tips);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // A short pause gives a wrongly sent message time to arrive, so the null check that
        // follows means something.
        Thread.sleep(300);
        assertEquals(null, peer.find("second"));

        // The tip leads through a confirm dialog to the shop.
        tip.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        ShopActivity shop = (ShopActivity) next();
        android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) shop.findViewById(R.id.gv_shop);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // Clicks the first item of the gift grid. A null view is passed, and the position is 0.
        grid.performItemClick(null, 0, 0);
        // Presents the gift to the open chat's partner, after which the held second message goes
        // out.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_presented).performClick();
        waitFor(() -> peer.find("second") != null);
        // 100 − 10 = 90 gold is left, and the server records one gift received by the partner.
        assertEquals(90, me.gold);
        assertEquals(1, server.shop.received(her.uid).size());
        // After the gift, later messages go out too.
        send(chat, "third");
        waitFor(() -> peer.find("third") != null);
        peer.close();
    }

    /** A burn-after-reading text shows hidden, a tap reveals it and sends the read receipt, then it is gone. */
    @Test
    public void burnAfterReadingRevealsSendsReceiptAndRemoves() throws Exception {
        Account me = account("8613800000005", "secret1", "female", "Lily");
        Account her = account("8613800000006", "secret2", "female", "Rose");
        Peer peer = new Peer(her);
        // The last argument holds raw attributes for the message stanza. Here turnafterread marks
        // it as burn-after-reading.
        peer.message(me.uid, "text", "secret words", "turnafterread=\"true\"");
        ChatMainActivity chat = openChat(me, 1);
        View bubbles = chat.findViewById(R.id.linearLayout_message);
        // While hidden, the bubble shows the placeholder description and not the text.
        waitFor(() -> texts(bubbles).contains(chat.getString(R.string.Txt_chat_text_des)));
        assertTrue(!texts(bubbles).contains("secret words"));
        // A tap on the text area reveals the text and shows the destroy countdown.
        chat.findViewById(R.id.llchattv).performClick();
        assertTrue(texts(bubbles).contains("secret words"));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_destroy_time).getVisibility()); // the countdown
        // The read receipt goes back as a message with chattype msgreaded from this user.
        waitFor(() -> peer.find("chattype=\"msgreaded\"") != null);
        assertTrue(peer.find("chattype=\"msgreaded\"").contains("from=\"" + me.uid + "@mk\""));
        // When the countdown ends, the text leaves the screen and the database holds no messages
        // from the sender. The check accepts either null or an empty list.
        waitFor(() -> !texts(bubbles).contains("secret words"));
        assertTrue(TalreraApplication.getLocalTalrera().getDatabaseUtil().queryMessages(her.uid, 1).getMessages() == null
                || TalreraApplication.getLocalTalrera().getDatabaseUtil().queryMessages(her.uid, 1).getMessages().isEmpty());
        peer.close();
    }

    /** A long press on a conversation and "delete" removes it from the list and the database. */
    @Test
    public void deleteConversation() throws Exception {
        Account me = account("8613800000007", "secret1", "female", "Lily");
        Account her = account("8613800000008", "secret2", "female", "Rose");
        Peer peer = new Peer(her);
        peer.message(me.uid, "text", "hello", "");
        ListView list = messageList(loginAs(me), 1);
        // Counted before the delete: the header plus one conversation.
        int rows = list.getAdapter().getCount();
        // The long-click listener is called directly at position 1 with no view.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        // The right button confirms the delete. The adapter count drops by one, and the database
        // has no conversations left.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        assertEquals(rows - 1, list.getAdapter().getCount());
        assertTrue(TalreraApplication.getLocalTalrera().getDatabaseUtil().queryMessageList(1).isEmpty());
        peer.close();
    }

    /** Logs in after Tom liked the user, opens the Message tab's like row: who liked me. */
    private WhoLikeMeActivity openLikes(Account me) throws Exception {
        Account him = account("8613800000010", "secret2", "male", "Tom");
        Peer peer = new Peer(him);
        peer.iq("favorites.mk", "jabber:iq:favorites:like:add", "<jid>" + me.jid() + "</jid>");
        waitFor(() -> !server.offlineMessages(me.uid).isEmpty());
        peer.close();
        ListView list = messageList(loginAs(me), 1);
        View row = list.getAdapter().getView(1, null, list);
        assertTrue(texts(row), texts(row).contains("Tom"));
        list.performItemClick(row, 1, 0);
        return (WhoLikeMeActivity) next();
    }

    /** A VIP sees who liked her and opens the liker's profile. */
    @Test
    public void vipSeesWhoLikedHer() throws Exception {
        Account me = account("8613800000009", "secret1", "female", "Lily");
        // Set on the server before login, so the profile the app loads carries a nonzero VIP
        // level.
        me.viplevel = 1;
        WhoLikeMeActivity likes = openLikes(me);
        ListView list = ((PullRefreshAndLoadMoreView) likes.findViewById(R.id.lv_likeme_list)).getListView();
        // For a VIP, the list shows the liker in row 1 after the header, and the upsell panel
        // stays hidden.
        waitFor(() -> list.getAdapter().getCount() > 1 && texts(list.getAdapter().getView(1, null, list)).contains("Tom"));
        assertEquals(View.GONE, likes.findViewById(R.id.rl_showVip).getVisibility());
        // Row 1 opens the liker's vcard screen.
        list.performItemClick(null, 1, 0);
        assertTrue(next() instanceof VcardActivity);
    }

    /** Others get the VIP upsell instead of the list, and it leads to the VIP screen; the server refuses them too. */
    @Test
    public void othersGetVipUpsell() throws Exception {
        Account me = account("8613800000011", "secret1", "female", "Lily");
        WhoLikeMeActivity likes = openLikes(me);
        // For a non-VIP, the upsell panel shows and the list is hidden.
        waitFor(() -> likes.findViewById(R.id.rl_showVip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, likes.findViewById(R.id.rl_like_list).getVisibility());
        likes.findViewById(R.id.bt_goto_vip).performClick();
        assertTrue(next() instanceof VipActivity);
        // A raw query as the same user shows the server also refuses the like list, answering with
        // code 603. The id w1 ties the reply to the request.
        Peer peer = new Peer(me);
        peer.send("<iq type=\"get\" id=\"w1\" to=\"favorites.mk\"><query xmlns=\"jabber:iq:favorites:like\"/></iq>");
        waitFor(() -> peer.find("id=\"w1\"") != null);
        assertTrue(peer.find("id=\"w1\"").contains("code=\"603\""));
        peer.close();
    }

    /**
     * In the background a new message posts a notification that opens the chat, unless the
     * MessageRemind switch is off. The Me tab was never opened: the chat has the own profile from login.
     */
    @Test
    public void newMessageNotifiesPerRemindSwitch() throws Exception {
        Account me = account("8613800000012", "secret1", "female", "Lily");
        Account her = account("8613800000013", "secret2", "female", "Rose");
        VoiceRemindReceiver.isChat = false; // static: a chat screen of an earlier test may have left it set
        loginAs(me);
        waitFor(() -> TalreraApplication.getLocalTalrera().getDatabaseUtil() != null
                && TalreraApplication.getLocalTalrera().getVcard() != null);
        // Lists the app's own process with cached importance, as a background app's would be, so
        // the incoming message is treated as arriving in the background and posts a notification.
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app().getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(java.util.Collections.singletonList(process));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Peer peer = new Peer(her);
        peer.message(me.uid, "text", "ping", "");
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The notification text is the sender's nick, a colon and the body.
        assertEquals("Rose: ping", shadowOf(n).getContentText().toString());
        // Sending the content intent starts the chat screen. The intent is kept to open the chat
        // at the end.
        n.contentIntent.send();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(ChatMainActivity.class.getName(), open.getComponent().getClassName());

        // Clears the first notification so that the empty check below sees only what the second
        // message posts.
        nm.cancelAll();
        MessageRemindActivity remind = (MessageRemindActivity) start(new Intent(app(), MessageRemindActivity.class));
        // The switch began on, as the first notification shows, and this click turns it off.
        remind.findViewById(R.id.sb_default).performClick();
        peer.message(me.uid, "text", "ping again", "");
        // Two stored messages mean the second was processed. The idle then runs any posted work
        // before checking that no notification appeared.
        waitFor(() -> TalreraApplication.getLocalTalrera().getDatabaseUtil().queryMessages(her.uid, 1).getMessages().size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        // The saved intent still opens the right chat, and that chat shows the second message.
        ChatMainActivity chat = (ChatMainActivity) start(open);
        waitFor(() -> texts(chat.findViewById(R.id.linearLayout_message)).contains("ping again"));
        peer.close();
    }

    /** Log in as one user, log out in Settings, log in as another: what came for the second while away is in the second's list. */
    @Test
    public void messagesGoToTheUserLoggedInAfterSwitching() throws Exception {
        Account lily = account("8613800000031", "secret1", "female", "Lily");
        Account rose = account("8613800000032", "secret2", "female", "Rose");
        Peer peer = new Peer(account("8613800000033", "secret3", "male", "Tom"));
        // Logs in as the first user, logs out through Settings, and confirms with the left button.
        openFromMe(loginAs(lily), R.id.rl_layout_setting).findViewById(R.id.ll_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.left_button).performClick();
        next(); // the login-or-register screen
        // Sent while nobody is logged in, so the server queues it for the second user.
        peer.message(rose.uid, "text", "hello Rose", "");
        waitFor(() -> !server.offlineMessages(rose.uid).isEmpty());
        // After the second user logs in, the conversation from the third account is listed for
        // her.
        ListView list = messageList(loginAs(rose), 1);
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("Tom"));
        peer.close();
    }

    /** The day count behind a message's time runs on across the turn of a year. */
    @Test
    public void messageDayCountAcrossYears() {
        // From 23:00 on the last day of a year to 01:00 the next day counts as 1 day. To 01:00 one
        // year after that counts as 366, that is the 365-day year in between plus the first day.
        Calendar eve = Calendar.getInstance();
        eve.set(2026, Calendar.DECEMBER, 31, 23, 0);
        Calendar later = Calendar.getInstance();
        later.set(2027, Calendar.JANUARY, 1, 1, 0);
        assertEquals(1, ALTimeUtils.daysOfNum(eve.getTime(), later.getTime()));
        later.set(2028, Calendar.JANUARY, 1, 1, 0);
        assertEquals(366, ALTimeUtils.daysOfNum(eve.getTime(), later.getTime()));
    }

    /** The bubble (message row) whose texts contain the text. */
    private static View bubble(ChatMainActivity chat, String text) {
        // Goes through the bubbles top to bottom. The match uses contains, so a text that is part
        // of another can match the wrong bubble. Returns null if none matches.
        ViewGroup bubbles = (ViewGroup) chat.findViewById(R.id.linearLayout_message);
        for (int i = 0; i < bubbles.getChildCount(); i++) {
            if (texts(bubbles.getChildAt(i)).contains(text)) {
                return bubbles.getChildAt(i);
            }
        }
        return null;
    }

    /** The first view of a type under a view. */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T t = find(((ViewGroup) view).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** A long press on a text offers copy (to the clipboard) and delete (from the screen and the database). */
    @Test
    public void copyAndDeleteMessage() throws Exception {
        Account me = account("8613800000014", "secret1", "female", "Lily");
        Account her = account("8613800000015", "secret2", "female", "Rose");
        Peer peer = new Peer(her);
        peer.message(me.uid, "text", "copy me", "");
        peer.message(me.uid, "text", "delete me", "");
        ChatMainActivity chat = openChat(me, 2);
        // Both bubbles are there once the later one is.
        waitFor(() -> bubble(chat, "delete me") != null);
        // A long press on the text area opens a popup window with copy and delete.
        bubble(chat, "copy me").findViewById(R.id.llchattv).performLongClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item holds exactly the bubble's text.
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        bubble(chat, "delete me").findViewById(R.id.llchattv).performLongClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_del).performClick();
        assertEquals(null, bubble(chat, "delete me"));
        assertTrue(bubble(chat, "copy me") != null);
        // One of the two messages is left in the database.
        assertEquals(1, TalreraApplication.getLocalTalrera().getDatabaseUtil().queryMessages(her.uid, 1).getMessages().size());
        peer.close();
    }

    /** VIP cartoon faces: the free ones show to all, others get the VIP offer in their place, a VIP sends one and it reaches the other user. */
    @Test
    public void stickerCategoriesForVipOnly() throws Exception {
        Account me = account("8613800000016", "secret1", "female", "Lily");
        Account her = account("8613800000017", "secret2", "female", "Rose");
        Peer peer = new Peer(her);
        peer.message(me.uid, "text", "hello", "");
        ChatMainActivity chat = openChat(me, 1);
        chat.findViewById(R.id.btn_face).performClick();
        // A free category shows its face pager.
        chat.findViewById(R.id.bt_panda).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.vp_contains).getVisibility());
        // A VIP category puts the VIP offer in place of the pager, and the offer's button leads to
        // the VIP screen.
        chat.findViewById(R.id.bt_blockeye_man).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rl_getvipface).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.vp_contains).getVisibility());
        chat.findViewById(R.id.bt_govip).performClick();
        assertTrue(next() instanceof VipActivity);

        // the same user as a VIP
        me.viplevel = 1;
        // The account is made a VIP on the server only, so the chat is closed and Main restarted
        // for the app to load the new level.
        chat.finish();
        MainActivity main = (MainActivity) start(new Intent(app(), MainActivity.class));
        // First waits for an old vcard or none. A second on the looper then lets the delayed vcard
        // load run, which brings VIP level 1.
        waitFor(() -> TalreraApplication.getLocalTalrera().getVcard() == null
                || TalreraApplication.getLocalTalrera().getVcard().getViplevel() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> TalreraApplication.getLocalTalrera().getVcard().getViplevel() == 1);
        // Unread is 0 because the one message was read when the first chat opened.
        ListView list = messageList(main, 0);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        ChatMainActivity vipChat = (ChatMainActivity) next();
        vipChat.findViewById(R.id.btn_face).performClick();
        vipChat.findViewById(R.id.bt_blockeye_man).performClick();
        assertEquals(View.GONE, vipChat.findViewById(R.id.rl_getvipface).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first GridView under the pager and sends its item 0.
        android.widget.GridView grid = find(vipChat.findViewById(R.id.vp_contains), android.widget.GridView.class);
        grid.performItemClick(null, 0, 0);
        // The sticker goes out with newstype cartoon and a magicPic attribute.
        waitFor(() -> peer.find("newstype=\"cartoon\"") != null);
        assertTrue(peer.find("newstype=\"cartoon\"").contains("magicPic=\""));
        peer.close();
    }

    /** A photo taken in the chat is uploaded and reaches the other user; a tap shows it full screen. */
    @Test
    public void sendPictureAndViewItLarge() throws Exception {
        Account me = account("8613800000018", "secret1", "female", "Lily");
        Account her = account("8613800000019", "secret2", "female", "Rose");
        Peer peer = new Peer(her);
        peer.message(me.uid, "text", "show me", "");
        ChatMainActivity chat = openChat(me, 1);
        chat.findViewById(R.id.iv_add).performClick();
        chat.findViewById(R.id.LLphoto).performClick();
        // The chat starts the camera for a result. The test writes an 8×8 PNG to the path the chat
        // asked for and returns RESULT_OK.
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream fos = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> peer.find("newstype=\"pic\"") != null);
        String line = peer.find("newstype=\"pic\"");
        // Cuts the largefield value out of the received line. It is the id under which the upload
        // is stored on the server.
        String large = line.replaceAll(".*largefield=\"([^\"]*)\".*", "$1");
        assertTrue(server.http.files.containsKey(large));

        ViewGroup bubbles = (ViewGroup) chat.findViewById(R.id.linearLayout_message);
        // The photo bubble is the last one, and a tap on its image opens LargerPhotoActivity.
        bubbles.getChildAt(bubbles.getChildCount() - 1).findViewById(R.id.llivPhoto).performClick();
        Activity larger = next();
        assertEquals(LargerPhotoActivity.class, larger.getClass());
        peer.close();
    }

    /** A chat shows the latest ten messages; scrolling up to the top loads the older ones. */
    @Test
    public void olderPagesOnScrollUp() throws Exception {
        Account me = account("8613800000020", "secret1", "female", "Lily");
        Account her = account("8613800000021", "secret2", "female", "Rose");
        Peer peer = new Peer(her);
        for (int i = 1; i <= 12; i++) {
            peer.message(me.uid, "text", "line " + i + ".", "");
        }
        ChatMainActivity chat = openChat(me, 12);
        ViewGroup bubbles = (ViewGroup) chat.findViewById(R.id.linearLayout_message);
        waitFor(() -> texts(bubbles).contains("line 12."));
        assertEquals(10, bubbles.getChildCount());
        assertTrue(!texts(bubbles).contains("line 2."));
        View scroll = chat.findViewById(R.id.scrollView);
        // A second on the looper lets the screen settle before the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The test scrolls to the top and then sends a move event; together these load the older
        // page.
        scroll.scrollTo(0, 0);
        scroll.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 0, 0, 0));
        waitFor(() -> texts(bubbles).contains("line 1."));
        // All twelve are shown, with the oldest first.
        assertEquals(12, bubbles.getChildCount());
        assertTrue(texts(bubbles.getChildAt(0)).contains("line 1."));
        peer.close();
    }

    /** A system notice is listed in the Message tab, shown among the notices, and its link opens in the web view. */
    @Test
    public void systemNoticeAndItsLink() throws Exception {
        Account me = account("8613800000024", "secret1", "female", "Lily");
        // The extra arguments pair keys with values, here the button's title and its link.
        server.notice(me, "sys001", null, "system", "button", "New rules for gifts", "btntitle", "Read them",
                "link", "http://127.0.0.1:8088/user/deal.html");
        ListView list = messageList(loginAs(me), 1);
        View row = list.getAdapter().getView(1, null, list);
        // The row is listed under the system-notice label rather than a sender's name.
        assertTrue(texts(row), texts(row).contains(app().getString(R.string.TxtSystemNotice)));
        list.performItemClick(row, 1, 0);
        SystemNoticeActivity notices = (SystemNoticeActivity) next();
        ListView noticeList = ((PullRefreshAndLoadMoreView) notices.findViewById(R.id.lv_sys)).getListView();
        waitFor(() -> noticeList.getAdapter().getCount() > 1
                && texts(noticeList.getAdapter().getView(1, null, noticeList)).contains("New rules for gifts"));
        View notice = noticeList.getAdapter().getView(1, null, noticeList);
        // The row's link button starts the detail web view with the link as urlPath.
        notice.findViewById(R.id.bt_link).performClick();
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(DetailsWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8088/user/deal.html", web.getStringExtra("urlPath"));
    }

    /** Hold to talk: the clip the recorder saves is uploaded and goes out as a voice message. */
    @Test
    public void sendVoiceMessage() throws Exception {
        Account me = account("8613800000025", "secret1", "female", "Lily");
        Account her = account("8613800000026", "secret2", "female", "Rose");
        Peer peer = new Peer(her);
        peer.message(me.uid, "text", "say something", "");
        ChatMainActivity chat = openChat(me, 1);
        // Switches the input to hold-to-talk.
        chat.findViewById(R.id.iv_voice).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btnPressTalk).getVisibility());
        // the recorder hands over a finished clip of 3 seconds
        File clip = new File(app().getCacheDir(), "clip1.amr");
        // Nine bytes: the AMR header plus three data bytes. The upload size check below expects
        // exactly 9.
        Files.write(clip.toPath(), new byte[] {'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        // Calls the recorder callback directly, so no recording runs.
        chat.onAudioSaved(clip.getAbsolutePath(), 3);
        waitFor(() -> peer.find("newstype=\"audio\"") != null);
        String line = peer.find("newstype=\"audio\"");
        assertTrue(line, line.contains("len=\"3\""));
        // voicefield holds the id of the upload on the server, and len holds the seconds.
        String id = line.replaceAll(".*voicefield=\"([^\"]*)\".*", "$1");
        assertEquals(9, server.http.files.get(id).length);
        // The bubble shows the length as 3 followed by a double quote.
        assertTrue(texts(chat.findViewById(R.id.linearLayout_message)).contains("3\""));
        peer.close();
    }

    /** A tap on a received voice message downloads it from the server and plays it. */
    @Test
    public void playReceivedVoiceMessage() throws Exception {
        Account me = account("8613800000027", "secret1", "female", "Lily");
        Account her = account("8613800000028", "secret2", "female", "Rose");
        // The file the message names is placed on the server beforehand.
        server.http.files.put("v1.amr", new byte[] {'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        // External storage reports as mounted with registered space, so the download has somewhere
        // to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        Peer peer = new Peer(her);
        // Uses raw attributes len 4 and voicefield v1.amr, and the body is only a placeholder.
        peer.message(me.uid, "audio", "[voice]", "len=\"4\" voicefield=\"v1.amr\"");
        ChatMainActivity chat = openChat(me, 1);
        ViewGroup bubbles = (ViewGroup) chat.findViewById(R.id.linearLayout_message);
        waitFor(() -> texts(bubbles).contains("4\""));
        // Registers a 4000 ms clip for the local path where the download lands, so the shadow
        // player has media to play there.
        File local = new File(VersionConfig.AUDIO_PATH, "v1.amr");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(4000, 0));
        View voice = bubbles.getChildAt(bubbles.getChildCount() - 1).findViewById(R.id.llplayView);
        voice.performClick();
        // The download is done once the local file exists with all 9 bytes.
        waitFor(() -> local.exists() && local.length() == 9);
        // it plays: the bubble counts the seconds played
        TextView time = (TextView) voice.findViewById(R.id.playTime);
        // Each poll advances the main looper by half a second until the play counter reads 2
        // seconds.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return time.getText().toString().equals("2\"");
        });
        peer.close();
    }

    /**
     * A voice from a server that sends no size and an unquoted file name downloads under that
     * name, with one completion, no error and no negative progress.
     */
    @Test
    public void downloadWithoutSizeOrQuotedName() throws Exception {
        // Port 0 gives a free port. The handler sends an unquoted filename in Content-Disposition
        // and no Content-Length.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=v2.amr");
            ex.sendResponseHeaders(200, 0); // chunked: no length
            ex.getResponseBody().write(new byte[] {'#', '!', 'A', 'M', 'R', '\n'});
            // Closing the exchange ends the chunked body after its 6 bytes.
            ex.close();
        });
        http.start();
        List<String> events = new ArrayList<String>();
        File dir = new File(app().getCacheDir(), "dl");
        DownloadStarter.startDownload(app(), "http://127.0.0.1:" + http.getAddress().getPort() + "/v", dir.getPath(),
                null, null, new DownloadListener() {
                    public void onDownloadError(ALHttpDownloadTask.ALHttpDownloadErrorCode error, String name, ALHttpDownloadTask task) {
                        events.add("error");
                    }
                    public void onDownloadProgress(ALHttpDownloadTask task) {
                        events.add(task.getProgress() < 0 ? "negative" : "progress");
                    }
                    public void onDownloadComplete(ALHttpDownloadTask task) {
                        events.add("complete");
                    }
                    public void onDownloadStart(String name) {
                    }
                });
        // Waits for either end event, so an error ends the wait too and fails the checks below.
        waitFor(() -> events.contains("complete") || events.contains("error"));
        http.stop(0);
        // Completion must be the last event, with no error or negative progress before it, and the
        // file saved under the header's name with all 6 bytes.
        assertEquals("complete", events.get(events.size() - 1));
        assertTrue(events.toString(), !events.contains("error") && !events.contains("negative"));
        assertEquals(6, new File(dir, "v2.amr").length());
    }

    /** A text that failed to send (server down) is resent from its failed mark once the server is back. */
    @Test
    public void resendFailedMessage() throws Exception {
        Account me = account("8613800000029", "secret1", "female", "Lily");
        Account her = account("8613800000030", "secret2", "female", "Rose");
        Peer peer = new Peer(her);
        peer.message(me.uid, "text", "ping", "");
        ChatMainActivity chat = openChat(me, 1);
        // Stops the server under the open chat, and the wait confirms the connection lost its
        // authentication.
        Server.stop();
        waitFor(() -> !XMPPUtils.getXMPPConnection().isAuthenticated());
        send(chat, "lost words");
        // The failed mark on the bubble of the message that could not be sent.
        View mark = bubble(chat, "lost words").findViewById(R.id.ivRotate);
        assertEquals(View.VISIBLE, mark.getVisibility());
        // the send has given up before the server is back
        waitFor(() -> TalreraApplication.getLocalTalrera().getSpManager().getInt("sendTaLength" + her.uid, 0) == 1);
        Thread.sleep(300);
        server = Server.start(5222, 8088); // a fresh server: the same two accounts again
        // The new server has no accounts, so the same numbers and passwords are created again for
        // the app's stored login to work.
        account("8613800000029", "secret1", "female", "Lily");
        Peer back = new Peer(account("8613800000030", "secret2", "female", "Rose"));
        send(chat, "back again"); // the connection comes back when a send next uses it
        waitFor(() -> XMPPUtils.getXMPPConnection().isAuthenticated());
        // A pause, then the check that the failed text was not resent by itself.
        Thread.sleep(300);
        assertEquals(null, back.find("lost words"));
        // A tap on the mark asks whether to resend. The right button confirms, the text reaches
        // the new peer, and the mark hides.
        mark.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        waitFor(() -> back.find("lost words") != null);
        assertEquals(View.GONE, bubble(chat, "lost words").findViewById(R.id.ivRotate).getVisibility());
        back.close();
    }
}
