/*
 * Builds a robot request IQ and sends it through XMPPUtils. The caller's callback is wrapped in a
 * RobotRespondListener so the server's reply or error comes back to it.
 */
package com.talrera.common.module.robot;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.robot.bean.ReqRobotParams;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * 机器人请求发送类，由其发送机器人请求，获取机器人结果
 *
 */
public class RobotRequester {

  /**
   * 发送机器人请求
   * @param apply 申请参数
   */
  public void sendRobotRequest(String apply, ResultCallback<BaseIQResults> callback) throws NoNetworkException {
    // A new params object is built on each call. NoNetworkException from sendIQ is not caught here
    // and propagates to the caller.
    ReqRobotParams params = new ReqRobotParams();
    params.setXmlns("jabber:iq:robotmgr:getrobot");
    params.setApply(apply);

    // 回调取得返回消息
    XMPPUtils.sendIQ(params, new RobotRespondListener(this, callback), "hotchatrobotmgr.mk");
  }
}
