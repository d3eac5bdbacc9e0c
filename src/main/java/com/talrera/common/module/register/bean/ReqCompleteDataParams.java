/*
 * Request parameters for completing a user's profile. An EditVcard is nested as an annotated child
 * of the query element, on top of the shared fields from BaseReqIQParams.
 */
package com.talrera.common.module.register.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.module.userinfo.bean.EditVcard;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * 完善资料的请求参数
 *
 */
@XMLElement("query")
public class ReqCompleteDataParams extends BaseReqIQParams {

  //用户资料
  @XMLElement
  private EditVcard vcard;

  public EditVcard getVcard() {
    return vcard;
  }

  public void setVcard(EditVcard vcard) {
    this.vcard = vcard;
  }
}
