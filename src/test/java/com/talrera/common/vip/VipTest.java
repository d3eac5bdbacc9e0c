/*
 * Drives the VIP flow against the stub server: logging in, opening the VIP screen from the Me tab,
 * opening a privilege's details, and buying a month of VIP with gold. openVip logs in and waits
 * for the privilege list, and buyFirst starts from the screen it returns, so tests call them in
 * that order. The Account passed in is what the server updates, so checks on me.gold and
 * me.viplevel show what the server stored. The local vcard and the views show what the client
 * displays.
 */
package com.talrera.common.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talrera.common.AppTestBase;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.gold.MineGoldsActivity;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.vip.VipActivity;
import com.talrera.common.module.vip.VipDescDetailsActivity;
import com.talrera.common.module.vip.VipOpenActivity;
import com.talrera.reliao.R;
import com.talrera.stub.server.Account;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VipTest extends AppTestBase {

    /**
     * Set by each openVip call; buyVipWithGold reads it after the purchase to check that the Me
     * tab now reports VIP as open.
     */
    private MainActivity main;

    /** Me tab, row "VIP": the VIP screen, its privileges loaded. */
    private VipActivity openVip(Account me) throws Exception {
        main = loginAs(me);
        VipActivity vip = (VipActivity) openFromMe(main, R.id.rl_layout_vip);
        AdapterView<?> desc = (AdapterView<?>) vip.findViewById(R.id.lv_vip_desc);
        // The five privilege rows load asynchronously, so tests may tap a row only after this
        // wait.
        waitFor(() -> desc.getAdapter().getCount() == 5);
        return vip;
    }

    /** Its open button: the VIP products, passed in a parcel as a phone does; taps the first (300 gold, a month). */
    private VipOpenActivity buyFirst(VipActivity vip) throws Exception {
        vip.findViewById(R.id.btn_bottom_open).performClick();
        Parcel parcel = Parcel.obtain();
        // The intent the button started is packed into a parcel and a new one is built from it, as
        // happens when an app switches screens. Extras that cannot be parcelled therefore fail
        // here.
        shadowOf(app()).getNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what was just written.
        parcel.setDataPosition(0);
        VipOpenActivity open = (VipOpenActivity) start(Intent.CREATOR.createFromParcel(parcel));
        AdapterView<?> list = (AdapterView<?>) open.findViewById(R.id.lv_vip_gold);
        // Tapping before the three products arrive would click an empty list.
        waitFor(() -> list.getAdapter().getCount() == 3);
        list.performItemClick(null, 0, 0);
        return open;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Status, gold and privileges; a privilege row opens its details. */
    @Test
    public void vipStatusAndPrivileges() throws Exception {
        Account me = account("8613800000301", "secret1", "male", "Tom");
        me.gold = 42;
        VipActivity vip = openVip(me);
        assertEquals("Tom", text(vip, R.id.tv_user_name));
        assertTrue(text(vip, R.id.tv_gold).contains("42"));
        assertEquals(vip.getString(R.string.open_vip), text(vip, R.id.btn_bottom_open));
        assertEquals(View.GONE, vip.findViewById(R.id.iv_vip).getVisibility());
        ((AdapterView<?>) vip.findViewById(R.id.lv_vip_desc)).performItemClick(null, 1, 1);
        VipDescDetailsActivity details = (VipDescDetailsActivity) next();
        assertEquals("谁喜欢我", text(details, R.id.tv_vip_title));
    }

    /** Buying VIP with gold: the server takes it and sets the level; the screens show VIP. */
    @Test
    public void buyVipWithGold() throws Exception {
        Account me = account("8613800000302", "secret1", "male", "Tom");
        me.gold = 500;
        VipActivity vip = openVip(me);
        VipOpenActivity open = buyFirst(vip);
        waitFor(open::isFinishing);
        assertEquals("VIP开通成功", ShadowToast.getTextOfLatestToast());
        // 500 gold less the first product's 300 leaves 200, the figure the VIP screen must also
        // show below.
        assertEquals(200, me.gold);
        assertEquals(1, me.viplevel);
        assertTrue(me.vipUntil > System.currentTimeMillis());
        assertEquals(1, TalreraApplication.getLocalTalrera().getVcard().getViplevel());
        // The button changes from open to renew only after the client handles the purchase result,
        // so this waits instead of asserting at once.
        waitFor(() -> vip.getString(R.string.renew).equals(text(vip, R.id.btn_bottom_open)));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.iv_vip).getVisibility());
        assertTrue(text(vip, R.id.tv_gold).contains("200"));
        assertEquals(main.getString(R.string.vip_al_open), text(main, R.id.tv_vip_isopen));
    }

    /** VIP purchase gates: too little gold locally leads to the charge dialog and MineGolds; the server checks again. */
    @Test
    public void notEnoughGoldForVip() throws Exception {
        Account me = account("8613800000303", "secret1", "male", "Tom");
        me.gold = 100;
        VipOpenActivity open = buyFirst(openVip(me));
        // With 100 gold against a 300 price, the tap in buyFirst brings up the charge dialog
        // without buying; its right button leads to the gold top-up screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        assertTrue(next() instanceof MineGoldsActivity);
        assertEquals(0, me.viplevel);

        TalreraApplication.getLocalTalrera().getVcard().setGold(1000); // a stale balance: the server still says no
        ((AdapterView<?>) open.findViewById(R.id.lv_vip_gold)).performItemClick(null, 0, 0);
        // The server's refusal arrives as a toast after the round trip. The checks that follow
        // show the screen stays open and the server changed neither gold nor level.
        waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(open.isFinishing());
        assertEquals(100, me.gold);
        assertEquals(0, me.viplevel);
    }
}
