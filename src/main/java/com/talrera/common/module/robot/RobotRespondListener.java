/*
 * Adapts the XMPP IQ response listener to a ResultCallback. A reply goes to onSuccess and an error
 * goes to onError; the sender address is ignored in both cases.
 */
package com.talrera.common.module.robot;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * 机器人请求回调事件
 *
 */
class RobotRespondListener implements XMPPUtils.OnIQRespondListener<BaseIQResults>{
    private final ResultCallback callback;
    final RobotRequester owner;

    RobotRespondListener(RobotRequester owner, ResultCallback callback){
        this.owner=owner;
        this.callback = callback;
    }


    /**
     * 接收到服务器返回的机器人请求响应数据
     */
    @Override
    public void onRespond(String from, BaseIQResults results) {
        // A null callback is accepted, and both replies and errors are then dropped silently.
        if (callback!=null){
            callback.onSuccess(results);
        }
    }

    @Override
    public void OnError(String from, XMPPError error) {
        if (callback!=null){
            callback.onError(error);
        }
    }
}
