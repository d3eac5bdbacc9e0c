/*
 * Binds search results to rows showing a circular avatar, nickname, age badge and measurements,
 * with measurements hidden for men. A holder kept in the row tag saves view lookups on recycled
 * rows. Tapping anywhere on a row goes to SearchVcardClickListener for that item.
 */
package com.talrera.common.module.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.bean.SexEnum;
import com.talrera.common.module.discover.bean.SearchItem;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SearchAdapter extends CommonBaseAdapter<SearchItem> {

    public SearchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search,
                                       null);
            holder = new SearchViewHolder();
            holder.picView = (ImageView) convertView.findViewById(R.id.iv_search_user_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_search_user_name);
            holder.sexView = (TextView) convertView.findViewById(R.id.tv_search_user_sex);
            holder.measureView = (TextView) convertView.findViewById(R.id.tv_search_user_sanwei);
            holder.ageView = ((TextView) convertView.findViewById(R.id.sasv_user_age));
            convertView.setTag(holder);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }

        SearchItem item = mList.get(position);
        // A null or non-"male" sex gets the non-male placeholder options.
        ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(item.getAvatar()), holder.picView,
                                               TalreraApplication.getLocalTalrera().getImageLoader().getCycleImageDisplayOptions("male".equals(item.getSex())));
        holder.nameView.setText(item.getNick());

        // Raw values are joined by spaces without the cup; for example bust 86, waist 60 and hip
        // 88 give the Measurements label followed by " 86 60 88".
        holder.measureView.setText(context.getString(R.string.Measurements) + " " + item.getBust() + " " + item.getWaistline() + " " + item.getHipline());
        TextFormatter.setAgeBadge(context, holder.ageView, item.getSex(), item.getAge());

        SexEnum sexEnum = SexEnum.sex(item.getSex());
        // Any sex other than male, including an unrecognized one, shows the measurements.
        if (sexEnum == SexEnum.male) {
            holder.measureView.setVisibility(View.GONE);
        } else {
            holder.measureView.setVisibility(View.VISIBLE);
        }

        // The listener is set on the whole row and replaced on each bind, so a recycled row opens
        // the current item.
        convertView.setOnClickListener(new SearchVcardClickListener(this, item));

        return convertView;
    }

    private static class SearchViewHolder {
        ImageView picView;
        TextView nameView;
        TextView sexView;
        TextView measureView;
        TextView ageView;
    }

}
