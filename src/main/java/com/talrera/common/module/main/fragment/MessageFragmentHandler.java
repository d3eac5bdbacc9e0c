/*
 * Receives message lists on the thread of the handler's Looper and pushes them into the
 * MessageFragment's list, adapter and view. Only code 1 is handled, which is the code
 * MessageRecordQueryTask posts with its database query result. Any other code is ignored.
 */
package com.talrera.common.module.main.fragment;

import android.os.Handler;
import android.os.Message;

import com.talrera.common.utils.log.DebugLog;

import java.util.ArrayList;

/**
 * 
 * 类描述：消息fragment的handler
 */
class MessageFragmentHandler extends Handler
{
    final MessageFragment f;
    
    /**
     * 初始化MessageFragmentHandler.
     * @param f
     */
    MessageFragmentHandler(MessageFragment f)
    {
        this.f = f;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            case 1:
                try
                {
                    // Unchecked cast: a non-list obj throws ClassCastException, which the catch
                    // below logs instead of letting it escape handleMessage.
                    ArrayList messagelist = (ArrayList)msg.obj;
                    // A null or empty result leaves the old messages on screen. The load
                    // indicator, tab badge, empty view and refreshing flag are still updated
                    // below.
                    if (messagelist != null && messagelist.size() > 0)
                    {
                        f.messages.clear();
                        f.messages.addAll(messagelist);
                        f.listView.showRefereshListView();
                        f.adapter.setList(f.messages);
                        f.adapter.notifyDataSetChanged();
                    }
                    if (f.listView.isRefreshing())
                    {
                        f.listView.onLoadCompleted();
                    }
                    f.refreshTabBadge();
                    f.updateEmptyView();
                    // Cleared last so a new refresh can start once this one is handled; an
                    // exception in an earlier step skips this reset.
                    f.refreshing = false;
                }
                
                catch (Exception e)
                {
                    DebugLog.warn("显示消息列表出错：" + e.toString());
                }
                break;
            
            default:
                break;
        }
    }
    
}
