/*
 * Lets the user buy a VIP prop with gold. The list comes from the intent's PropsResult or, if that
 * has no items, from a fresh query whose VipOpenPropsCallback fills it. A tap compares the cached
 * gold with the price, then either offers a charge dialog or calls buyItem. buyItem calls
 * showContent and sends a shop request with the user's token and name, and BuyToolCallback later
 * calls hideContent and applies the result.
 */
package com.talrera.common.module.vip;

import android.content.Intent;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.module.shop.ShopApi;
import com.talrera.common.module.shop.bean.ReqBuyToolParams;
import com.talrera.common.module.vip.adapter.VIPOpenAdapter;
import com.talrera.common.module.vip.bean.PropItem;
import com.talrera.common.module.vip.bean.PropsResult;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.utils.StringUtils;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;

public class VipOpenActivity extends BaseTitleActivity {

    @ViewInject(R.id.lv_vip_gold)
    ListView goldList;

    /**
     * Extra key for the Serializable PropsResult passed in from VipActivity.
     */
    public final static String VIP_PROP = "vip_prop";
    /**
     * Its items must line up with the adapter rows, because VipOpenItemClickListener indexes both
     * by the same position.
     */
    PropsResult propsResult;

    VIPOpenAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip_open;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();

        setTitleRes(R.string.vip_open);

        Intent intent = getIntent();

        if (intent.hasExtra(VIP_PROP)) {
            propsResult = (PropsResult) intent.getSerializableExtra(VIP_PROP);
        }

        initList();

    }

    private void initList() {
        adapter = new VIPOpenAdapter(this);
        goldList.setAdapter(adapter);
        if (propsResult != null) {
            adapter.addListAtEnd(propsResult.getItems());
        }
        goldList.setOnItemClickListener(new VipOpenItemClickListener(this));
    }

    /**
     * Needs a logged-in XMPPConnection user for the token and JID; the username is the name part
     * of the JID as StringUtils.parseName returns it.
     */
    void buyItem(PropItem item) {
        showContent();
        ReqBuyToolParams params = new ReqBuyToolParams();
        params.setToken(XMPPConnection.getUser().getToken());
        params.setProductid(item.getId());
        params.setUsername(StringUtils.parseName(XMPPConnection.getUser().getJid()));

        ShopApi api = Singletons.getInstance(ShopApi.class);
        api.buyToolRequest(this, params, new BuyToolCallback(this, item));
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // The query runs only when the intent brought no usable items, so no second fetch happens
        // after VipActivity has already loaded them.
        if (propsResult == null || propsResult.getItems() == null || propsResult.getItems().isEmpty()) {
            PropsLogic logic = Singletons.getInstance(PropsLogic.class);

            try {
                logic.searchProps(PropsLogic.PROPS_VIP, null,
                        new VipOpenPropsCallback(this));
            } catch (NoNetworkException e1) {
                showToast(R.string.no_network);
                e1.printStackTrace();
            }
        }
    }

    /**
     * Shown when the cached gold is below the tapped item's price; ChargeDialogListener leads from
     * it to the gold screen.
     */
    public void showChargeDialog() {
        DialogUtils.showMessageDialog(this, getString(R.string.vip_gold_charge_tips),
                getString(R.string.cancel), getString(R.string.OK), DialogPlus.Gravity.CENTER,
                null, new ChargeDialogListener(this));
    }

}
