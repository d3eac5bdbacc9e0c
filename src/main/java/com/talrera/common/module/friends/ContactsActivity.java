/*
 * Tabbed contacts screen that shows the follows, fans and friends fragments. It puts each tab's
 * item count into the tab title when a TabCountListener call reports a new count.
 */
package com.talrera.common.module.friends;

import android.support.v4.app.Fragment;

import com.talrera.common.module.friends.fragment.FansFragment;
import com.talrera.common.module.friends.fragment.FollowsFragment;
import com.talrera.common.module.friends.fragment.FriendsFragment;
import com.talrera.common.ui.base.activity.BasePageViewActivity;
import com.talrera.reliao.R;

import java.util.LinkedHashMap;

public class ContactsActivity extends BasePageViewActivity implements TabCountListener {

    @Override
    protected LinkedHashMap<String, Fragment> getTabs() {
        // LinkedHashMap keeps insertion order, so the tab positions are 0 follow, 1 fans and 2
        // friend, which is the order onTabCountChanged relies on.
        LinkedHashMap<String, Fragment> map = new LinkedHashMap<>();
        map.put(getString(R.string.follow), new FollowsFragment());
        map.put(getString(R.string.fans), new FansFragment());
        map.put(getString(R.string.friend), new FriendsFragment());
        return map;
    }
    
    @Override
    protected void initWidgets() {
        super.initWidgets();
        setTitle(getString(R.string.contacts));
    }

    @Override
    public void onTabCountChanged(int position, int count) {
        // Rebuilds the label with the count in parentheses. For example, position 1 with count 12
        // gives the fans string followed by (12). Positions outside 0 to 2 leave the titles
        // unchanged.
        switch (position) {
            case 0:
                setTabTitle(position, getString(R.string.follow) + "(" + count + ")");
                break;
            case 1:
                setTabTitle(position, getString(R.string.fans) + "(" + count + ")");
                break;
            case 2:
                setTabTitle(position, getString(R.string.friend) + "(" + count + ")");
                break;
        }
    }

}
