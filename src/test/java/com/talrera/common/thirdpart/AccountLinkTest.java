/*
 * Robolectric tests that link third-party accounts to a logged-in user from the account center.
 * Each test sets what the stubbed QQ, Weibo or WeChat SDK returns next, clicks the row's hint, and
 * waits for the hint to show the linked name. The stub server's Account fields then show whether
 * the link was saved or refused.
 */
package com.talrera.common.thirdpart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.talrera.common.AppTestBase;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.setting.AccountCenterActivity;
import com.talrera.reliao.R;
import com.talrera.reliao.wxapi.WXEntryActivity;
import com.talrera.stub.server.Account;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class AccountLinkTest extends AppTestBase {

    /** Logs in and opens the account center: Me tab, Settings, account center row. */
    private AccountCenterActivity accountCenter(Account me) throws Exception {
        // The settings screen comes from openFromMe, and its account center row starts the screen
        // that next() returns.
        openFromMe(loginAs(me), R.id.rl_layout_setting).findViewById(R.id.rl_account_center).performClick();
        return (AccountCenterActivity) next();
    }

    /**
     * Returns the hint TextView inside the given row; it both shows the row's link state and opens
     * the link flow when clicked.
     */
    private static TextView rowHint(Activity a, int row) {
        return (TextView) a.findViewById(row).findViewById(R.id.tv_hint);
    }

    /**
     * The bound WeChat name shows; QQ is linked through the QQ sign-in and its name shown;
     * a Weibo account linked to another user is refused.
     */
    @Test
    public void linkQqAndWeibo() throws Exception {
        Account me = account("8613800011001", "secret1", "male", "Tom");
        me.weixinId = "WXME";
        // A pre-bound WeChat account with a stored nick, so the WeChat row shows that nick from
        // the start.
        me.bindNicks.put("weixin", "WxTom");
        Account other = account("8613800011002", "secret2", "female", "Amy");
        other.sinaId = "2000000009";
        AccountCenterActivity center = accountCenter(me);
        assertEquals("WxTom", rowHint(center, R.id.snt_ac_weixin).getText().toString());
        // An unlinked row shows the account_center_binding text.
        assertEquals(center.getString(R.string.account_center_binding), rowHint(center, R.id.snt_ac_qq).getText().toString());

        // The stubbed QQ SDK returns this openid and this user on the next sign-in.
        Tencent.setNextOpenId("QQTOM");
        UserInfo.setNextUser("QqTom", "男", "");
        rowHint(center, R.id.snt_ac_qq).performClick();
        waitFor(() -> "QqTom".equals(rowHint(center, R.id.snt_ac_qq).getText().toString()));
        // The link reaches the server: qqId and the stored QQ nick are set.
        assertEquals("QQTOM", me.qqId);
        assertEquals("QqTom", me.bindNicks.get("qq"));

        // This Weibo uid already belongs to the other account, so linking it here must be refused
        // with the haved_bind toast.
        SsoHandler.setNextUid("2000000009");
        UsersAPI.setNextUser("WbTom", "m", "");
        rowHint(center, R.id.snt_ac_weibo).performClick();
        waitFor(() -> center.getString(R.string.haved_bind).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(me.sinaId);
        // After the refusal the uid still leads to the other account.
        assertEquals(other, server.accounts.byThirdparty(null, "2000000009", null));
    }

    /** WeChat is linked through the WeChat sign-in (obind:bind with weixin_id) and its name shown. */
    @Test
    public void linkWeixin() throws Exception {
        Account me = account("8613800011003", "secret3", "female", "Ann");
        AccountCenterActivity center = accountCenter(me);
        // The stubbed WeChat SDK returns this openid and nick for the next sign-in.
        WXAPIFactory.setNextUser("oWXANN", "WxAnn", 2);
        rowHint(center, R.id.snt_ac_weixin).performClick();
        // The WeChat answer comes back through WXEntryActivity before the hint changes.
        assertTrue(next() instanceof WXEntryActivity);
        waitFor(() -> "WxAnn".equals(rowHint(center, R.id.snt_ac_weixin).getText().toString()));
        assertEquals("oWXANN", me.weixinId);
        assertEquals("WxAnn", me.bindNicks.get("weixin"));
    }
}
