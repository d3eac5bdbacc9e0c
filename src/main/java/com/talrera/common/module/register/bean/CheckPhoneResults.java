/*
 * Result of an IQ query asking whether a phone number is already registered. The single registered
 * flag is marked for the XML layer, and everything else is inherited from BaseIQResults.
 */
package com.talrera.common.module.register.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * 定义检查手机是否被注册过的返回结果
 *
 */
@XMLElement("query")
public class CheckPhoneResults extends BaseIQResults {

  //手机号是否已经被注册
  @XMLElement
  private boolean registered;

  public boolean isRegistered() {
    return registered;
  }

  public void setRegistered(boolean registered) {
    this.registered = registered;
  }
}
