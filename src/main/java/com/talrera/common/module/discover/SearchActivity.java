/*
 * Runs a keyword user search and pages the results into a list. A search starts from the keyboard
 * action, the search icon, or a keyword passed in the launching intent; search(true) fetches the
 * first window and search(false) the window after the rows already shown. Each request goes to
 * DiscoverService with search type 0, and SearchResultCallback receives the reply together with
 * the clearList flag.
 */
package com.talrera.common.module.discover;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.module.discover.adapter.SearchAdapter;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.ui.view.LoadmoreListview;
import com.talrera.common.ui.view.PullToRefreshListview;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;

/**
 * Keyword search with paged load-more. Pull-to-refresh is turned off in initList.
 */
public class SearchActivity extends BaseTitleActivity implements LoadmoreListview.LoadmoreListener {

    @ViewInject(R.id.et_find_keywords)
    private EditText keywordInput;

    @ViewInject(R.id.lv_search)
    PullToRefreshListview listView;

    @ViewInject(R.id.layout_search_icon)
    private RelativeLayout searchIconLayout;

    @ViewInject(R.id.rl_search_tip_layout)
    View tipLayout2;

    private String keywords;

    SearchAdapter adapter;

    /**
     * Ten rows are requested per window.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        setTitle(getString(R.string.search));
        initList();
        keywordInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        // A keyword passed in the intent fills the input and runs the first search at once.
        if (getIntent().hasExtra("search_keywords")) {
            keywords = getIntent().getStringExtra("search_keywords");
            keywordInput.setText(keywords);
            search(true);
        }

    }

    /**
     * 初始化列表和搜索按钮
     */
    private void initList() {
        listView.setCanRefresh(false);
        listView.setOnLoadmoreListener(this);
        adapter = new SearchAdapter(this);
        listView.setAdapter(adapter);
        searchIconLayout.setOnClickListener(new SearchClickListener(this));
    }

    /**
     * @param clearList false加载 and true clearList
     */
    public void search(boolean clearList) {
        // The keyword is read from the input only for a new search, so a load-more keeps the text
        // of the first search.
        if (clearList) {
            keywords = keywordInput.getText().toString().trim();
        }
        // An empty or all-space entry only shows a toast and sends no request.
        if (TextUtils.isEmpty(keywords)) {
            showToast("请输入关键字");
        } else {
            int start = 0;
            int end = 0;
            if (clearList) {
                // A new search hides the tip layout and shows the content area before the reply
                // arrives.
                tipLayout2.setVisibility(View.GONE);
                showContent();
                end = pageSize;
            } else {
                listView.startLoadmore();
                // Example: with 20 rows shown, the next window is 20 to 30.
                start = adapter.getCount();
                end = adapter.getCount() + pageSize;
            }

            try {
                // searchType 0 makes the service send the uid search type.
                Singletons.getInstance(DiscoverService.class).search(keywords, start, end, 0, new SearchResultCallback(this, clearList));
            } catch (NoNetworkException e) {
                // Without a network only a toast is shown; the callback receives neither a result
                // nor an error.
                showToast(R.string.no_network);
                e.printStackTrace();
            }
        }
    }

    /**
     * 上拉加载监听
     */
    @Override
    public void onLoadmore(int nextPage) {
        // nextPage is not used; the offset comes from the adapter size.
        search(false);
    }
}
