/*
 * Request parameters for asking the server whether a phone number is already registered. The phone
 * string is the only field added to BaseReqIQParams.
 */
package com.talrera.common.module.register.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * 检查手机号是否被注册过的参数
 *
 */
@XMLElement("query")
public class ReqCheckPhoneParams extends BaseReqIQParams {

  //手机号
  @XMLElement
  private String phone;

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }
}
