/*
 * Binds a list of hot discover items to recycled rows, filling in name, unlock count,
 * measurements, age badge, small avatar, verification label, VIP badge and a large picture whose
 * display flag and unlock label depend on the item's unlock status. A view holder kept in each
 * row's tag caches the child views. Each bind builds new click listeners that get this adapter and
 * the item, and those listeners call back into love, sendGift and showChargeDialog. Likes run as a
 * HotItemLoveRunnable on a TaskExecutor. Gifts go through ShopApi with the current XMPP user's
 * name and token.
 */
package com.talrera.common.module.discover.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.bean.SexEnum;
import com.talrera.common.module.common.bean.VauthEnum;
import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.discover.bean.Gift;
import com.talrera.common.module.discover.dao.PicStatusDao;
import com.talrera.common.module.shop.ShopApi;
import com.talrera.common.module.shop.bean.ReqSendGiftParams;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.ui.view.ObscureImageView;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.utils.img.ImageWorker;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.utils.StringUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;

public class DiscoverHotAdapter extends CommonBaseAdapter<DiscoverHotItem> {

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread; being static, one
     * handler is shared by every instance of this adapter.
     */
    static Handler mHandler = new Handler(Looper.getMainLooper());
    ImageWorker imageWorker;
    PicStatusDao statusDao;

    /**
     * Large pictures are drawn through the application's ImageWorker, while small avatars use the
     * universal ImageLoader singleton directly.
     */
    public DiscoverHotAdapter(Context context) {
        super(context);
        this.statusDao = new PicStatusDao(context);
        this.imageWorker = TalreraApplication.getLocalTalrera().getImageWorker();

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HotViewHolder holder = null;
        // Inflation and view lookups happen only when the list has no row to recycle; recycled
        // rows get their holder back from the tag set here.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_find_hot, null);
            holder = new HotViewHolder();
            holder.largePicView = (ObscureImageView) convertView.findViewById(R.id.iv_user_image);
            holder.nameView = ((TextView) convertView.findViewById(R.id.tv_user_name));
            holder.unlockNumView = ((TextView) convertView.findViewById(R.id.tv_unlock_number));// 已购买人数
            holder.authView = ((TextView) convertView.findViewById(R.id.tv_authentication));
            holder.ageView = ((TextView) convertView.findViewById(R.id.tv_user_age));
            holder.measureView = ((TextView) convertView.findViewById(R.id.tv_girl_mersure));
            holder.charmNumView = ((TextView) convertView.findViewById(R.id.tv_charm_num));// 用户魅力值金额
            holder.charmIconView = ((ImageView) convertView.findViewById(R.id.iv_charm_icon));// 魅力值是否被赞过
            holder.unlockNameView = ((TextView) convertView.findViewById(R.id.tv_unlock_name));
            holder.goView = ((ImageView) convertView.findViewById(R.id.iv_find_buttom_right_go));
            holder.smallPicView = ((ImageView) convertView.findViewById(R.id.iv_find_buttom_user_img));
            holder.rightLayout = ((RelativeLayout) convertView.findViewById(R.id.layout_find_buttom_right));
            holder.vipView = ((ImageView) convertView.findViewById(R.id.iv_mine_user_vip));
            holder.ageSexView = (TextView) convertView.findViewById(R.id.sasv_user_age);
            convertView.setTag(holder);
        } else {
            holder = (HotViewHolder) convertView.getTag();
        }

        final DiscoverHotItem hotItem = mList.get(position);
        DiscoverHotItem.UnlockStatus status;
        // Reset on every bind so a recycled row never shows the go arrow left over from an earlier
        // item.
        holder.goView.setVisibility(View.INVISIBLE);

        holder.nameView.setText(hotItem.getNick());
        // The count sits between two string resources; for example an unlock count of 3 gives the
        // "haved" text, then "3", then the unlock_tip text.
        holder.unlockNumView.setText(context.getString(R.string.haved) + hotItem.getUnlockcount() + context.getString(R.string.unlock_tip));
        String measure = TextFormatter.formatCentimetersStrings(hotItem.getCup(), hotItem.getBust(), hotItem
                                                                        .getWaistline(), hotItem
                                                                        .getHipline());
        holder.measureView.setText(context.getString(R.string.Measurements) + " "
                                            + measure);
        // Appending "" makes the argument a CharSequence, so setText never treats the age as a
        // string resource id.
        holder.ageView.setText(hotItem.getAge() + "");

