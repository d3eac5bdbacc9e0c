/*
 * Lets the user view and edit their blacklist. SettingLogic loads it once at start with a loading
 * view, and again without one when EventBus posts event index 6. Tapping a row opens the user's
 * card. Long-press asks through a dialog whose DeleteBlackItemAction does the deletion.
 * submitBlackList sends a changed list, converted by toAddItems, under a task tag equal to this
 * class's name. onDestroy cancels tasks under that tag and unregisters from EventBus.
 */
package com.talrera.common.module.setting;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import de.greenrobot.event.EventBus;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.setting.adapter.BlackListAdapter;
import com.talrera.common.module.setting.bean.AddBlackItem;
import com.talrera.common.module.setting.bean.BlackItem;
import com.talrera.common.module.userinfo.VcardActivity;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener ,AdapterView.OnItemLongClickListener {

    @ViewInject(R.id.lv_blacklist)
    private ListView blackListView;

    BlackListAdapter adapter;

    List<BlackItem> blackItems;

    /**
     * Holds the row id cast to int from a long-press, not the list position.
     */
    int selectedPosition;

    @Override
    protected void initBaseState() {
        super.initBaseState();
        adapter = new BlackListAdapter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        // Registered here and unregistered in onDestroy; the two must stay paired.
        EventBus.getDefault().register(this);

        blackItems = new ArrayList<BlackItem>();
        setTitleRes(R.string.black_list);
        blackListView.setAdapter(adapter);
        blackListView.setOnItemLongClickListener(this);
        blackListView.setOnItemClickListener(this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        requestBlackList(true);
    }

    /*拉黑名单*/
    private void requestBlackList(boolean loadDlg) {
        // When loadDlg is false no loading view is shown, yet hideLoading still runs on a network
        // error.
        if (loadDlg) {
            showLoading();
        }
        try {
            Singletons.getInstance(SettingLogic.class).blacklist(new BlackListLoadCallback(this, loadDlg));
        } catch (NoNetworkException e) {
            hideLoading();
            showToast(R.string.no_network);
            e.printStackTrace();
        }
    }


    /*黑名单长按删除*/
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A long id above Integer.MAX_VALUE would be cut off by the cast.
        selectedPosition = (int) id;
        DialogUtils.showMessageDialog(this, getString(R.string.del_blanck_list),
                getString(R.string.del_blanck), getString(R.string.cancel),
                DialogPlus.Gravity.CENTER, new DeleteBlackItemAction(this), null);
        return true;
    }

    List<AddBlackItem> toAddItems(List<BlackItem> blackItems) {

        // An empty input list gives null, not an empty list; a null input throws
        // NullPointerException.
        if (!blackItems.isEmpty()) {
            List<AddBlackItem> addBlackList = new ArrayList<>();
            for (BlackItem blackItem : blackItems) {
                AddBlackItem item = new AddBlackItem();
                // The numeric order becomes a string, so order 3 is sent as "3".
                item.setOrder(blackItem.getOrder() + "");
                item.setValue(blackItem.getValue());

                addBlackList.add(item);
            }
            return addBlackList;
        }
        return null;
    }


    /**
     * 提交修改后的黑名单
     */
    void submitBlackList(final List<AddBlackItem> blackItems) {
        showContent();
        SettingLogic settingLogic = Singletons.getInstance(SettingLogic.class);
        // The class name given as the tag is the same string onDestroy passes to cancelTasks, so
        // an unfinished submit is cancelled when the screen closes.
        settingLogic.motifyBlacklist(BlackListActivity.class.getName(), blackItems, new DeleteBlackItemCallback(this, blackItems));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        TaskExecutor.getInstance(BlackListActivity.class.getName()).cancelTasks(BlackListActivity.class.getName(), true);
        EventBus.getDefault().unregister(this);
    }


    /*点击黑名单列对应用户名片页面*/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from its position here, while long-press stores the row id.
        BlackItem blackItem = (BlackItem) parent.getItemAtPosition(position);
        Intent it = new Intent(this, VcardActivity.class);
        it.putExtra("user_vcard_id", blackItem.getValue());
        startActivity(it);
    }

    /**
     * 监听消息
     */
    public void onEvent(VcardEventData eventData) {
        // Index 6 reloads the list without the loading view.
        if (eventData != null && 6 == eventData.getIndex()) {
            requestBlackList(false);
        }
    }
}
