package com.talrera.common.thirdpart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.RadioButton;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.talrera.common.AppTestBase;
import com.talrera.common.module.login.LoginOrRegisterActivity;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.register.CompleteUserDataActivtiy;
import com.talrera.common.module.register.RegisterByQQActivity;
import com.talrera.common.module.register.RegisterBySinaActivity;
import com.talrera.common.module.register.RegisterByWeixinActivity;
import com.talrera.common.utils.app.AppInfo;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.reliao.R;
import com.talrera.reliao.wxapi.WXEntryActivity;
import com.talrera.stub.server.Account;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ThirdpartSignInTest extends AppTestBase {

    /** Launches the app (not the first launch, nobody logged in): the login-or-register screen. */
    private LoginOrRegisterActivity entry() throws Exception {
        XMPPConnection.cleanLoginInfo();
        app().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("shortcut", true).putBoolean("isFirstLauch", false)
                .putString("version", AppInfo.getVersionName(true)).commit();
        launch();
        return (LoginOrRegisterActivity) next();
    }

    /** A new QQ user is registered with the QQ nick and goes on to complete the profile. */
    @Test
    public void qqSignUpNewUser() throws Exception {
        Tencent.setNextOpenId("QQOPEN1");
        UserInfo.setNextUser("Qing", "女", "");
        entry().findViewById(R.id.iv_qq).performClick();
        assertTrue(next() instanceof RegisterByQQActivity);
        Activity complete = next();
        assertTrue(complete instanceof CompleteUserDataActivtiy);
        Account account = server.accounts.byThirdparty("QQOPEN1", null, null);
        assertNotNull(account);
        assertEquals("Qing", account.nick);
        assertEquals("Qing", ((EditText) complete.findViewById(R.id.et_name)).getText().toString());
        assertTrue(((RadioButton) complete.findViewById(R.id.rb_girl)).isChecked());
        assertEquals(1, server.accounts.all().size());
    }

    /** Rule: a QQ id the server knows logs in to its account; no second account is made. */
    @Test
    public void qqKnownUserLogsIn() throws Exception {
        Account known = account("8613800010001", "secret1", "male", "Old");
        known.qqId = "QQKNOWN";
        Tencent.setNextOpenId("QQKNOWN");
        entry().findViewById(R.id.iv_qq).performClick();
        next();
        assertTrue(next() instanceof MainActivity);
        assertTrue(XMPPConnection.getUser().jid.startsWith(known.uid + "@"));
        assertEquals(1, server.accounts.all().size());
    }

    /** A new Weibo user is registered with the Weibo name and goes on to complete the profile. */
    @Test
    public void weiboSignUpNewUser() throws Exception {
        SsoHandler.setNextUid("2000000001");
        UsersAPI.setNextUser("WeiboMan", "m", "");
        entry().findViewById(R.id.iv_sina).performClick();
        assertTrue(next() instanceof RegisterBySinaActivity);
        Activity complete = next();
        assertTrue(complete instanceof CompleteUserDataActivtiy);
        Account account = server.accounts.byThirdparty(null, "2000000001", null);
        assertEquals("WeiboMan", account.nick);
        assertEquals("WeiboMan", ((EditText) complete.findViewById(R.id.et_name)).getText().toString());
        assertTrue(((RadioButton) complete.findViewById(R.id.rb_man)).isChecked());
    }

    /**
     * The WeChat button sends a sign-in request to WeChat; WeChat's answer comes back through
     * WXEntryActivity; a cancelled sign-in closes the screen.
     */
    @Test
    public void weixinSignInCancelled() throws Exception {
        WXAPIFactory.setNextErrCode(-2);
        entry().findViewById(R.id.iv_wechat).performClick();
        RegisterByWeixinActivity weixin = (RegisterByWeixinActivity) next();
        assertTrue(next() instanceof WXEntryActivity);
        assertEquals("snsapi_userinfo", ((SendAuth.Req) WXAPIFactory.getLastReq()).scope);
        waitFor(weixin::isFinishing);
        assertEquals(weixin.getString(R.string.cancel), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.accounts.all().size());
    }

    /** A new WeChat user is registered with the WeChat nick and goes on to complete the profile. */
    @Test
    public void weixinSignUpNewUser() throws Exception {
        WXAPIFactory.setNextUser("oWXNEW", "WeiXiao", 2);
        entry().findViewById(R.id.iv_wechat).performClick();
        assertTrue(next() instanceof RegisterByWeixinActivity);
        assertTrue(next() instanceof WXEntryActivity);
        Activity complete = next();
        assertTrue(complete instanceof CompleteUserDataActivtiy);
        Account account = server.accounts.byThirdparty(null, null, "oWXNEW");
        assertEquals("WeiXiao", account.nick);
        assertEquals("WeiXiao", ((EditText) complete.findViewById(R.id.et_name)).getText().toString());
        assertTrue(((RadioButton) complete.findViewById(R.id.rb_girl)).isChecked());
        assertEquals(1, server.accounts.all().size());
    }

    /** Rule: a WeChat id the server knows logs in to its account; no second account is made. */
    @Test
    public void weixinKnownUserLogsIn() throws Exception {
        Account known = account("8613800010002", "secret1", "male", "Old");
        known.weixinId = "oWXKNOWN";
        WXAPIFactory.setNextUser("oWXKNOWN", "WxOld", 1);
        entry().findViewById(R.id.iv_wechat).performClick();
        next();
        assertTrue(next() instanceof WXEntryActivity);
        assertTrue(next() instanceof MainActivity);
        assertTrue(XMPPConnection.getUser().jid.startsWith(known.uid + "@"));
        assertEquals(1, server.accounts.all().size());
    }
}
