/*
 * Queries the local database for the message list at a given position and posts the result to the
 * MessageFragment's handler as code 1. MessageFragmentHandler then shows it in the list. The query
 * runs on whatever thread calls run(), and the view work happens on the handler's thread.
 */
package com.talrera.common.module.main.fragment;

import android.os.Message;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.utils.log.DebugLog;

/**
 * 
 * 类描述：消息记录查询
 */
class MessageRecordQueryTask implements Runnable
{
    final MessageFragment f;
    
    private final int position;
    
    /**
     * 初始化MessageRecordQueryTask.
     * @param fragment
     */
    MessageRecordQueryTask(MessageFragment fragment, int position)
    {
        this.f = fragment;
        this.position = position;
    }
    
    @Override
    public void run()
    {
        DebugLog.debug("查询数据库消息记录");
        // obtainMessage takes a pooled Message already targeted at this handler with what set to
        // 1.
        Message msg = f.handler.obtainMessage(1);
        msg.obj = TalreraApplication.getLocalTalrera().getDatabaseUtil().queryMessageList(position);
        f.handler.sendMessage(msg);
    }
}
