/*
 * Runs the account-binding screen and the Weixin, Weibo and QQ authorization flows behind it.
 * initBaseState loads the local vcard and registers for EventBus events and for the Weixin auth
 * broadcast; onDestroy undoes both. Weixin goes from broadcast code to access token to user info
 * over the shared httpUtils client. Weibo runs SinaWeiboAuthTask on a thread, then
 * WeiboAuthCallback stores the token and fetches the user through UsersAPI. QQ runs QqLoginThread
 * and receives the login via onActivityResult and this class's IUiListener methods, which request
 * the user info through QqUiListener. EventBus events for phone binding and password change
 * refresh the rows in place.
 */
package com.talrera.common.module.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import de.greenrobot.event.EventBus;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.login.LoginOrRegisterActivity;
import com.talrera.common.module.register.bean.QQRegisterResult;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.net.HttpFactory;
import com.talrera.common.share.core.ShareConfig;
import com.talrera.common.share.sinaweibo.SinaTokenStore;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.ui.view.SettingNextItemIconView;
import com.talrera.common.utils.activity.ActivityCollector;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.utils.log.LogUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.Manifest;
import com.talrera.reliao.R;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 账号管理
 */
public class AccountCenterActivity extends BaseTitleActivity implements IUiListener {

    /**
     * initListeners attaches a right-text click listener to each of these six rows.
     */
    @ViewInject(R.id.snt_ac_id)
    SettingNextItemIconView idItem;

    @ViewInject(R.id.snt_ac_password)
    private SettingNextItemIconView passwordItem;

    @ViewInject(R.id.snt_ac_phone)
    SettingNextItemIconView phoneItem;

    @ViewInject(R.id.snt_ac_weixin)
    SettingNextItemIconView weixinItem;

    @ViewInject(R.id.snt_ac_weibo)
    SettingNextItemIconView weiboItem;
    @ViewInject(R.id.snt_ac_qq)
    SettingNextItemIconView qqItem;

    /**
     * Read from getLocalTalrera() at start and re-read from TalreraApplication.instances when a
     * phone-binding event arrives.
     */
    Vcard vcard;

    Resources resources;
    private Context context;
    /**
     * onActivityResult passes the QQ login result to it, and onComplete uses its token for the
     * user-info request.
     */
    Tencent tencent;
    TextView changePasswordView;
    AuthInfo authInfo;
    /**
     * onActivityResult forwards results with other request codes here only while this is non-null.
     */
    SsoHandler ssoHandler;
    ShareConfig shareCore;
    /**
     * Set by WeiboAuthCallback.onComplete and read by fetchWeiboUserInfo, which needs its uid.
     */
    Oauth2AccessToken accessToken;
    private HttpUtils httpUtils;
    private UsersAPI usersApi;
    IWXAPI wxApi;

    private WeixinAuthReceiver weixinReceiver;
    private final String scope = "all";
    /**
     * Receives the response of usersApi.show in fetchWeiboUserInfo.
     */
    private RequestListener requestListener = new WeiboBindListener(this);


