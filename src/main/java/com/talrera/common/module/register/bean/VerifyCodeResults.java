/*
 * The server's answer to a request for a verification code. The created flag reports whether a
 * code was generated, and the rest is inherited from BaseIQResults.
 */
package com.talrera.common.module.register.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * 请求验证码的返回值
 *
 */
@XMLElement("query")
public class VerifyCodeResults extends BaseIQResults {

  //是否生成了
  @XMLElement
  private boolean created;

  public boolean isCreated() {
    return created;
  }

  public void setCreated(boolean created) {
    this.created = created;
  }
}
