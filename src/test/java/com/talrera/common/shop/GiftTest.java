/*
 * Robolectric tests of sending gifts and viewing received gifts against the stub server's shop.
 * openShop and the chat test reach the shop through another user's profile; presentRose then sends
 * the first gift through the confirm dialog. Each test checks the stub accounts' gold, rich and
 * glamour values, the shop's record of received gifts, and what the app stores or shows. Server
 * calls finish in the background, so results are awaited with waitFor.
 */
package com.talrera.common.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talrera.common.AppTestBase;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.gifts.GiftsRecordActivity;
import com.talrera.common.module.gifts.MineGiftsActivity;
import com.talrera.common.module.gifts.bean.MyGiftItem;
import com.talrera.common.module.gifts.bean.RecordItem;
import com.talrera.common.module.gold.MineGoldsActivity;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.module.shop.ShopActivity;
import com.talrera.common.module.userinfo.VcardActivity;
import com.talrera.reliao.R;
import com.talrera.stub.server.Account;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class GiftTest extends AppTestBase {

    /** Another user's profile, then its "send gift" button: the shop. */
    private ShopActivity openShop(Account other) throws Exception {
        // Moves the main looper's clock forward so the delayed load of the own vcard gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the own vcard loads 1 s after the main screen
        // The shop reads the own gold from the local vcard, so it must be loaded before the shop
        // opens.
        waitFor(() -> TalreraApplication.getLocalTalrera().getVcard() != null);
        Intent intent = new Intent(app(), VcardActivity.class);
        intent.putExtra(VcardActivity.USER_VCARD_ID, other.jid());
        VcardActivity vcard = (VcardActivity) start(intent);
        TextView nick = (TextView) vcard.findViewById(R.id.tv_vcard_nick);
        // Waits for the profile to show the other user's nick, so it has finished loading before
        // its gift button is clicked.
        waitFor(() -> other.nick.equals(nick.getText().toString()));
        vcard.findViewById(R.id.vcard_gifts).performClick();
        ShopActivity shop = (ShopActivity) next();
        AdapterView<?> grid = (AdapterView<?>) shop.findViewById(R.id.gv_shop);
        // The shop's grid is filled from the server; the tests expect four gifts there.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        return shop;
    }

    /** Taps the first gift (a rose, 10 gold) and presents it in the confirm dialog. */
    private void presentRose(ShopActivity shop) {
        ((AdapterView<?>) shop.findViewById(R.id.gv_shop)).performItemClick(null, 0, 0);
        // The dialog's presented button sends the gift.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_presented).performClick();
    }

    /**
     * Returns the text shown in a TextView of the given screen, for checks on the UI.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A gift from a profile: the server takes the gold, the receiver's gifts and charm grow, a chat note. */
    @Test
    public void sendGiftFromProfile() throws Exception {
        Account me = account("8613800000201", "secret1", "male", "Tom");
        Account her = account("8613800000202", "secret1", "female", "Amy");
        me.gold = 100;
        loginAs(me);
        ShopActivity shop = openShop(her);
        // The shop shows the own gold from the local vcard, 100 here.
        assertTrue(text(shop, R.id.tv_mygold).startsWith("100"));
        presentRose(shop);
        waitFor(shop::isFinishing);
        assertEquals("礼物赠送成功", ShadowToast.getTextOfLatestToast());
        // The first gift costs 10: 100 gold becomes 90, the sender's rich value becomes 10 and the
        // receiver's glamour 10.
        assertEquals(90, me.gold);
        assertEquals(10, me.rich);
        assertEquals(10, her.glamour);
        assertEquals(1, server.shop.received(her.uid).size());
        // The local vcard's gold follows the server, 90.
        assertEquals(90, TalreraApplication.getLocalTalrera().getVcard().getGold());
        // A message with the receiver is written to the local database after the gift; the test
        // polls for it before reading it.
        waitFor(() -> !TalreraApplication.getLocalTalrera().getDatabaseUtil().queryMessages(her.uid, 1)
                .getMessages().isEmpty());
        ChatMessage note = TalreraApplication.getLocalTalrera().getDatabaseUtil().queryMessages(her.uid, 1)
                .getMessages().get(0);
        // The stored note has the message type toast.
        assertEquals("toast", note.getMsgType());
    }

    /** A gift from a chat: the chat's gift icon opens the shop in chat mode; the gift is sent and the shop closes. */
    @Test
    public void sendGiftFromChat() throws Exception {
        Account me = account("8613800000207", "secret1", "male", "Tom");
        Account her = account("8613800000208", "secret1", "female", "Amy");
        me.gold = 100;
        loginAs(me);
        // Does the same setup as openShop, but goes through the profile's chat button and then the
        // chat's gift icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> TalreraApplication.getLocalTalrera().getVcard() != null);
        Intent intent = new Intent(app(), VcardActivity.class);
        intent.putExtra(VcardActivity.USER_VCARD_ID, her.jid());
        VcardActivity vcard = (VcardActivity) start(intent);
        waitFor(() -> her.nick.equals(text(vcard, R.id.tv_vcard_nick)));
        vcard.findViewById(R.id.vcard_chat).performClick();
        Activity chat = next();
        chat.findViewById(R.id.iv_gift).performClick();
        ShopActivity shop = (ShopActivity) next();
        AdapterView<?> grid = (AdapterView<?>) shop.findViewById(R.id.gv_shop);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        presentRose(shop);
        waitFor(shop::isFinishing);
        assertEquals(90, me.gold);
        // Sending from the chat changes the server in the same way as sending from a profile.
        assertEquals(10, her.glamour);
    }

    /** Without the gold the server refuses and takes nothing; "my gold" leads to the gold screen. */
    @Test
    public void notEnoughGold() throws Exception {
        Account me = account("8613800000203", "secret1", "male", "Tom");
        Account her = account("8613800000204", "secret1", "female", "Amy");
        // Five gold is less than the 10 the rose costs, so the server refuses.
        me.gold = 5;
        loginAs(me);
        ShopActivity shop = openShop(her);
        presentRose(shop);
        waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal keeps the shop open, unlike a success, which closes it.
        assertFalse(shop.isFinishing());
        // Nothing changes on either side, and no received gift is recorded.
        assertEquals(5, me.gold);
        assertEquals(0, her.glamour);
        assertTrue(server.shop.received(her.uid).isEmpty());
        shop.findViewById(R.id.btn_shop_mygold).performClick();
        // The my-gold button on the shop opens the gold screen.
        assertTrue(next() instanceof MineGoldsActivity);
    }

    /** Me "gifts" shows the gifts received, counted; its record icon the log, sender by sender. */
    @Test
    public void giftsReceivedAndLog() throws Exception {
        Account me = account("8613800000205", "secret1", "female", "Amy");
        Account him = account("8613800000206", "secret1", "male", "Tom");
        // Gives the sender gold so that the server accepts both sends, which are made before the
        // receiver logs in.
        him.gold = 100;
        // Sends gift 1 twice from him to me straight through the stub server, passing null as the
        // last argument.
        server.shop.send(him, me, server.shop.gift("1"), null);
        server.shop.send(him, me, server.shop.gift("1"), null);
        MainActivity main = loginAs(me);
        MineGiftsActivity gifts = (MineGiftsActivity) openFromMe(main, R.id.rl_layout_gifts);
        AdapterView<?> grid = (AdapterView<?>) gifts.findViewById(R.id.gv_secret_photo);
        // Polls until the adapter holds a MyGiftItem; item returns null before the adapter is set.
        waitFor(() -> item(grid.getAdapter(), MyGiftItem.class) != null);
        MyGiftItem rose = item(grid.getAdapter(), MyGiftItem.class);
        assertEquals("玫瑰", rose.getName());
        // Two sends of the same gift give one item with the count string 2, not two items.
        assertEquals("2", rose.getCount());

        ((ViewGroup) gifts.findViewById(R.id.title_bar_right_layout)).getChildAt(0).performClick();
        GiftsRecordActivity record = (GiftsRecordActivity) next();
        AdapterView<?> list = (AdapterView<?>) record.findViewById(R.id.lv_discover_find);
        waitFor(() -> item(list.getAdapter(), RecordItem.class) != null);
        RecordItem first = item(list.getAdapter(), RecordItem.class);
        assertEquals("Tom", first.getNick());
        assertEquals("玫瑰", first.getPropsname());
        // The record gives the sender's jid as well as the nick.
        assertEquals(him.jid(), first.getSender());

        // Cuts the app off from the server, then starts the record screen again from a copy of its
        // intent.
        offline();
        Activity again = start(new Intent(record.getIntent()));
        // The restarted screen must pass the loaded check with no server.
        waitFor(() -> loaded(again));
    }

    /**
     * Returns the first adapter item of the given type, or null when the adapter is null or holds
     * none, so callers can poll before the adapter exists.
     */
    private static <T> T item(Adapter adapter, Class<T> type) {
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) {
                return type.cast(adapter.getItem(i));
            }
        }
        return null;
    }
}
