/*
 * Shows the hot-discover list, paged by index range and filtered by an unlock type chosen through
 * UnlockTypeListener.onChange. requestData works out the from/to range from the adapter's count.
 * It then queries DiscoverService with the sex opposite to the user's and the current unlock type.
 * DiscoverHotCallback merges the unlock flags that PicStatusDao stores under each large_pic and
 * then fills the adapter. A broadcast receiver, registered in initData and unregistered in
 * onDestroy, swaps in an updated item whenever a gift-unlock success broadcast arrives.
 */
package com.talrera.common.module.discover.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.talrera.common.module.common.bean.SexEnum;
import com.talrera.common.module.discover.DiscoverService;
import com.talrera.common.module.discover.adapter.DiscoverHotAdapter;
import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.discover.bean.DiscoverPicStatus;
import com.talrera.common.module.discover.bean.ReqDiscoverHotParams;
import com.talrera.common.module.discover.dao.PicStatusDao;
import com.talrera.common.module.main.fragment.DiscoverFragment.UnlockTypeListener;
import com.talrera.common.ui.base.fragment.BaseFragment;
import com.talrera.common.ui.view.LoadmoreListview.LoadmoreListener;
import com.talrera.common.ui.view.PullToRefreshListview;
import com.talrera.common.ui.view.PullToRefreshListview.RefreshListener;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;

import java.util.List;

public class DiscoverHotFragment extends BaseFragment
        implements UnlockTypeListener, LoadmoreListener, RefreshListener {

    public static final String EXTRA_IMAGE = "extra_image";

    PullToRefreshListview listView;
    DiscoverHotAdapter adapter;
    private SexEnum userSex;
    private UnlockBroadcastReceiver unlockReceiver;
    /**
     * Local store of picture unlock state, looked up by the large_pic string of each item.
     */
    private PicStatusDao discoverCache;

    private int pageSize = 10;
    /**
     * Starts as all. onChange changes it, and every request made after that sends the new type.
     */
    private ReqDiscoverHotParams.UnlockTYpe unlockType = ReqDiscoverHotParams.UnlockTYpe.all;

    public static final String SEARCH_KEYWORDS = "search_keywords";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_hot;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        discoverCache = new PicStatusDao(getActivity());
        adapter = new DiscoverHotAdapter(getActivity());
        if (XMPPConnection.getUser() != null) {
            userSex = SexEnum.sex(XMPPConnection.getUser().getSex());
        }
        unlockReceiver = new UnlockBroadcastReceiver();
        // Registered on the hosting activity. onDestroy must unregister it from that same
        // activity, or the activity keeps delivering broadcasts to a destroyed fragment.
        getActivity().registerReceiver(unlockReceiver, new IntentFilter(
                "com.talrera.common.action_unlock_by_send_gift_success"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getActivity().unregisterReceiver(unlockReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        listView = (PullToRefreshListview) contentView
                .findViewById(R.id.lv_discover_hot);

        listView.setLoadmore(true);
        listView.setOnLoadmoreListener(this);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);

        requestData(true, false);
    }

    /**
     * The range runs from 0 to pageSize for a pull-refresh, and otherwise from the current count
     * to the count plus pageSize. For example, with 25 items loaded, a load-more requests 25 to
     * 35, and a refresh requests 0 to 10.
     */
    public void requestData(boolean isProgress, final boolean isPullRefresh) {
        if (isProgress) {
            showLoading();
        }
        int from = 0;
        int to = pageSize;
        if (isPullRefresh) {
            from = 0;
            to = pageSize;
        } else {
            from = adapter.getCount();
            to = adapter.getCount() + pageSize;
        }

        try {
            // Only a male user asks for female entries. A female user, or a null sex when nobody
            // is signed in, asks for male entries.
            Singletons.getInstance(DiscoverService.class).queryDiscoverHot(from, to,
                    userSex == SexEnum.male ? SexEnum.female : SexEnum.male,
                    unlockType, new DiscoverHotCallback(this, isPullRefresh, isProgress));
        } catch (NoNetworkException e) {
            // With no network no callback follows, so the loading view and both list indicators
            // are closed here whatever the flags were.
            hideLoading();
            listView.onRefreshComplete();
            listView.onLoadmoreComplete();
            e.printStackTrace();
        }

    }

    /**
     * 用本地保存的解锁状态更新列表项
     */
    protected void updateUnlockStatus(List<DiscoverHotItem> items) {
        // Each item is looked up by its large_pic. Items that have no stored record keep their
        // current flag, and a null list is ignored.
        if (items != null) {
            for (DiscoverHotItem item : items) {
                DiscoverPicStatus status = discoverCache.findById(item
                        .getLarge_pic(), DiscoverPicStatus.class);
                if (status != null) {
                    item.setIsvipUnlockPic(status.isUnlock());
                }
            }
        }
    }

    @Override
    public void onChange(ReqDiscoverHotParams.UnlockTYpe type) {
        // Choosing the same type again does nothing. A new type clears the adapter before the
        // request, so rows from the old filter are never mixed with the new ones. The follow-up
        // request is a pull-refresh that starts from index 0 and shows full loading.
        if (unlockType != type) {
            adapter.removeAll();
            unlockType = type;
            listView.onRefreshComplete();
            requestData(true, true);
        }
    }

    @Override
    public void onLoadmore(int lastVisibleItem) {
        // 加载更多
        listView.startLoadmore();
        requestData(false, false);
    }

    @Override
    public void onRefresh() {
        // 刷新
        requestData(false, true);
    }

    public class UnlockBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The item arrives as a Serializable extra named "discoverHotItem", which is why
            // DiscoverHotItem implements Serializable.
            DiscoverHotItem item = (DiscoverHotItem) intent
                    .getSerializableExtra("discoverHotItem");
            adapter.replaceBean(item);
        }

    }
}