    @Override
    protected void initBaseState() {
        super.initBaseState();
        resources = getResources();
        context = this;
        EventBus.getDefault().register(this);
        vcard = TalreraApplication.getLocalTalrera().getVcard();

        // One client serves both Weixin requests, the token exchange and the user-info call.
        httpUtils = HttpFactory.createDefault(this, false, 443);
        //绑定微信广播接收者
        weixinReceiver = new WeixinAuthReceiver();
        IntentFilter filter = new IntentFilter("com.talrera.common.action_weixin_auth_success");
        // With a broadcast permission set, Android delivers only broadcasts whose sender holds
        // Manifest.permission.xmpp.
        registerReceiver(weixinReceiver, filter, Manifest.permission.xmpp, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must stay paired with the registration in initBaseState; unregistering a receiver that
        // was never registered throws IllegalArgumentException.
        unregisterReceiver(weixinReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        setTitleRes(R.string.account_center);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        idItem.setOnRightTextOnclick(new UserIdItemListener(this));
        passwordItem.setOnRightTextOnclick(new PasswordItemListener(this));
        phoneItem.setOnRightTextOnclick(new PhoneItemListener(this));
        weiboItem.setOnRightTextOnclick(new WeiboItemListener(this));
        weixinItem.setOnRightTextOnclick(new WeixinItemListener(this));
        qqItem.setOnRightTextOnclick(new QqItemListener(this));

    }

    @OnClick(value = R.id.btn_exit_account_center)
    public void logout(View view) {
        // The XMPP session ends first, then every screen tracked by ActivityCollector is finished,
        // and only then is the login screen opened.
        XMPPUtils.logout();
        ActivityCollector.getInstance().finishAll();
        openActivity(LoginOrRegisterActivity.class);
    }

    /**
     * A null text means unbound: the view shows the bind label in white on the purple button. Any
     * other text is shown in deep gray on the exit-dialog background.
     */
    void setBindingState(TextView textView, String text) {
        if (text == null) {
            //可以点击去绑定
            textView.setText(getString(R.string.account_center_binding));
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.bg_btn_purple);
        } else {
            textView.setText(text);
            textView.setTextColor(getResources().getColor(R.color.text_deep_gray));
            textView.setBackgroundResource(R.drawable.dialog_exit_bg);
        }
    }


    //请求微信access_token
    public void requestWeixinToken(String code) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("appid", "YOUR_WEIXIN_APP_ID");
        params.addQueryStringParameter("secret", "YOUR_WEIXIN_APP_SECRET");
        params.addQueryStringParameter("code", code);
        params.addQueryStringParameter("grant_type", "authorization_code");

        httpUtils.send(HttpRequest.HttpMethod.GET, getString(R.string.url_weixin_api) + "sns/oauth2/access_token", params, new QqAuthCallback(this));
    }

    //请求微信用户Info
    void requestWeixinUserInfo(String openid, String accessToken) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("access_token", accessToken);
        params.addQueryStringParameter("openid", openid);