        // "male".equals is null-safe, so a null or unknown sex gets the non-male circle
        // placeholder options.
        ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(hotItem.getSmall_pic()), holder.smallPicView,
                                               TalreraApplication.getLocalTalrera().getImageLoader().getCycleImageDisplayOptions("male".equals(hotItem
                                                                                                                                                     .getSex())));
        status = DiscoverHotItem.UnlockStatus.valueOf(hotItem.getUnlock());
        TextFormatter.setAgeBadge(context, holder.ageSexView, hotItem.getSex(), hotItem.getAge());

        // Only male and female are handled; any other value leaves measureView visibility and
        // charmNumView text as the recycled row had them.
        SexEnum sexEnum = SexEnum.sex(hotItem.getSex());
        switch (sexEnum) {
            case male:
                holder.measureView.setVisibility(View.GONE);
                holder.charmNumView.setText(String.format(context.getString(R.string.find_user_gold), hotItem.getGlamour()));
                break;
            case female:
                holder.measureView.setVisibility(View.VISIBLE);
                holder.charmNumView.setText(String.format(context.getString(R.string.find_user_charm), hotItem.getGlamour()));
                break;
        }

        // A vauth value outside these three cases keeps the previous row's label text.
        VauthEnum vauthEnum = VauthEnum.valueOf(hotItem.getVauth());
        switch (vauthEnum) {
            case vauthed:
                holder.authView.setText(R.string.vauthed);
                break;
            case unVauth:
                holder.authView.setText(R.string.unvauth);
                break;
            case vauthing:
                holder.authView.setText(R.string.vauthing);
                break;

        }

        // giftUnlock and the vipUnlock branch for a picture the viewer has not yet unlocked pass
        // true as displayImage's last argument, and shown pictures pass false. unlocked hides the
        // label with INVISIBLE, so it keeps its layout space.
        switch (status) {

            case giftUnlock: {
                holder.unlockNumView.setVisibility(View.VISIBLE);
                imageWorker.displayImage(XMPPUtils.getdownloadUrl(hotItem.getLarge_pic()), holder.largePicView, true);
                holder.unlockNameView.setVisibility(View.VISIBLE);
                String giftStr = context.getString(R.string.gift_unlocked);
                holder.unlockNameView.setText(giftStr);
                holder.unlockNameView
                        .setOnClickListener(new UnlockClickListener(this, hotItem));
                break;
            }
            case vipUnlock: {
                // When the picture is already VIP-unlocked, the label text is still set even
                // though it is hidden, so a later visible state shows the right text.
                if (hotItem.isIsvipUnlockPic()) {
                    imageWorker.displayImage(XMPPUtils.getdownloadUrl(hotItem.getLarge_pic()), holder.largePicView, false);
                    holder.unlockNumView.setVisibility(View.GONE);
                    holder.unlockNameView.setVisibility(View.GONE);
                    holder.unlockNameView.setText(context.getString(R.string.vip_unlocked));
                } else {
                    imageWorker.displayImage(XMPPUtils.getdownloadUrl(hotItem.getLarge_pic()), holder.largePicView, true);
                    holder.unlockNumView.setVisibility(View.VISIBLE);
                    holder.unlockNameView.setVisibility(View.VISIBLE);
                    holder.unlockNameView.setText(context
                                                          .getString(R.string.vip_unlocked));
                }

                // This checks the logged-in user's VIP level from their vcard, not the item's. VIP
                // users get the direct unlock listener, which also needs the holder. Everyone else
                // gets the VIP dialog listener.
                if (TalreraApplication.getLocalTalrera().getVcard().getViplevel() > 0) {
                    holder.unlockNameView
                            .setOnClickListener(new UnlockPicClickListener(this, hotItem, holder));
                } else {
                    holder.unlockNameView.setOnClickListener(new VipDialogClickListener
                                                                     (this));
                }
                break;
            }
            case unlocked:
                holder.unlockNumView.setVisibility(View.GONE);
                holder.unlockNameView.setVisibility(View.INVISIBLE);
                imageWorker.displayImage(XMPPUtils.getdownloadUrl(hotItem.getLarge_pic()), holder.largePicView, false);
                break;

        }

        // Listeners are rebuilt on every bind so they capture this position's item rather than the
        // one a recycled row last showed.
        holder.smallPicView.setOnClickListener(new HotItemVcardClickListener(this, hotItem));
        holder.largePicView.setOnClickListener(new UnlockPictureClickListener(this, hotItem));

        holder.rightLayout.setVisibility(View.VISIBLE);
        holder.charmIconView.setVisibility(View.VISIBLE);

        // A todaylikestatus of 0 shows the like icon and a like listener. Any other value shows
        // the pressed heart and clears the listener.
        if (hotItem.getTodaylikestatus() == 0) {
            holder.charmIconView.setImageResource(R.drawable.find_icon_like);
            holder.charmIconView.setOnClickListener(new HotItemLoveClickListener(this, hotItem));
        } else {
            holder.charmIconView.setImageResource(R.drawable.othershome_love_icon_pre);
            holder.charmIconView.setOnClickListener(null);
        }

        // The badge reflects the listed user's VIP level, unlike the viewer check inside the
        // vipUnlock case.
        if (hotItem.getViplevel() > 0) {
            holder.vipView.setVisibility(View.VISIBLE);
        } else {
            holder.vipView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * A loved item gets the pressed heart whatever its sex. Otherwise "male" gets the wealth icon
     * and any other value, including null, gets the charm icon.
     */
    private void setCharmIcon(ImageView charmIcon, String sex, boolean isLoved) {

        if ("male".equals(sex)) {
            if (isLoved) {
                charmIcon.setImageResource(R.drawable.othershome_love_icon_pre);
            } else {
                charmIcon.setImageResource(R.drawable.find_icon_wealth);
            }
        } else {
            if (isLoved) {
                charmIcon.setImageResource(R.drawable.othershome_love_icon_pre);
            } else {
                charmIcon.setImageResource(R.drawable.find_icon_charm);
            }
        }
    }

    /**
     * The executor is looked up by DiscoverFindAdapter's class name, the same key
     * DiscoverModelAdapter.love uses.
     */
    final void love(final DiscoverHotItem item) {
        TaskExecutor taskExecutor = TaskExecutor.getInstance(DiscoverFindAdapter.class.getName());
        taskExecutor.submit(new HotItemLoveRunnable(this, item));
    }

    /**
     * From and to are the name parts of the sender's and receiver's jids. The small picture id
     * tells the server which picture the gift is for, and the gift id is sent as a string.
     * SendGiftCallback receives the response with this adapter and the item.
     */
    final void sendGift(final DiscoverHotItem item, Gift gift) {
        ReqSendGiftParams params = new ReqSendGiftParams();
        params.setFrom(StringUtils.parseName(XMPPConnection.getUser().getJid()));
        params.setTo(StringUtils.parseName(item.getJid()));
        params.setSmallpicid(item.getSmall_pic());
        params.setToken(XMPPConnection.getUser().getToken());
        params.setPropid(gift.getId() + "");
        ShopApi api = Singletons.getInstance(ShopApi.class);
        api.sendGiftRequest(context, params, new SendGiftCallback(this, item));
    }

    /**
     * Shows the no-gold message with cancel and charge buttons; MineGoldsCallback, built with this
     * adapter, is passed as the dialog callback after a null one.
     */
    final void showChargeDialog() {
        DialogUtils.showMessageDialog(context,
                context.getString(R.string.no_gold),
                context.getString(R.string.cancel),
                context.getString(R.string.charge), DialogPlus.Gravity.CENTER,
                null, new MineGoldsCallback(this));
    }

    /**
     * Cached child views of one row, stored as the row's tag and reused on every rebind of that
     * row.
     */
    static class HotViewHolder {
        ImageView smallPicView;

        ImageView goView;

        ImageView vipView;

        RelativeLayout rightLayout;

        ObscureImageView largePicView;

        TextView nameView;

        TextView unlockNumView;

        TextView authView;

        TextView ageView;

        TextView measureView;

        TextView charmNumView;

        TextView unlockNameView;

        ImageView charmIconView;

        TextView ageSexView;
    }
}
