/*
 * Handles the result of setting a password on ChangePasswordActivity. Code 400 is treated as
 * success: the cached vcard is marked as having changed its password and stored back, and a
 * VcardEventData with index 8 is posted on the default EventBus for its subscribers before the
 * screen closes. Code 401 and onError show a failure toast. Other codes and a null result only
 * hide loading.
 */
package com.talrera.common.module.setting;

import de.greenrobot.event.EventBus;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.setting.bean.OtherSetPasswordResult;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class SetPasswordListener implements ResultCallback<OtherSetPasswordResult> {

    final ChangePasswordActivity activity;

    SetPasswordListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OtherSetPasswordResult result) {
        activity.hideContent();
        if (result != null) {
            if (result.getCode() == 400) {
                activity.showToast(activity.getString(R.string.set_password_succes_tips));
                Vcard vcard = TalreraApplication.instances.getVcard();
                // getVcard must return a non-null vcard here; otherwise setIschangedpwd throws
                // NullPointerException.
                vcard.setIschangedpwd(true);
                TalreraApplication.instances.setVcard(vcard);
                VcardEventData mVcardEventData = new VcardEventData();
                mVcardEventData.setIndex(8);
                EventBus.getDefault().post(mVcardEventData);
                activity.finish();
            }

            if (result.getCode() == 401) {
                activity.showToast(activity.getString(R.string.set_password_fail_tips));
            }
        }
    }

    @Override
    public void onError(XMPPError error) {
        activity.hideContent();
        activity.showToast(activity.getString(R.string.set_password_fail_tips));
    }

}
