/*
 * Opens a user's profile when one of the rows under the top-three header in the ranking grid is
 * tapped. The row's jid is looked up from RankinglistActivity's adapter.
 */
package com.talrera.common.module.rankinglist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrera.common.module.rankinglist.bean.RankItem;
import com.talrera.common.module.userinfo.VcardActivity;

/**
 * 排名点击事件处理
 */
class RankItemClickListener implements AdapterView.OnItemClickListener {
    final RankinglistActivity activity;

    RankItemClickListener(RankinglistActivity rankinglistActivity) {
        this.activity = rankinglistActivity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds only the rows after the top three, which have their own click handling
        // in bindTopThree.
        RankItem item = (RankItem) activity.adapter.getItem(position);
        String jid = item.getJid();
        Intent intent = new Intent(activity, VcardActivity.class);
        // The same "user_vcard_id" extra key is used by VcardOpenListener for the header entries.
        intent.putExtra("user_vcard_id", jid);
        activity.startActivity(intent);
    }
}
