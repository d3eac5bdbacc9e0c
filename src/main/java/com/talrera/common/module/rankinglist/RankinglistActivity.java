/*
 * Shows either the rich or the charm ranking, chosen by the "ranking_type" intent extra. The first
 * request asks for the top three plus one page. mergeItems moves the first three entries into
 * topItems, which bindTopThree draws in the grid header, and appends the rest to the adapter.
 * Scrolling calls onLoadMore, which requests the next page at an offset taken from the adapter's
 * row count. RichListCallback and CharmListCallback handle the replies by calling mergeItems,
 * initViews and the adapter, so the adapter and mergeItems are package-private.
 */
package com.talrera.common.module.rankinglist;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.main.fragment.RankingFragment;
import com.talrera.common.module.rankinglist.adapter.RankingListAdapter;
import com.talrera.common.module.rankinglist.bean.CharmItem;
import com.talrera.common.module.rankinglist.bean.RankItem;
import com.talrera.common.module.rankinglist.bean.RichItem;
import com.talrera.common.module.userinfo.VcardActivity;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.ui.view.LoadMoreGridView;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：富豪榜和魅力榜页面，简单起见，将魅力榜和富豪榜页面合二为一，用 RankingTYpe 加以区分。<br />
 */
public class RankinglistActivity extends BaseTitleActivity
        implements LoadMoreGridView.OnLoadMoreListener {
    @ViewInject(R.id.gv_ranking) private LoadMoreGridView rankingGridView;
    /**
     * Rows per request, not counting the three header entries.
     */
    private int pageSize = 10;
    /**
     * Filled only by mergeItems when top is true, and read by bindTopThree.
     */
    private List<RankItem> topItems = new ArrayList<RankItem>();
    private View headerView;
    private RankingFragment.RankingTYpe rankingType;
    /**
     * Holds only the rows below the header, so its count is the ranking length minus three.
     */
    RankingListAdapter adapter;

    @Override protected int getLayoutResId() {
        return R.layout.activity_rich_rankinglist;
    }

    @Override protected void initBaseState() {
        super.initBaseState();
        // This extra must be present. initTitle and loadData switch on it, and a switch on a
        // null enum throws NullPointerException.
        rankingType = (RankingFragment.RankingTYpe)getIntent().getSerializableExtra("ranking_type");
    }

    @Override protected void initWidgets() {
        super.initWidgets();
        initTitle();
        initGrid();
        // initTitle and initGrid run first, so rankingType, headerView and adapter are set before
        // any reply arrives.
        loadData(true, false);
    }

    private void loadData(boolean refresh, boolean loadMore) {
        int start;
        int end;

        if (refresh) {
            showLoading();
            // First request: start 0 and end 0 + 10 + 3 = 13, which covers the three header
            // entries and one page.
            start = 0;
            end = start + pageSize * 1 + 3;
        } else {
            // The three header entries are missing from the adapter, so 3 is added back. After a
            // first page of 10 rows this gives start 13 and end 23.
            start = adapter.getCount() + 3;
            end = start + pageSize * 1;
        }
        if (loadMore) {
            // The list callbacks undo this with hideContent on success and on error.
            showContent();
        }

        switch (rankingType) {
            case richType:
                Singletons.getInstance(RankingRequester.class)
                        .loadRichRanking(start, end, new RichListCallback(RankinglistActivity.this, refresh, loadMore));
                break;
            case charmType:
                Singletons.getInstance(RankingRequester.class)
                        .loadCharmRanking(start, end, new CharmListCallback(RankinglistActivity.this,refresh, loadMore));
                break;
            // For any other ranking type no request is sent, so no callback clears the state set
            // above.
            default:
                break;
        }
    }

    final void initViews() {
        // The list callbacks call this only on refresh, after mergeItems has filled topItems.
        bindTopThree(headerView, rankingType, topItems);
    }

    /**
     * @param headerView
     * @param type the ranking type {@link RankingFragment.RankingTYpe}
     * @param topItems the topItems includes alread top three data
     */
    private void bindTopThree(View headerView,
            RankingFragment.RankingTYpe type,
                                       List<RankItem> topItems) {
        // With fewer than three top entries the header is left entirely unbound. A ranking of two
        // users shows an empty header.
        if (topItems == null || topItems.size() < 3) return;

        RelativeLayout itemView = null;
        for (int i = 0; i < topItems.size();i++) {
            RankItem item = topItems.get(i);
            switch (i) {
                case 0:
                    itemView = (RelativeLayout) headerView.findViewById(R.id.view_first);
                    ImageView ivRank1 = (ImageView) itemView.findViewById(R.id.iv_rank_num);
                    ivRank1.setImageResource(R.drawable.ranking_icon_first);
                    break;
                case 1:
                    itemView = (RelativeLayout) headerView.findViewById(R.id.view_two);
                    ImageView ivRank2 = (ImageView) itemView.findViewById(R.id.iv_rank_num);
                    ivRank2.setImageResource(R.drawable.ranking_icon_second);
                    break;
                case 2:
                    itemView = (RelativeLayout) headerView.findViewById(R.id.view_three);
                    ImageView ivRank3 = (ImageView) itemView.findViewById(R.id.iv_rank_num);
                    ivRank3.setImageResource(R.drawable.ranking_icon_third);
                    break;
                default:
                    break;
            }
            // A null entry is skipped, so its header slot stays unbound.
            if (itemView == null || item == null) continue;
            // Header entries get their own click listener because they are not adapter rows.
            itemView.setOnClickListener(new VcardOpenListener(item.getJid()));

            //头像
            ImageView ivRichIamge = (ImageView) itemView.findViewById(R.id.iv_user_image);
            //富豪名
            TextView tvRichName = (TextView) itemView.findViewById(R.id.tv_user_name);
            //魅力值
            TextView tvRichValue = (TextView) itemView.findViewById(R.id.tv_user_charm);
            ImageView ivGrade = (ImageView) itemView.findViewById(R.id.iv_grade);
            //VIP标识
            ImageView ivVipLogo = (ImageView) itemView.findViewById(R.id.iv_vip_logo);

            //载入头像
            ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(item.getAvatar()), ivRichIamge,
                    TalreraApplication.getLocalTalrera().getImageLoader()
                            .getNormalRectImageDisplayOption("male".equals(item.getSex())));

            tvRichName.setText(item.getNick());
            // Points hold the glamour value for charm entries and the total cost for rich entries,
            // as set in mergeItems.
            tvRichValue.setText(String.valueOf(item.getPoints()));

            switch (type) {
                case richType:
                    ivGrade.setImageResource(R.drawable.ranking_small_icon_wealth);
                    break;
                case charmType:
                    ivGrade.setImageResource(R.drawable.ranking_icon_charm_small);
                    break;
                default:
                    break;
            }
            // Both branches set the visibility, so the logo shows only for a VIP level above 0.
            if(item.getViplevel() > 0){
                ivVipLogo.setVisibility(View.VISIBLE);
            }else{
                ivVipLogo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the profile for one header entry. It uses the same extra key as RankItemClickListener.
     */
    class VcardOpenListener implements android.view.View.OnClickListener {
        private String jid;

        public VcardOpenListener(String jid) {
            this.jid = jid;
        }

        @Override
        public void onClick(View v) {
            Intent i = new Intent(RankinglistActivity.this, VcardActivity.class);
            i.putExtra("user_vcard_id", jid);
            startActivity(i);
        }
    }

    private void initTitle() {
        switch (rankingType) {
            case richType:
                setTitle("富豪榜");
                break;
            case charmType:
                setTitle("魅力榜");
                break;
            default:
                break;
        }
    }

    private void initGrid() {
        // Inflated with no parent, then attached to the grid as a header below.
        headerView = View.inflate(RankinglistActivity.this, R.layout.head_ranking, null);

        // The activity itself receives load-more events, which go to onLoadMore.
        rankingGridView.setOnLoadmoreListener(this);
        adapter=new RankingListAdapter(RankinglistActivity.this);
        // The adapter gets the same ranking type as the header.
        adapter.setType(rankingType);
        rankingGridView.addHeaderView(headerView);
        rankingGridView.setAdapter(adapter);
        rankingGridView.setOnItemClickListener(new RankItemClickListener(RankinglistActivity.this));
    }

    /**
     * if {@code top} is true, the first three items go to topItems and the rest are returned,
     * else all items are returned;
     * @param top
     */
    List<RankItem> mergeItems(boolean top,
            List<CharmItem> charmItems, List<RichItem> richItems) {
        // Each source entry becomes a RankItem in its original order. The callbacks pass one list
        // and null for the other.
        List<RankItem> items = new ArrayList<RankItem>();
        if (null != charmItems) {
            for (int i=0; i<charmItems.size(); i++) {
                CharmItem charmItem = charmItems.get(i);
                RankItem item = new RankItem();
                item.setAvatar(charmItem.getAvatar());
                item.setJid(charmItem.getJid());
                item.setNick(charmItem.getNick());
                item.setSex(charmItem.getSex());
                item.setVauthed(charmItem.getVauth());
                item.setViplevel(charmItem.getViplevel());
                item.setPoints(charmItem.getGlamour());

                // On a refresh, indexes 0 to 2 go to the header. For example, 13 entries put 3 in
                // topItems and return 10.
                if (top && i < 3) topItems.add(item);
                else items.add(item);
            }
        }
        if (null != richItems) {
            for (int i=0; i<richItems.size(); i++) {
                RichItem richItem = richItems.get(i);
                RankItem item = new RankItem();
                item.setAvatar(richItem.getAvatar());
                item.setJid(richItem.getJid());
                item.setNick(richItem.getNick());
                item.setSex(richItem.getSex());
                item.setVauthed(richItem.getVauth());
                item.setViplevel(richItem.getViplevel());
                item.setPoints(richItem.getTotalcost());

                if (top && i < 3) topItems.add(item);
                else items.add(item);
            }
        }
        return items;
    }

    /*加载更多*/
    @Override
    public void onLoadMore(int page) {
        // The page number is ignored. loadData takes the offset from the adapter's row count.
        loadData(false, true);
    }


}