        httpUtils.send(HttpRequest.HttpMethod.GET, getString(R.string.url_weixin_api) + "sns/userinfo", params, new WeixinUserInfoCallback(this, openid));
    }

    //微信授权结果广播接收者
    private class WeixinAuthReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.talrera.common.action_weixin_auth_success")) {
                // A missing errcode extra reads as -1 and falls to the default branch, which only
                // hides the content.
                int errorCode = intent.getIntExtra("errcode", -1);
                // Example: errcode -2 shows the cancel toast and hides the content; 0 instead
                // continues to the token request, which leaves the content shown.
                switch (errorCode) {
                    case 0: {
                        //获取到code，通过code得到access_token
                        String weixinCode = intent.getStringExtra("code");
                        requestWeixinToken(weixinCode);
                        break;
                    }
                    case -2:
                        showToast(getString(R.string.cancel));
                        hideContent();
                        break;
                    case -4:
                        showToast(getString(R.string.user_refuse));
                        hideContent();
                        break;
                    default:
                        hideContent();
                        break;
                }
            }
        }
    }

    /**
     * 设置{已绑定}
     */
    void setItemHint(SettingNextItemIconView item, String text) {
        item.setHintText(text);
        item.setHintTextColor(getResources().getColor(R.color.text_font_gray));
        item.setHintBackground(getResources().getDrawable(R.drawable.dialog_exit_bg));

    }


    public void startWeiboAuth() {
        // The dialog is shown before the thread starts, so it is already visible while
        // SinaWeiboAuthTask runs.
        showContent();
        new Thread(new SinaWeiboAuthTask(this)).start();
    }


    /**
     * Requires shareCore and accessToken to be set already. Long.parseLong turns a uid such as
     * "12345" into 12345L and throws NumberFormatException on a non-numeric uid.
     */
    final void fetchWeiboUserInfo() {
        usersApi = new UsersAPI(this, shareCore.getAppId(), accessToken);
        long uid = Long.parseLong(accessToken.getUid());
        usersApi.show(uid, requestListener);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10100 goes to the QQ SDK, but only results with code 10101 are passed to
        // handleLoginData. Any other request code goes to the Weibo SSO handler.
        if (requestCode == 10100) {
            if (resultCode == 10101) {
                tencent.handleLoginData(data, this);
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else {

            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * showContent runs before the login thread starts; onError and onCancel hide the content
     * again.
     */
    public void startQqLogin() {

        showContent();
        new QqLoginThread(this).start();
    }

    /**
     * Listener for the QQ login itself; the user-info step reports through QqUiListener instead.
     */
    @Override
    public void onError(UiError error) {
        hideContent();
    }

    QQRegisterResult qqRegisterResult;

    @Override
    public void onComplete(Object response) {
        // The cast assumes the SDK returns a JSONObject; any other type throws ClassCastException.
        String value = ((JSONObject) response).toString();
        LogUtils.jLog().e("授权登录完成" + value);
        Gson gson = new Gson();
        // The parsed login result stays in qqRegisterResult for the steps after the user-info
        // request.
        qqRegisterResult = gson.fromJson(value, QQRegisterResult.class);
        UserInfo info = new UserInfo(this, tencent.getQQToken());
        // The user-info reply goes to a new QqUiListener tagged with the action
        // "get_simple_userinfo".
        info.getUserInfo(new QqUiListener(this, "get_simple_userinfo"));
    }

    @Override
    public void onCancel() {
        hideContent();
    }

    /**
     * 收到绑定后的事件通知
     */
    public void onEventMainThread(VcardEventData eventData) {
        //绑定手机事件
        if (eventData != null && eventData.getIndex() == 5) {
            vcard = TalreraApplication.instances.getVcard();
            // The phone row is updated only when a non-empty number is present; otherwise it keeps
            // its earlier hint.
            if (vcard != null && vcard.getPhone() != null && !TextUtils.isEmpty(vcard.getPhone().getPhone())) {
                phoneItem.setHintText(TextFormatter.addPlusPrefix(vcard.getPhone().getPhone()));
                phoneItem.setHintTextColor(getResources().getColor(R.color.text_deep_gray));
            }
        }
        //修改密码事件
        if (eventData != null && eventData.getIndex() == 8) {
            // Passing a non-null text gives the password control its gray done style.
            setBindingState(changePasswordView, getString(R.string.change_password));
        }
    }

    /**
     * A valid token is stored through SinaTokenStore before the user-info request. An invalid one
     * shows a failure toast, with the returned code appended when there is one, and hides the
     * content.
     */
    class WeiboAuthCallback implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            accessToken = Oauth2AccessToken.parseAccessToken(values);
            if (accessToken.isSessionValid()) {
                SinaTokenStore.saveAccessToken(AccountCenterActivity.this, accessToken);
                fetchWeiboUserInfo();
            } else {
                String code = values.getString("code");
                String message = "授权失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                Toast.makeText(AccountCenterActivity.this, message, Toast.LENGTH_LONG).show();

                hideContent();
            }
        }

        @Override
        public void onCancel() {
            showToast(AccountCenterActivity.this.getString(R.string.cancel));
            hideContent();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            showToast("Auth exception : " + e.getMessage());
            hideContent();
        }
    }

    /**
     * Turns each QQ user-info callback into a message for UserInfoHandler: what 0 carries the
     * response, 1 the UiError, and 2 a cancel with no payload. Messages are posted only while
     * finished is false.
     */
    class QqUiListener implements IUiListener {

        private Context context;
        private String action;
        private boolean finished;

        /**
         * Gives code holding this listener a direct reference to the enclosing activity.
         */
        final AccountCenterActivity activity = AccountCenterActivity.this;
        private Handler handler = new UserInfoHandler(this);

        public QqUiListener(Context context, String action) {
            this.context = context;
            this.action = action;
        }

        @Override
        public void onComplete(Object response) {
            if (!finished) {
                //获取到QQ的用户信息
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = response;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onError(UiError e) {
            if (!finished) {
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = e;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onCancel() {
            if (!finished) {
                Message msg = handler.obtainMessage();
                msg.what = 2;
                handler.sendMessage(msg);
            }
        }
    }

}
