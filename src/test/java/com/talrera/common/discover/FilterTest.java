/*
 * Drives the discover filter: cup and age are chosen in wheel dialogs on FilterActivity.
 * Completing it opens FilterResultActivity with the matching women for a VIP, or a prompt that
 * leads to VipOpenActivity for others. The helpers log in, build women with age and cup vcard
 * fields, set a wheel and confirm it, and tap the title-bar action. The chosen conditions are
 * checked in UserConfigManeger as well as in the result list.
 */
package com.talrera.common.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenbetec.widget.WheelView;
import com.talrera.common.AppTestBase;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.discover.FilterActivity;
import com.talrera.common.module.discover.FilterResultActivity;
import com.talrera.common.module.discover.bean.DiscoverItem;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.module.vip.VipOpenActivity;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.reliao.R;
import com.talrera.stub.server.Account;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class FilterTest extends AppTestBase {

    /** Logs in, waits for the own vcard, and opens the filter screen from its intent (nothing in the app opens it). */
    private Activity filter(Account me) throws Exception {
        // The returned MainActivity goes unused. The vcard wait makes sure the user's VIP level is
        // loaded before the filter screen starts.
        loginAs(me);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return TalreraApplication.getLocalTalrera().getVcard() != null;
        });
        return start(new Intent(app(), FilterActivity.class));
    }

    private Account woman(String phone, String nick, String age, String cup) {
        Account a = account(phone, "secret", "female", nick);
        // Age and cup are stored as XML fragments under their field names, matching the form the
        // server's vcard map uses elsewhere.
        a.vcard.put("age", "<age>" + age + "</age>");
        a.vcard.put("cup", "<cup>" + cup + "</cup>");
        return a;
    }

    /** Picks the wheel's item in the latest picker dialog and confirms. */
    private static void pick(int wheel, int item) {
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(wheel)).setCurrentItem(item);
        // The dialog's iv_timesave button confirms the value just set on the wheel.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_timesave).performClick();
    }

    /**
     * The first child of the title bar's right layout is the complete action.
     */
    private static void complete(Activity filter) {
        ((ViewGroup) filter.findViewById(R.id.title_bar_right_layout)).getChildAt(0).performClick();
    }

    /** A VIP user picks cup C and ages 18-25, completes, and the results list only who matches. */
    @Test
    public void filterListsMatchingUsers() throws Exception {
        Account me = account("8613800000501", "secret1", "male", "Tom");
        me.viplevel = 1;
        // Against cup C and a maximum age of 25, Rose (22, C) passes, Lily (30, C) fails on age
        // and Anna (22, B) fails on cup, so exactly one row results.
        woman("8613800000502", "Rose", "22", "C");
        woman("8613800000503", "Lily", "30", "C");
        woman("8613800000504", "Anna", "22", "B");
        Activity filter = filter(me);

        // On the cup wheel, item 2 is saved as FILTER_CUP "C", as asserted at the end.
        filter.findViewById(R.id.snt_bust).performClick();
        pick(R.id.wv_time, 2);
        // In the age dialog, the first wheel is set to item 0 and the second to item 7, which is
        // saved as FILTER_MAXAGE "25".
        filter.findViewById(R.id.snt_age).performClick();
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wv_bust)).setCurrentItem(0);
        pick(R.id.wv_waistline, 7);
        complete(filter);

        Activity results = next();
        assertEquals(FilterResultActivity.class, results.getClass());
        ListView list = (ListView) results.findViewById(R.id.lv_discover_find);
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Polls with looper idling because the results arrive asynchronously.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return adapter.getCount() == 1;
        });
        assertEquals("Rose", ((DiscoverItem) adapter.getItem(0)).getNick());
        UserConfigManeger config = Singletons.getInstance(UserConfigManeger.class);
        assertEquals("C", config.getFilterConditions().get(UserConfigManeger.FILTER_CUP));
        assertEquals("25", config.getFilterConditions().get(UserConfigManeger.FILTER_MAXAGE));
    }

    /** Rule: the filter is for VIP users; others get the prompt, whose "open" leads to VipOpen. */
    @Test
    public void filterNeedsVip() throws Exception {
        Account me = account("8613800000501", "secret1", "male", "Tom");
        woman("8613800000502", "Rose", "22", "C");
        Activity filter = filter(me);
        // Clears the starts recorded during login, so only those caused by the filter remain.
        shadowOf(app()).clearNextStartedActivities();
        filter.findViewById(R.id.snt_bust).performClick();
        pick(R.id.wv_time, 2);
        complete(filter);
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(VipOpenActivity.class.getName(), opened.getComponent().getClassName());
        // VipOpenActivity is the only start recorded, so completing without VIP opened no
        // FilterResultActivity.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
