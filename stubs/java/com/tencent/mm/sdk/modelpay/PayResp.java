// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelpay) PayResp: WeChat's answer to a
// payment (errCode 0 paid, -1 failed, -2 cancelled), carried to the app's wxapi.WXPayEntryActivity
// in an intent's extras and read back by IWXAPI.handleIntent.
package com.tencent.mm.sdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public static final int TYPE = 5;

    public PayResp() {
    }

    public PayResp(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
