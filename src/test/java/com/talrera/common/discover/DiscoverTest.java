/*
 * Drives the discover screens with Robolectric against the server fixture. It covers the Find feed
 * with its paging, search and new-model zone, the Hot picture feed with its unlock-type filter,
 * and unlocking pictures by gift or as VIP. Each test first creates accounts on the server, then
 * logs in through main(), clicks real views and polls with waitFor while idling the main looper.
 * List lookups go through the wrapped adapter because these lists carry header views, so list
 * positions differ from adapter positions. Results are checked both in the UI and on the server's
 * Account, shop and likedBy records.
 */
package com.talrera.common.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talrera.common.AppTestBase;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.discover.NewModelActivity;
import com.talrera.common.module.discover.SearchActivity;
import com.talrera.common.module.discover.UnlockPictureActivity;
import com.talrera.common.module.discover.adapter.DiscoverFindAdapter;
import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.discover.bean.DiscoverItem;
import com.talrera.common.module.discover.bean.DiscoverPicStatus;
import com.talrera.common.module.discover.bean.SearchItem;
import com.talrera.common.module.discover.dao.PicStatusDao;
import com.talrera.common.module.gold.MineGoldsActivity;
import com.talrera.common.module.vip.VipActivity;
import com.talrera.common.module.vip.VipOpenActivity;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.module.userinfo.VcardActivity;
import com.talrera.reliao.R;
import com.talrera.stub.server.Account;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class DiscoverTest extends AppTestBase {

    /** Logs in and waits for the own vcard that the main screen loads. */
    private MainActivity main(Account me) throws Exception {
        MainActivity main = loginAs(me);
        waitFor(() -> {
            // Each poll idles the main looper so that posted callbacks and replies can run. A
            // non-null local vcard marks the end of the login load, and later steps such as
            // getVcard().setViplevel rely on it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return TalreraApplication.getLocalTalrera().getVcard() != null;
        });
        return main;
    }

    private static DiscoverFindAdapter findAdapter(ListView list) {
        // Unwraps the HeaderViewListAdapter that ListView puts around its adapter once headers are
        // added. The cast throws ClassCastException if the list has no header views or holds a
        // different adapter.
        return (DiscoverFindAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The Find feed lists the women, last online first, pages on; a row opens the profile; the heart likes. */
    @Test
    public void findFeedPagesOpensProfileAndLikes() throws Exception {
        // Twelve women, Girl1 to Girl12, are created in that order. The feed lists the last online
        // first, so Girl12 heads the first page of 10, and after the second page Girl1 sits at
        // adapter index 11.
        Account me = account("8613800000201", "secret1", "male", "Tom");
        for (int i = 1; i <= 12; i++) {
            account("86138000003" + (10 + i), "secret", "female", "Girl" + i);
        }
        // A male account that must not appear in the feed, which is why the counts stay at 10 and
        // 12 rather than 11 and 13.
        account("8613800000399", "secret", "male", "Other man");
        MainActivity main = main(me);
        ListView list = (ListView) main.findViewById(R.id.lv_discover_find);
        DiscoverFindAdapter adapter = findAdapter(list);
        waitFor(() -> adapter.getCount() == 10);
        assertEquals("Girl12", ((DiscoverItem) adapter.getItem(0)).getNick());

        ((com.talrera.common.ui.view.LoadmoreListview.LoadmoreListener) main.getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().getFragments().get(0)).onLoadmore(10);
        // The load-more listener above is reached through the first fragment of MainActivity and
        // that fragment's first child, so the cast depends on that fragment order. It is called
        // with 10, the count already loaded, and the feed grows to all 12 women.
        waitFor(() -> adapter.getCount() == 12);
        assertEquals("Girl1", ((DiscoverItem) adapter.getItem(11)).getNick());

        DiscoverItem first = (DiscoverItem) adapter.getItem(0);
        // Position 2 is adapter item 0 because the Find list has two header views: position 1 is
        // the search and banner header used in searchById. The click therefore opens the first
        // woman's profile.
        list.performItemClick(null, 2, 0);
        // The intent is only recorded, not launched, and its user_vcard_id extra carries the
        // profile's jid.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VcardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(first.getJid(), opened.getStringExtra("user_vcard_id"));

        Account girl12 = server.accounts.get(first.getJid());
        // getView with a null convertView builds a fresh row bound to item 0. Clicking its heart
        // sends the like, todaylikestatus turns 1 once the reply arrives, and only then is
        // Girl12's likedBy on the server checked.
        adapter.getView(0, null, list).findViewById(R.id.iv_charm_icon).performClick();
        waitFor(() -> first.getTodaylikestatus() == 1);
        assertTrue(girl12.likedBy.containsKey(me.uid));
    }

    /** Rule: a user one has blacklisted can't be liked: a tip, nothing stored. */
    @Test
    public void noLikeForBlacklisted() throws Exception {
        Account me = account("8613800000201", "secret1", "male", "Tom");
        Account rose = women()[0];
        // The blacklist entry is stored on the server before login, so the client receives it with
        // the user config.
        me.blacklist.put(rose.uid, System.currentTimeMillis());
        MainActivity main = main(me);
        // Waits until the client's config reports Rose as blacklisted, since a click before that
        // would race the config load.
        waitFor(() -> Singletons.getInstance(UserConfigManeger.class).isBlackOne(rose.jid()));
        ListView list = (ListView) main.findViewById(R.id.lv_discover_find);
        // Rose and Lily from women() are the only women, so the feed holds 2. Their order is not
        // fixed here, hence the row is chosen by jid.
        waitFor(() -> findAdapter(list).getCount() == 2);
        int row = rose.jid().equals(((DiscoverItem) findAdapter(list).getItem(0)).getJid()) ? 0 : 1;
        findAdapter(list).getView(row, null, list).findViewById(R.id.iv_charm_icon).performClick();
        // The tip toast is checked right after the click, without idling.
        assertEquals(main.getString(R.string.black_love_tips), ShadowToast.getTextOfLatestToast());
        // Idles half a second so any like request would have time to reach the server before
        // Rose's likedBy is checked as empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(rose.likedBy.isEmpty());
    }

    private static ListAdapter wrapped(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** The activity the app asked to start (not started), checked to be of that class. */
    private Intent started(Activity from, Class<?> type) throws Exception {
        // A one-element array, because the lambda can capture only effectively final locals yet
        // must hand the intent out.
        Intent[] intent = new Intent[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Polls the application's queue of started activities, idling 100 ms each time,
            // because the start may be posted to the main looper. getNextStartedActivity also
            // removes the intent it returns from the queue.
            return (intent[0] = shadowOf(app()).getNextStartedActivity()) != null;
        });
        // The intent is returned unlaunched, and callers pass it to start() when they need the
        // screen itself.
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Rose with two private photos (index 0: unlocked with a gift, 1: as VIP) and Lily with one (gift). */
    private Account[] women() {
        Account rose = account("8613800000402", "secret2", "female", "Rose");
        // privatephotos is stored in the vcard as an XML fragment. The Hot rows are looked up by
        // small_pic (rose0s, rose1s, lily0s), and the id rose1 that unlockAsVip reads from
        // PicStatusDao equals Rose's second large_pic.
        rose.vcard.put("privatephotos", "<privatephotos><item index=\"0\" small_pic=\"rose0s\" large_pic=\"rose0\"/>"
                + "<item index=\"1\" small_pic=\"rose1s\" large_pic=\"rose1\"/></privatephotos>");
        Account lily = account("8613800000403", "secret3", "female", "Lily");
        lily.vcard.put("privatephotos", "<privatephotos><item index=\"0\" small_pic=\"lily0s\" large_pic=\"lily0\"/></privatephotos>");
        return new Account[] {rose, lily};
    }

    /** The Hot tab's list, loaded. */
    private ListView hot(MainActivity main, int count) throws Exception {
        // The Hot list is filled only after tv_hot is clicked. The expected count here is 3, one
        // per private photo from women().
        main.findViewById(R.id.tv_hot).performClick();
        ListView list = (ListView) main.findViewById(R.id.lv_discover_hot);
        waitFor(() -> wrapped(list).getCount() == count);
        return list;
    }

    private static DiscoverHotItem hotItem(ListView list, String smallPic) {
        // Matches on small_pic because the Hot order is not asserted. An absent photo raises
        // AssertionError instead of returning null.
        for (int i = 0; i < wrapped(list).getCount(); i++) {
            DiscoverHotItem item = (DiscoverHotItem) wrapped(list).getItem(i);
            if (smallPic.equals(item.getSmall_pic())) {
                return item;
            }
        }
        throw new AssertionError("no item " + smallPic);
    }

    private static View hotRow(ListView list, String smallPic) {
        for (int i = 0; i < wrapped(list).getCount(); i++) {
            if (smallPic.equals(((DiscoverHotItem) wrapped(list).getItem(i)).getSmall_pic())) {
                // Builds a detached row with a null convertView, whose click listeners set by the
                // adapter still act on that item.
                return wrapped(list).getView(i, null, list);
            }
        }
        throw new AssertionError("no row " + smallPic);
    }

    /** The Find header opens Search; an id finds that user; a row opens the profile; an unknown id shows the tip. */
    @Test
    public void searchById() throws Exception {
        Account me = account("8613800000401", "secret1", "male", "Tom");
        Account rose = women()[0];
        MainActivity main = main(me);
        ListView find = (ListView) main.findViewById(R.id.lv_discover_find);
        // Position 1 of the header-wrapping adapter, used here without unwrapping, is the header
        // view that holds layout_search.
        find.getAdapter().getView(1, null, find).findViewById(R.id.layout_search).performClick();
        SearchActivity search = (SearchActivity) start(started(main, SearchActivity.class));
        ((EditText) search.findViewById(R.id.et_find_keywords)).setText(rose.uid);
        // Rose's uid, typed as the keyword, must yield exactly one result with her nick.
        search.findViewById(R.id.layout_search_icon).performClick();
        ListView list = (ListView) search.findViewById(R.id.lv_search);
        waitFor(() -> wrapped(list).getCount() == 1);
        assertEquals("Rose", ((SearchItem) wrapped(list).getItem(0)).getNick());
        // Clicking the result row view itself opens the profile with Rose's jid.
        wrapped(list).getView(0, null, list).performClick();
        assertEquals(rose.jid(), started(search, VcardActivity.class).getStringExtra("user_vcard_id"));

        ((EditText) search.findViewById(R.id.et_find_keywords)).setText("99999");
        // An id with no account shows rl_search_tip_layout in place of results.
        search.findViewById(R.id.layout_search_icon).performClick();
        waitFor(() -> search.findViewById(R.id.rl_search_tip_layout).getVisibility() == View.VISIBLE);
    }

    /** The Find banner opens the new-model zone: locked for others (to VipOpen), listed for VIP users. */
    @Test
    public void newModelZoneForVipOnly() throws Exception {
        Account me = account("8613800000401", "secret1", "male", "Tom");
        women();
        MainActivity main = main(me);
        ListView find = (ListView) main.findViewById(R.id.lv_discover_find);
        // iv_find_banner_model sits in the same header view at position 1.
        find.getAdapter().getView(1, null, find).findViewById(R.id.iv_find_banner_model).performClick();
        NewModelActivity zone = (NewModelActivity) start(started(main, NewModelActivity.class));
        // For a non-VIP the lock layout is visible, and its unlock button leads to
        // VipOpenActivity.
        assertEquals(View.VISIBLE, zone.findViewById(R.id.layout_find_lock).getVisibility());
        zone.findViewById(R.id.tv_unlock_name).performClick();
        started(zone, VipOpenActivity.class);

        // VIP level 1 is set on both the server account and the cached local vcard, so a newly
        // started zone sees it. The earlier zone instance is left as it is.
        me.viplevel = 1;
        TalreraApplication.getLocalTalrera().getVcard().setViplevel(1);
        zone = (NewModelActivity) start(new Intent(app(), NewModelActivity.class));
        // As a VIP, the same button now loads the list instead of leaving the screen.
        zone.findViewById(R.id.tv_unlock_name).performClick();
        ListView list = (ListView) zone.findViewById(R.id.lv_new_model);
        // Both women are listed, with Lily first, and the lock layout is GONE.
        waitFor(() -> wrapped(list).getCount() == 2);
        assertEquals(View.GONE, zone.findViewById(R.id.layout_find_lock).getVisibility());
        assertEquals("Lily", ((DiscoverItem) wrapped(list).getItem(0)).getNick());
        // Lily's Account is looked up by the listed jid so the like can be checked on the server.
        Account lily = server.accounts.get(((DiscoverItem) wrapped(list).getItem(0)).getJid());
        wrapped(list).getView(0, null, list).findViewById(R.id.iv_charm_icon).performClick();
        waitFor(() -> lily.likedBy.containsKey(me.uid));

        // With the server unreachable, a freshly started zone must still reach the state that
        // loaded() accepts.
        offline();
        Activity again = start(new Intent(app(), NewModelActivity.class));
        again.findViewById(R.id.tv_unlock_name).performClick();
        waitFor(() -> loaded(again));
    }

    /** The Hot feed by unlock type; a picture opens it big with its owner; the heart likes. */
    @Test
    public void hotFeedFilterAndBigPicture() throws Exception {
        Account me = account("8613800000401", "secret1", "male", "Tom");
        Account rose = women()[0];
        MainActivity main = main(me);
        // Three Hot rows, where unlock 2 marks the VIP-only photo and 1 the gift photo;
        // unlockWithGift shows 0 once a photo is unlocked.
        ListView list = hot(main, 3);
        assertEquals(2, hotItem(list, "rose1s").getUnlock());

        // iv_unlock_type opens a dialog. btn_unlock_vip keeps only rose1s, and btn_unlock_gift
        // then keeps rose0s and lily0s, 2 rows.
        main.findViewById(R.id.iv_unlock_type).performClick();
        click(R.id.btn_unlock_vip);
        waitFor(() -> wrapped(list).getCount() == 1 && hotItem(list, "rose1s") != null);
        main.findViewById(R.id.iv_unlock_type).performClick();
        click(R.id.btn_unlock_gift);
        waitFor(() -> wrapped(list).getCount() == 2);
        assertEquals(1, hotItem(list, "rose0s").getUnlock());

        // The heart on the rose0s row likes Rose: the item's todaylikestatus becomes 1 and the
        // server records me in her likedBy.
        hotRow(list, "rose0s").findViewById(R.id.iv_charm_icon).performClick();
        waitFor(() -> hotItem(list, "rose0s").getTodaylikestatus() == 1);
        assertTrue(rose.likedBy.containsKey(me.uid));

        // The picture opens UnlockPictureActivity showing the owner's nick and, while still
        // locked, a visible unlock button. Its bottom_layout then opens the owner's profile.
        hotRow(list, "rose0s").findViewById(R.id.iv_user_image).performClick();
        UnlockPictureActivity big = (UnlockPictureActivity) start(started(main, UnlockPictureActivity.class));
        assertEquals("Rose", ((TextView) big.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.VISIBLE, big.findViewById(R.id.tv_unlock_name).getVisibility());
        big.findViewById(R.id.bottom_layout).performClick();
        assertEquals(rose.jid(), started(big, VcardActivity.class).getStringExtra("user_vcard_id"));
    }

    /** A gift unlocks the big picture: gold taken by the server, picture shown, the Hot row unlocked too. */
    @Test
    public void unlockWithGift() throws Exception {
        Account me = account("8613800000401", "secret1", "male", "Tom");
        Account rose = women()[0];
        // Enough gold for the gift, whose price the server takes from me.gold.
        me.gold = 1000;
        MainActivity main = main(me);
        ListView list = hot(main, 3);
        hotRow(list, "rose0s").findViewById(R.id.iv_user_image).performClick();
        UnlockPictureActivity big = (UnlockPictureActivity) start(started(main, UnlockPictureActivity.class));
        // The unlock button opens a gift dialog, and the wait covers both the dialog and its
        // btn_presented button appearing.
        big.findViewById(R.id.tv_unlock_name).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_presented) != null);
        click(R.id.btn_presented);
        // After a gift unlock the button becomes INVISIBLE, unlike the VIP path in unlockAsVip,
        // which leaves it GONE.
        waitFor(() -> big.findViewById(R.id.tv_unlock_name).getVisibility() == View.INVISIBLE);
        assertTrue(server.shop.unlocked(me.uid, "rose0s"));
        // Worked example: starting at 1000 with a gift of price p, me.gold must read 1000 - p,
        // where p is the price of the first gift Rose received.
        assertEquals(1000 - server.shop.received(rose.uid).get(0).gift.price, me.gold);
        // The matching Hot row is updated too, its unlock dropping from 1 to 0.
        waitFor(() -> hotItem(list, "rose0s").getUnlock() == 0);
    }

    /** Rules: short of gold by the local balance, or by the server's (822), leads to MineGolds; nothing taken. */
    @Test
    public void unlockWithoutGold() throws Exception {
        // me.gold keeps its starting value, asserted as 0 at the end, so the client's own balance
        // check fails first.
        Account me = account("8613800000401", "secret1", "male", "Tom");
        women();
        MainActivity main = main(me);
        ListView list = hot(main, 3);
        // This gift unlock starts from the row's own button, not from the big picture.
        hotRow(list, "rose0s").findViewById(R.id.tv_unlock_name).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_presented) != null);
        click(R.id.btn_presented);
        // Idles while waiting because the prompt with right_button appears only after the gift
        // click has been processed.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog().findViewById(R.id.right_button) != null;
        });
        click(R.id.right_button);
        started(main, MineGoldsActivity.class);

        // Only the local vcard gets 1000 gold, so the client lets the gift through and the server,
        // still at 0, refuses it. The same right_button prompt then leads to MineGolds.
        TalreraApplication.getLocalTalrera().getVcard().setGold(1000);
        hotRow(list, "lily0s").findViewById(R.id.tv_unlock_name).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_presented) != null);
        click(R.id.btn_presented);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.right_button) != null);
        click(R.id.right_button);
        started(main, MineGoldsActivity.class);
        // Nothing was charged or unlocked: server gold is still 0, the row still shows unlock 1,
        // and the shop has no unlock for lily0s.
        assertEquals(0, me.gold);
        assertEquals(1, hotItem(list, "lily0s").getUnlock());
        assertTrue(!server.shop.unlocked(me.uid, "lily0s"));
    }

    /** A VIP unlocks a VIP picture locally (kept in DiscoverPicStatus); others are led to Vip and VipOpen. */
    @Test
    public void unlockAsVip() throws Exception {
        Account me = account("8613800000401", "secret1", "male", "Tom");
        women();
        MainActivity main = main(me);
        ListView list = hot(main, 3);
        // For a non-VIP, the row's prompt leads to VipActivity, while the big picture's prompt
        // below leads to VipOpenActivity.
        hotRow(list, "rose1s").findViewById(R.id.tv_unlock_name).performClick();
        click(R.id.right_button);
        started(main, VipActivity.class);
        hotRow(list, "rose1s").findViewById(R.id.iv_user_image).performClick();
        UnlockPictureActivity big = (UnlockPictureActivity) start(started(main, UnlockPictureActivity.class));
        big.findViewById(R.id.tv_unlock_name).performClick();
        click(R.id.right_button);
        started(big, VipOpenActivity.class);
        // No local unlock record exists yet under rose1.
        assertEquals(null, new PicStatusDao(app()).findById("rose1", DiscoverPicStatus.class));

        // Only the local vcard is made VIP, and the unlock below passes without any change to the
        // server account.
        TalreraApplication.getLocalTalrera().getVcard().setViplevel(1);
        // Restarts the picture from the same intent so the new VIP level is read.
        big = (UnlockPictureActivity) start(big.getIntent());
        big.findViewById(R.id.tv_unlock_name).performClick();
        // The VIP path hides the button as GONE, stores an unlocked DiscoverPicStatus under rose1,
        // and then flags the Hot item with isIsvipUnlockPic.
        assertEquals(View.GONE, big.findViewById(R.id.tv_unlock_name).getVisibility());
        assertTrue(new PicStatusDao(app()).findById("rose1", DiscoverPicStatus.class).isUnlock());
        waitFor(() -> hotItem(list, "rose1s").isIsvipUnlockPic());
    }
}
