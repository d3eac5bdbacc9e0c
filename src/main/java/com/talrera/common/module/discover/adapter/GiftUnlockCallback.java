/*
 * Reply handler for a gift-unlock request on a hot item. On success it fills dialog_gift_unlock
 * with the gift's name, image and cost. It then passes taps to a GiftPresentClickListener that
 * keeps this callback, so later steps can reach the adapter through wrapper. On error, codes 601
 * and 603 show toasts and 602 marks the item unlocked.
 */
package com.talrera.common.module.discover.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.discover.bean.GiftUnlockResults;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

class GiftUnlockCallback implements ResultCallback<GiftUnlockResults> {

    final UnlockClickListener wrapper;
    private final DiscoverHotItem item;

    GiftUnlockCallback(UnlockClickListener unlockClickListener, DiscoverHotItem discoverHotItem) {

        this.wrapper = unlockClickListener;
        this.item = discoverHotItem;

    }

    @Override
    public void onSuccess(GiftUnlockResults giftUnlockResults) {
        // A null result shows no dialog.
        if (giftUnlockResults != null) {
            View inflate = View.inflate(wrapper.adapter.context, R.layout.dialog_gift_unlock, null);
            TextView giftName = (TextView) inflate.findViewById(R.id.tv_gift_name);
            ImageView giftImage = (ImageView) inflate.findViewById(R.id.iv_gift);
            TextView consumGold = (TextView) inflate.findViewById(R.id.tv_consumed_gold);
            giftName.setText(giftUnlockResults.getGift().getName());
            // The cost text joins the consumed string, the raw price and the gold string, with no
            // spacing added.
            consumGold.setText(wrapper.adapter.context.getString(R.string.consumed)
                    + giftUnlockResults.getGift().getPrice() + wrapper.adapter.context.getString(R.string.gold));
            ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(giftUnlockResults.getGift().getUrl()), giftImage,
                    ImageLoaderConfig.defaultDisplayOptions);

            ViewHolder viewHolder = new ViewHolder(inflate);
            // The listener gets this callback, the result and the item, which it needs to send the
            // gift or reach the charge dialog; the final true is the cancelable flag.
            DialogUtils.showHolderDialogCancelable(wrapper.adapter.context, viewHolder, DialogPlus.Gravity.CENTER, new GiftPresentClickListener(this, giftUnlockResults, item), true);

        }
    }

    @Override
    public void onError(XMPPError error) {
        // Codes other than 601, 602 and 603 fall through the switch without any feedback.
        switch (error.getCode()) {
            case 601:
                Toast.makeText(wrapper.adapter.context, "请求失败", Toast.LENGTH_LONG).show();
                break;
            case 602:
                // 602 is handled as already unlocked: the item's status changes and the list
                // refreshes, with no toast.
                item.setUnlock(DiscoverHotItem.UnlockStatus.unlocked.value());
                wrapper.adapter.notifyDataSetChanged();

                break;
            case 603:
                Toast.makeText(wrapper.adapter.context, "需要VIP才能解锁", Toast.LENGTH_LONG).show();
                break;
        }
    }

}
