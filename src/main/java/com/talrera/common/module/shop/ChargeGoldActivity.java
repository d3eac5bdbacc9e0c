/*
 * Lets the user buy a gold voucher through one of two payment channels. The VoucherItem passed in
 * the intent fills the price, gold and bonus labels. Each pay button makes a random nonce and asks
 * PayLogic to post the trade to a channel path on the dispatcher's charge server. It then hands
 * the reply to a channel listener that starts the payment SDK. The zhifubao channel reports back
 * through onPayResult, and the weixin channel through a broadcast caught by PayResultReceiver.
 * Success on either channel sets RESULT_OK and finishes.
 */
package com.talrera.common.module.shop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.module.gold.bean.VoucherItem;
import com.talrera.common.pay.OnPayListener;
import com.talrera.common.pay.PayLogic;
import com.talrera.common.pay.weixin.MD5;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.nets.NetUtil;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.reliao.R;

import java.security.SecureRandom;

/**
 * 充值金币Activity
 */

public class ChargeGoldActivity extends BaseTitleActivity implements
        OnPayListener {
    @ViewInject(R.id.tv_price)
    private TextView priceText;
    @ViewInject(R.id.tv_gold)
    private TextView goldText;
    @ViewInject(R.id.tv_award)
    private TextView awardText;
    private PayResultReceiver payReceiver;
    /**
     * Package-private so WeixinPayListener and ZhifubaoPayListener can read the price; it must be
     * set before initWidgets, which dereferences it for the labels.
     */
    VoucherItem voucher;
    private static final SecureRandom TRADE_RANDOM = new SecureRandom();

    @Override
    protected void initBaseState() {
        super.initBaseState();
        // The "voucher" extra is required: without it this is null and initWidgets throws
        // NullPointerException.
        voucher = (VoucherItem) getIntent().getSerializableExtra("voucher");
        payReceiver = new PayResultReceiver();
        IntentFilter filter = new IntentFilter(
                "com.talrera.common.action_weixin_pay_responsed");
        // Registered here and unregistered in onDestroy; the two must stay paired, since
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        registerReceiver(payReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_charge_gold;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        setTitleRes(R.string.charge_gold);
        priceText.setText(voucher.getRmb() + getString(R.string.price_unit));
        goldText.setText(voucher.getGold() + getString(R.string.gold_unit));

        // The bonus label is hidden for empty or zero text: "0" hides it, while "50" shows the
        // send_gold text, then 50, then the gold unit. Text that is not a number makes
        // Integer.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(voucher.getRewardSilver())
                || Integer.valueOf(voucher.getRewardSilver()) == 0) {
            awardText.setVisibility(View.GONE);
        } else {
            awardText.setText(getString(R.string.send_gold)
                    + voucher.getRewardSilver() + getString(R.string.gold_unit));
        }

    }

    @OnClick(R.id.btn_zhifubao)
    public void payByZhifubao(View v) {
        // The progress view goes up before the request; the channel listeners or the weixin
        // broadcast receiver take it down again.
        showContent();
        final String zhifubaoUrl = XMPPConnection.getDispatcher()
                .getExtendcharge().getUrl();
        final String url = zhifubaoUrl + "/reliao/alipayquick.action";
        // The same nonce goes to both PayLogic and the listener, so the posted trade and the later
        // payment carry one number.
        final String nonce = initViews();
        Singletons.getInstance(PayLogic.class).postTradNo(this, url, nonce,
                voucher.getId() + "", new ZhifubaoPayListener(this, url, nonce));
    }

    @OnClick(R.id.btn_weixin)
    public void payByWeixin(View v) {
        // Only the weixin button checks the network first; the zhifubao button posts without
        // checking.
        if (!NetUtil.isNetworkAvailable(this)) {
            showToast(R.string.no_network);
        } else {
            showContent();
            final String weixinUrl = XMPPConnection.getDispatcher()
                    .getExtendcharge().getUrl();
            final String url = weixinUrl + "/reliao/weixin.action";
            final String nonce = initViews();
            Singletons.getInstance(PayLogic.class).postTradNo(this, url, nonce,
                    voucher.getId() + "", new WeixinPayListener(this, url, nonce));
        }
    }

    // MD5 digest of a random number, used as the trade number
    private String initViews() {
        // The decimal text of a signed long, possibly with a leading minus, is what gets hashed,
        // so the nonce's length is set by MD5 and not by the number.
        String number = String.valueOf(TRADE_RANDOM.nextLong());
        return MD5.getMessageDigest(number.getBytes());
    }

    @OnClick(R.id.btn_yinlian)
    public void payByYinlian(View v) {
    }

    @OnClick(R.id.btn_czk)
    public void payByCZK(View v) {
    }

    @Override
    public void onPayResult(final PayType type, final String code) {
        // Only zhifubao results are handled. "9000" shows success and finishes with RESULT_OK,
        // "8000" shows a pending message and keeps the screen open, and anything else shows
        // failure. TextUtils.equals also treats a null code as failure.
        if (type == PayType.zhifubao) {
            if (TextUtils.equals(code, "9000")) {
                showToast(R.string.pay_success);
                showConflictDialog();
            } else if (TextUtils.equals(code, "8000")) {
                showToast("支付结果确认中");
            } else {
                showToast("支付失败");
            }
        }

    }

    /**
     * Sets RESULT_OK so the activity that started this one can see a completed charge, then
     * closes.
     */
    private void showConflictDialog() {
        setResult(RESULT_OK);
        finish();

    }

    private class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (action.equals("com.talrera.common.action_weixin_pay_responsed")) {
                hideContent();
                // A missing errcode defaults to -1 and is shown as a failure; codes other than 0,
                // -1 and -2 only hide the progress view.
                final int code = intent.getIntExtra("errcode", -1);

                switch (code) {
                    case 0:
                        // The payment is successful
                        showToast(R.string.pay_success);
                        showConflictDialog();
                        break;
                    case -1:
                        showToast(R.string.pay_fail);
                        break;
                    case -2:
                        showToast(R.string.pay_cancel);
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
