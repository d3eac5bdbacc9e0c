/*
 * Binds discover items to rows showing a large avatar, name, measurements, age badge, verification
 * label, charm or gold text, a like icon and a VIP badge. A holder kept in the row tag saves view
 * lookups on recycled rows. Tapping the picture goes to DiscoverVcardClickListener. Tapping the
 * like icon, when the item is not liked today, goes through DiscoverLoveClickListener to love,
 * which submits a DiscoverLoveRunnable to a TaskExecutor.
 */
package com.talrera.common.module.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.bean.SexEnum;
import com.talrera.common.module.common.bean.VauthEnum;
import com.talrera.common.module.discover.bean.DiscoverItem;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.ui.view.SetAgeSexView;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DiscoverModelAdapter extends CommonBaseAdapter<DiscoverItem> {

    public DiscoverModelAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ModelViewHolder holder = null;
        if (convertView == null) {
            // Inflation and lookups run only when no recycled row is passed in; otherwise the
            // holder is read back from the tag.
            convertView = View.inflate(context, R.layout.item_find_discover, null);
            holder = new ModelViewHolder();
            holder.picView = ((ImageView) convertView.findViewById(R.id.iv_user_image));
            holder.nameView = ((TextView) convertView.findViewById(R.id.tv_user_name));
            holder.authView = ((TextView) convertView.findViewById(R.id.tv_authentication));
            holder.ageView = ((TextView) convertView.findViewById(R.id.tv_user_age));
            holder.measureView = ((TextView) convertView.findViewById(R.id.tv_girl_mersure));
            holder.charmNumView = ((TextView) convertView.findViewById(R.id.tv_charm_num));// 用户魅力值金额
            holder.charmIconView = ((ImageView) convertView.findViewById(R.id.iv_charm_icon));// 魅力值是否被赞过
            holder.vipView = ((ImageView) convertView.findViewById(R.id.iv_mine_user_vip));
            holder.ageSexView = (SetAgeSexView) convertView.findViewById(R.id.sasv_user_age);
            convertView.setTag(holder);
        } else {
            holder = (ModelViewHolder) convertView.getTag();
        }

        DiscoverItem item = mList.get(position);
        holder.nameView.setText(item.getNick());

        // Uses rectangular display options, picking the male variant only when sex equals "male";
        // null and other values get the non-male options.
        ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(item.getLargeavatar()), holder.picView,
                                               TalreraApplication.getLocalTalrera().getImageLoader().getNormalRectImageDisplayOption("male".equals(item.getSex())));

        // Cup and the three girths go through TextFormatter, and the result follows the
        // Measurements label after a single space.
        String measure = TextFormatter.formatCentimetersStrings(item.getCup(), item.getBust(), item.getWaistline(), item.getHipline());
        holder.measureView.setText(context.getString(R.string.Measurements) + " " + measure);
        TextFormatter.setAgeBadge(context, holder.ageView, item.getSex(), item.getAge());

        SexEnum sexEnum = SexEnum.sex(item.getSex());
        // Men hide measurements and show their glamour value in the gold format; women show
        // measurements and use the charm format. Other sex values leave the recycled row's
        // settings in place.
        switch (sexEnum) {
            case male:
                holder.measureView.setVisibility(View.GONE);
                holder.charmNumView.setText(String.format(context.getString(R.string.find_user_gold), item.getGlamour()));
                break;
            case female:
                holder.measureView.setVisibility(View.VISIBLE);
                holder.charmNumView.setText(String.format(context.getString(R.string.find_user_charm), item.getGlamour()));

                break;
        }

        // Any vauth value outside these three cases keeps the label text from the row's previous
        // item.
        VauthEnum vauthEnum = VauthEnum.valueOf(item.getVauth());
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
        holder.picView.setOnClickListener(new DiscoverVcardClickListener(this, item));

        // Zero means not liked today: the like icon gets a listener. Any other value shows the
        // pressed heart and clears the listener, so a recycled row cannot keep a stale one.
        if (item.getTodaylikestatus() == 0) {
            holder.charmIconView.setImageResource(R.drawable.find_icon_like);
            holder.charmIconView.setOnClickListener(new DiscoverLoveClickListener(this, item));
        } else {
            holder.charmIconView.setImageResource(R.drawable.othershome_love_icon_pre);
            holder.charmIconView.setOnClickListener(null);
        }

        // VIP badge is shown for any positive VIP level of the listed user.
        if (item.getViplevel() > 0) {
            holder.vipView.setVisibility(View.VISIBLE);
        } else {
            holder.vipView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * A loved item shows the pressed heart for either sex. Otherwise "male" gets the wealth icon
     * and anything else gets the charm icon.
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
     * Shares the executor key used by DiscoverHotAdapter.love, DiscoverFindAdapter's class name.
     */
    final void love(final DiscoverItem item) {
        TaskExecutor taskExecutor = TaskExecutor.getInstance(DiscoverFindAdapter.class.getName());
        taskExecutor.submit(new DiscoverLoveRunnable(this, item));
    }

    /**
     * Cached child views for one row, kept in the row tag.
     */
    private static class ModelViewHolder {
        ImageView picView;

        ImageView vipView;

        TextView nameView;

        TextView authView;

        TextView ageView;

        TextView measureView;

        TextView charmNumView;

        ImageView charmIconView;
        SetAgeSexView ageSexView;
    }

}
