/*
 * Demo launcher screen for the XMPP API. Each button, bound by an xUtils @OnClick on an id in
 * activity_xmpp_test, calls openActivity with one target class. The targets include login, phone,
 * Sina, QQ and Weixin registration, search, follows, fans, vcard, shop, password recovery and main
 * screens. The points button instead builds an IQ request in the jabber:gift:userpoints namespace
 * and sends it through XMPPUtils.sendIQ. The reply goes to a PointsRespondListener, which logs the
 * points value.
 */
package com.talrera.common;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.module.discover.SearchActivity;
import com.talrera.common.module.friends.fragment.FansFragment;
import com.talrera.common.module.friends.fragment.FollowsFragment;
import com.talrera.common.module.login.FindPasswordActivity;
import com.talrera.common.module.login.LoginActivity;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.register.RegisterByPhoneActivity;
import com.talrera.common.module.register.RegisterByQQActivity;
import com.talrera.common.module.register.RegisterBySinaActivity;
import com.talrera.common.module.register.RegisterByWeixinActivity;
import com.talrera.common.module.shop.ShopActivity;
import com.talrera.common.module.userinfo.VcardActivity;
import com.talrera.common.ui.base.activity.BaseActivity;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;

/**
 *
 * XMPP api 测试页面，demo界面
 *
 * **/
public class XMPPTestActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_xmpp_test;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick(R.id.btn_login)
    public void login(View view) {
        // The screens opened below are chosen only by the class passed to openActivity; no extras
        // are attached.
        openActivity(LoginActivity.class);
    }

    @OnClick(R.id.btn_register)
    public void register(View view) {
        openActivity(RegisterByPhoneActivity.class);
    }

    @OnClick(R.id.btn_auth_by_sina)
    public void authbySina(View view) {
        // The Sina, QQ and Weixin buttons each open their own registration screen.
        openActivity(RegisterBySinaActivity.class);
    }

    @OnClick(R.id.btn_auth_by_qq)
    public void authByQQ(View view) {
        openActivity(RegisterByQQActivity.class);
    }

    @OnClick(R.id.btn_auth_by_beixin)
    public void authByBeixin(View view) {
        openActivity(RegisterByWeixinActivity.class);
    }

    @OnClick(R.id.btn_charm_list)
    public void charmList(View view) {

    }

    @OnClick(R.id.btn_rich)
    public void rich(View view) {

    }

    @OnClick(R.id.btn_discover)
    public void discover(View view) {

    }

    @OnClick(R.id.btn_search)
    public void search(View view) {
        openActivity(SearchActivity.class);
    }

    @OnClick(R.id.btn_follow)
    public void follow(View view) {
        openActivity(FollowsFragment.class);
    }


    @OnClick(R.id.btn_vcard)
    public void vcard(View view) {
        openActivity(VcardActivity.class);
    }


    @OnClick(R.id.btn_fans)
    public void fans(View view) {
        openActivity(FansFragment.class);
    }


    @OnClick(R.id.btn_shop)
    public void shop(View view) {
        openActivity(ShopActivity.class);
    }

    @OnClick(R.id.btn_friends)
    public void friends(View view) {

    }


    @OnClick(R.id.btn_change_password)
    public void changePassword(View view) {

    }

    @OnClick(R.id.btn_points)
    public void points(View view) {
        // Only the namespace is set on the request; that namespace picks the points query.
        BaseReqIQParams iqParams = new BaseReqIQParams();
        iqParams.setXmlns("jabber:gift:userpoints");
        try {
            // A new listener is created per click and holds this activity. The reply arrives later
            // in its onRespond, not in this method.
            XMPPUtils.sendIQ(iqParams, new PointsRespondListener(this), "gift.mk");
        } catch (NoNetworkException e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.btn_find_password)
    public void findPassword(View view) {
        openActivity(FindPasswordActivity.class);
    }


    @OnClick(R.id.addUser)
    public void addUser(View view) {
        // The addUser button opens MainActivity.
        openActivity(MainActivity.class);
    }


}
