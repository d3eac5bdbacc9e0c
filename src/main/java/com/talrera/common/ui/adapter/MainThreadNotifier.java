/*
 * Runnable that logs the name of the thread it runs on and then calls notifyDataSetChanged on the
 * adapter given at construction.
 */
package com.talrera.common.ui.adapter;

import com.talrera.common.utils.log.LogUtils;

class MainThreadNotifier
        implements Runnable
{
    final CommonBaseAdapter adapter;

    MainThreadNotifier(CommonBaseAdapter adapter){
        this.adapter = adapter;
    }

    public void run()
    {
        LogUtils.jLog().e("notifyDataChangedOnMainThread thread = "+Thread.currentThread().getName());
        this.adapter.notifyDataSetChanged();
    }
}
