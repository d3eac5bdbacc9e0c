/*
 * Reports a new item count for the tab at a position. ContactsActivity implements it to relabel
 * its tabs.
 */
package com.talrera.common.module.friends;

public interface TabCountListener {

    void onTabCountChanged(int position, int count);
    
}
