/*
 * Result of checking whether a verification code can still be used, carried as one annotated
 * boolean inside a query element. Unlike the other result beans here, it extends no base class.
 */
package com.talrera.common.module.register.bean;

import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * 检查验证码是否可用的结果
 *
 */
@XMLElement("query")
public class CheckVerifyCodeResults {

  //验证码是否有效
  @XMLElement
  private boolean registered;

  public boolean isRegistered() {
    return registered;
  }

  public void setRegistered(boolean registered) {
    this.registered = registered;
  }
}
