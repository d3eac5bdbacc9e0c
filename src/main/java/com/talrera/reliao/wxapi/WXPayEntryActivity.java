package com.talrera.reliao.wxapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * WeChat answers a payment into this activity. The answer is broadcast as
 * com.talrera.common.action_weixin_pay_responsed with "errcode" (0 paid, -1 failed, -2
 * cancelled); then it closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    public static final String ACTION_PAY = "com.talrera.common.action_weixin_pay_responsed";

    @Override
    public void onResp(BaseResp resp) {
        Intent pay = new Intent(ACTION_PAY);
        pay.putExtra("errcode", resp.errCode);
        sendBroadcast(pay);
    }
}
