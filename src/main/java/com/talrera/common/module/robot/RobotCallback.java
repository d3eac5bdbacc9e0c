/*
 * Result callback for robot requests that only logs success or failure at error level. Neither the
 * returned results nor the error details are inspected.
 */
package com.talrera.common.module.robot;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.utils.log.LogUtils;
import com.talrera.common.xmpp.packet.XMPPError;

class RobotCallback implements ResultCallback<BaseIQResults> {
    final RobotService service;

    RobotCallback(RobotService service){
        this.service=service;
    }
    @Override
    public void onSuccess(BaseIQResults data) {
        LogUtils.jLog().e("请求机器人成功");
    }

    @Override
    public void onError(XMPPError error) {
        LogUtils.jLog().e("请求机器人失败");
    }
}
