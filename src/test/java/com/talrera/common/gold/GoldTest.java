/*
 * Covers the gold screens reached from the Me tab: the balance and voucher list, buying the
 * cheapest voucher with the zhifubao and weixin buttons, and the consumption record.
 * PaymentStandIn.setNextResult decides whether the next payment is paid. When it is left null, the
 * attempt shows a failure toast and adds no gold. Balances are checked both on screen and on the
 * server Account.
 */
package com.talrera.common.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talrera.common.AppTestBase;
import com.talrera.common.module.gold.ConsumeRecordActivity;
import com.talrera.common.module.gold.MineGoldsActivity;
import com.talrera.common.module.gold.bean.BillRecordItem;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.shop.ChargeGoldActivity;
import com.talrera.reliao.R;
import com.talrera.stub.pay.PaymentStandIn;
import com.talrera.stub.server.Account;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GoldTest extends AppTestBase {

    @After
    public void unpaid() {
        // Resets the payment result after every test, so a result set in one test can't carry over
        // into the next.
        PaymentStandIn.setNextResult(null);
    }

    /** Me tab, row "coin": the own gold screen. */
    private MineGoldsActivity openGolds(MainActivity main) throws Exception {
        return (MineGoldsActivity) openFromMe(main, R.id.rl_layout_coin);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the cheapest voucher (60 gold for 6 yuan): the charge screen. */
    private ChargeGoldActivity chargeScreen(MineGoldsActivity golds) throws Exception {
        ListView vouchers = (ListView) golds.findViewById(R.id.lv_gold);
        // Waits for the three vouchers. Position 0 is the 60-gold voucher that the later
        // assertions expect.
        waitFor(() -> vouchers.getAdapter().getCount() == 3);
        vouchers.performItemClick(null, 0, 0);
        return (ChargeGoldActivity) next();
    }

    /** Balance and price list; Alipay unpaid says so and adds nothing; paid adds the voucher's gold. */
    @Test
    public void buyGoldWithAlipay() throws Exception {
        Account me = account("8613800000101", "secret1", "male", "Tom");
        me.gold = 100;
        MineGoldsActivity golds = openGolds(loginAs(me));
        assertTrue(text(golds, R.id.tv_gold_num).startsWith("100"));
        ChargeGoldActivity charge = chargeScreen(golds);
        assertTrue(text(charge, R.id.tv_gold).startsWith("60"));

        charge.findViewById(R.id.btn_zhifubao).performClick();
        // With no result set, the payment fails: a toast, gold still at 100, and the charge screen
        // stays open.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, me.gold);
        assertFalse(charge.isFinishing());

        // With PAID set, the charge screen finishes and the server balance becomes 100 + 60 = 160.
        PaymentStandIn.setNextResult(PaymentStandIn.Result.PAID);
        charge.findViewById(R.id.btn_zhifubao).performClick();
        waitFor(charge::isFinishing);
        assertEquals(160, me.gold);
        // Hands charge's result code back to the gold screen, matched by the intent that started
        // charge. The balance label then refreshes to 160.
        shadowOf(golds).receiveResult(charge.getIntent(), shadowOf(charge).getResultCode(), null);
        waitFor(() -> text(golds, R.id.tv_gold_num).startsWith("160"));
    }

    /** WeChat Pay answers through WXPayEntryActivity; unpaid fails, paid credits once. */
    @Test
    public void buyGoldWithWeixin() throws Exception {
        Account me = account("8613800000102", "secret1", "male", "Tom");
        ChargeGoldActivity charge = chargeScreen(openGolds(loginAs(me)));

        charge.findViewById(R.id.btn_weixin).performClick();
        // next() takes the activity started by the weixin button, through which the payment answer
        // arrives.
        next();
        waitFor(() -> charge.getString(R.string.pay_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, me.gold);

        PaymentStandIn.setNextResult(PaymentStandIn.Result.PAID);
        charge.findViewById(R.id.btn_weixin).performClick();
        next();
        waitFor(charge::isFinishing);
        // A single credit: 0 + 60 = 60.
        assertEquals(60, me.gold);
    }

    /** The consumption record lists gold spent. */
    @Test
    public void consumptionRecord() throws Exception {
        Account me = account("8613800000103", "secret1", "male", "Tom");
        Account her = account("8613800000104", "secret1", "female", "Amy");
        me.gold = 50;
        // Gift "1" is sent on the server before login, and a non-null reply means it was sent. It
        // costs 10, shown as -10 in the record.
        assertTrue(server.shop.send(me, her, server.shop.gift("1"), null) != null);
        MineGoldsActivity golds = openGolds(loginAs(me));
        ViewGroup right = (ViewGroup) golds.findViewById(R.id.title_bar_right_layout);
        // The first child of the title bar's right layout opens ConsumeRecordActivity.
        right.getChildAt(0).performClick();
        ConsumeRecordActivity record = (ConsumeRecordActivity) next();
        ListView list = (ListView) record.findViewById(R.id.lv_discover_find);
        waitFor(() -> item(list.getAdapter()) != null);
        BillRecordItem item = item(list.getAdapter());
        assertEquals("-10", item.getGold());
        // The description must contain the gift's name text.
        assertTrue(item.getDesc().contains("玫瑰"));

        // With the server offline, a fresh record screen started from a copy of the intent must
        // still reach the state that loaded() accepts.
        offline();
        Activity again = start(new Intent(record.getIntent()));
        waitFor(() -> loaded(again));
    }

    private static BillRecordItem item(Adapter adapter) {
        // Tolerates a null adapter and skips entries that are not BillRecordItem. It returns the
        // first bill or null, so waitFor keeps polling until one appears.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof BillRecordItem) {
                return (BillRecordItem) adapter.getItem(i);
            }
        }
        return null;
    }
}
