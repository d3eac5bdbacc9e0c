/*
 * Fills MineRankActivity's views from a MineRankResults reply. The avatar is taken from the local
 * user's vcard, not from the reply. Each rank value is then formatted: a rank of 0 shows the
 * no-ranking text, and any other rank is placed between two string resources. Loading is cleared
 * after a success, including a null reply, and after an error.
 */
package com.talrera.common.module.rankinglist;

import android.text.TextUtils;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.rankinglist.bean.MineRankResults;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 返回我的排行榜信息
 */
class MineRankResultCallback
        implements ResultCallback<MineRankResults> {
    final MineRankActivity activity;

    MineRankResultCallback(MineRankActivity mineRankActivity) {
        this.activity = mineRankActivity;
    }

    @Override public void onSuccess(MineRankResults obj) {
        if ( null != obj) {
            Vcard vcard = TalreraApplication.getLocalTalrera().getVcard();
            // The avatar loads only if the vcard, its avatar and a non-empty small-avatar path all
            // exist. Otherwise the layout's default image stays.
            if(null != vcard && null != vcard.getAvatar() && !TextUtils.isEmpty(vcard.getAvatar().getSmallavatar())) {
                // The round display options depend on whether the sex is exactly "male".
                ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(vcard.getAvatar().getSmallavatar()),activity.headView,
                        TalreraApplication.getLocalTalrera().getImageLoader().getCycleImageDisplayOptions("male".equals(vcard.getSex())));
            }

            // The value is appended to its label. Adding "" turns the sum into a String, so
            // setText does not treat the value as a resource id.
            activity.charmValueView.setText(activity.getString(R.string.charm_value)+obj.getGlamour().getValue()+"");

            // A rank of 0 counts as unranked. For example, rank 5 shows as the "the" string, then
            // "5", then the "name" string.
            if (obj.getGlamour().getGlamour() == 0) {
                activity.charmRankingView.setText(R.string.no_ranking);
            } else {
                activity.charmRankingView.setText(activity.getString(R.string.the)+
                        obj.getGlamour().getGlamour()+activity.getString(R.string.name));
            }
            activity.richValueView.setText(activity.getString(R.string.rich_value)+obj.getRich().getValue()+"");

            // The rich rank uses the same rule: 0 shows the no-ranking text.
            if (obj.getRich().getRich() == 0){
                activity.richRankingView.setText(R.string.no_ranking);
            } else {
                activity.richRankingView.setText(activity.getString(R.string.the)+
                        obj.getRich().getRich()+activity.getString(R.string.name));
            }
        }
        activity.hideLoading();
    }

    @Override
    public void onError(XMPPError error) {
        // Shows a toast and clears the loading state.
        activity.showToast(error.getMessage());
        activity.hideLoading();
    }
}
