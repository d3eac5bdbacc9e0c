/*
 * Handles a tap on the gift unlock label of UnlockPictureFragment. onClick shows the progress
 * indicator and sends the small-picture key of the fragment's hotItem to
 * DiscoverService.queryGiftUnlock, passing this object as the callback. The reply then arrives in
 * onSuccess or onError, and both of them hide the progress again. onSuccess builds the gift dialog
 * from the reply and hands its clicks to GiftPresentClickListener.
 */
package com.talrera.common.module.discover.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.DiscoverService;
import com.talrera.common.module.discover.bean.GiftUnlockResults;
import com.talrera.common.utils.ServiceLocator;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * Gift unlock label: asks the server which gift unlocks the picture, then shows the gift dialog.
 */
class GiftUnlockClickListener implements View.OnClickListener, ResultCallback<GiftUnlockResults> {

    /**
     * Shared with the callbacks, which read hotItem and the activity through it when the reply
     * comes back.
     */
    final UnlockPictureFragment fragment;

    GiftUnlockClickListener(UnlockPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showProgress();
        try {
            // The small picture, not the large one, is the key sent to the server. The catch hides
            // the progress itself, because otherwise only the two callback methods hide it.
            ServiceLocator.get(DiscoverService.class).queryGiftUnlock(fragment.hotItem.getSmall_pic(), this);
        } catch (NoNetworkException e) {
            fragment.hideProgress();
            Toast.makeText(fragment.getActivity(), R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(GiftUnlockResults results) {
        fragment.hideProgress();
        // The progress is hidden before this check, so an empty reply or a detached fragment still
        // leaves no spinner. The dialog needs the activity, so both cases return here.
        if (results == null || fragment.getActivity() == null) {
            return;
        }
        View view = View.inflate(fragment.getActivity(), R.layout.dialog_gift_unlock, null);
        TextView tvGiftName = (TextView) view.findViewById(R.id.tv_gift_name);
        ImageView ivGift = (ImageView) view.findViewById(R.id.iv_gift);
        TextView tvConsumed = (TextView) view.findViewById(R.id.tv_consumed_gold);
        tvGiftName.setText(results.getGift().getName());
        // The parts are joined with no spaces added: a price of 20 gives the consumed string, then
        // 20, then the gold string.
        tvConsumed.setText(fragment.getString(R.string.consumed) + results.getGift().getPrice() + fragment.getString(R.string.gold));
        // The gift's URL from the reply is turned into a download URL before it is loaded with the
        // default display options.
        ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(results.getGift().getUrl()), ivGift, ImageLoaderConfig.defaultDisplayOptions);
        // The dialog can be cancelled. The gift from the reply goes to GiftPresentClickListener,
        // so the present step knows which gift to send.
        DialogUtils.showHolderDialogCancelable(fragment.getActivity(), new ViewHolder(view), DialogPlus.Gravity.CENTER,
                new GiftPresentClickListener(fragment, results.getGift()), true);
    }

    @Override
    public void onError(XMPPError err) {
        // Errors only hide the progress; no message is shown.
        fragment.hideProgress();
    }
}
