/*
 * Shows one discover item's large picture and lets the user unlock it by sending a gift or through
 * VIP. onAttach reads the item from the serialized arguments and requires the host activity to
 * implement OnCloseListener. initData then fetches the image worker, and initView binds the views
 * and calls refreshUnlockState, which needs the item, the worker and the views in place. Click
 * handling lives in separate listener classes that receive this fragment. Gift sending goes
 * through ShopApi with a SendGiftCallback, and a broadcast can announce a successful unlock.
 */
package com.talrera.common.module.discover.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.discover.bean.Gift;
import com.talrera.common.module.discover.dao.PicStatusDao;
import com.talrera.common.module.shop.ShopApi;
import com.talrera.common.module.shop.bean.ReqSendGiftParams;
import com.talrera.common.ui.base.fragment.BaseFragment;
import com.talrera.common.utils.ServiceLocator;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.img.ImageWorker;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.utils.StringUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;

/**
 * 解锁发现页的大图
 */
public class UnlockPictureFragment extends BaseFragment {

    static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Argument key under which the caller stores the DiscoverHotItem; onAttach reads it before
     * anything else uses hotItem.
     */
    public static final String PARAMS = "params";
    DiscoverHotItem hotItem;
    PicStatusDao unlockAdapter;

    ImageWorker imageWorker;

    TextView nameView;
    TextView numberView;
    ImageView picView;
    OnCloseListener closeListener;

    @Override
    public void onAttach(Activity activity) {
        // The item is read before super.onAttach, so it is already set when later lifecycle steps
        // run.
        hotItem = (DiscoverHotItem)getArguments().getSerializable(PARAMS);
        super.onAttach(activity);
        // The host is kept as the close listener; a host that does not implement OnCloseListener
        // is rejected with a RuntimeException.
        if (activity instanceof OnCloseListener) {
            closeListener = (OnCloseListener)activity;
        } else {
            throw new RuntimeException("must be implement OnCloseListener!");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        imageWorker = TalreraApplication.getLocalTalrera().getImageWorker();
        unlockAdapter = new PicStatusDao(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unlock_picture;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        nameView = (TextView)v.findViewById(R.id.tv_unlock_name);
        numberView = (TextView)v.findViewById(R.id.tv_unlock_number);
        picView = (ImageView)v.findViewById(R.id.iv_unlock_img);

        picView.setOnClickListener(new UnlockPictureClickListener(this));

        refreshUnlockState();
    }

    /**
     * 刷新解锁状态
     */
    final void refreshUnlockState() {
        // The text is the haved string, the unlock count and the tip string joined without
        // separators, e.g. a count of 12 gives haved + "12" + unlock_tip.
        numberView.setText(getString(R.string.haved) + hotItem.getUnlockcount() + getString(R.string.unlock_tip));

        // Every branch loads the same large picture through its download URL and differs only in
        // the boolean passed to loadImage and in which labels show. That boolean is true while the
        // picture is still locked and false once it can be viewed. An unmatched status goes to
        // default and leaves the views as laid out.
        DiscoverHotItem.UnlockStatus unlockStatus = DiscoverHotItem.UnlockStatus.valueOf(hotItem.getUnlock());
        switch (unlockStatus) {
            case unlocked:

                nameView.setVisibility(View.INVISIBLE);
                imageWorker.loadImage(XMPPUtils.getdownloadUrl(hotItem.getLarge_pic()), picView, false);
                numberView.setVisibility(View.GONE);
                break;

            case giftUnlock:
                // 礼物解锁
                numberView.setVisibility(View.VISIBLE);
                imageWorker.loadImage(XMPPUtils.getdownloadUrl(hotItem.getLarge_pic()), picView, true);

                nameView.setVisibility(View.VISIBLE);
                nameView.setText(getString(R.string.gift_unlocked));
                nameView.setOnClickListener(new GiftUnlockClickListener(this));

                break;

            case vipUnlock:

                if (hotItem.isIsvipUnlockPic()) { // vip已经免费看
                    imageWorker.loadImage(XMPPUtils.getdownloadUrl(hotItem.getLarge_pic()), picView, false);
                    numberView.setVisibility(View.GONE);
                    nameView.setVisibility(View.GONE);
                } else { // vip 还未看过
                    imageWorker.loadImage(XMPPUtils.getdownloadUrl(hotItem.getLarge_pic()), picView, true);
                    numberView.setVisibility(View.VISIBLE);
                    nameView.setVisibility(View.VISIBLE);
                    nameView.setText(getString(R.string.vip_unlocked));
                }

                // The click action depends on the signed-in user's VIP level, not on the item: a
                // level above 0 gets the VIP listener, 0 or below the non-VIP one.
                if (TalreraApplication.getLocalTalrera().getVcard().getViplevel() > 0) {
                    nameView.setOnClickListener(new VipUnlockClickListener(this));
                } else {
                    nameView.setOnClickListener(new NonVipUnlockClickListener(this));
                }

                break;

            default:
                break;
        }
    }

    /**
     * 发礼物解锁
     */
    final void sendGiftUnlock(final DiscoverHotItem hotItem, Gift gift) {
        // Sender and owner are given by the parsed names of their JIDs, the picture by its
        // small-picture id and the gift by its id as a decimal string; the session token comes
        // from the current XMPP user.
        ReqSendGiftParams params = new ReqSendGiftParams();
        params.setFrom(StringUtils.parseName(XMPPConnection.getUser().getJid()));
        params.setTo(StringUtils.parseName(hotItem.getJid()));
        params.setSmallpicid(hotItem.getSmall_pic());
        params.setToken(XMPPConnection.getUser().getToken());
        params.setPropid(gift.getId() + "");

        // The answer arrives in SendGiftCallback, which holds this fragment and the item the gift
        // was sent for.
        ServiceLocator.get(ShopApi.class).sendGiftRequest(getActivity(), params, new SendGiftCallback(this, hotItem));
    }

    void broadcastUnlockSuccess(DiscoverHotItem discoverItem) {
        // Receivers must listen for this action and read the item under the extra key
        // discoverHotItem.
        Intent intent = new Intent("com.talrera.common.action_unlock_by_send_gift_success");
        Bundle bundle = new Bundle();
        bundle.putSerializable("discoverHotItem", discoverItem);
        intent.putExtras(bundle);
        getActivity().sendBroadcast(intent);
    }

    /**
     * 余额不足弹出框
     */
    final void showNoGoldDialog() {
        // Only the charge side gets a listener, ChargeDialogListener; the other listener argument
        // is null.
        DialogUtils.showConfirmDialog(getActivity(), getString(R.string.no_gold),
            getString(R.string.cancel), getString(R.string.charge), DialogPlus.Gravity.CENTER, null,
            new ChargeDialogListener(this));
    }

    /**
     * onAttach stores the host as this listener and throws if the host does not implement it.
     */
    public interface OnCloseListener {
        void onClose();
    }
}
