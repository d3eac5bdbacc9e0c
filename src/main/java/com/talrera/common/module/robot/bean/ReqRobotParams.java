/*
 * Request parameters for a robot IQ. The apply string is the only field added to BaseReqIQParams,
 * and RobotRequester fills it with the value to send.
 */
package com.talrera.common.module.robot.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * 机器人请求参数
 *
 */
@XMLElement("query")
public class ReqRobotParams extends BaseReqIQParams {

  @XMLElement
  private String apply;

  public String getApply() {
    return apply;
  }

  public void setApply(String apply) {
    this.apply = apply;
  }
}
