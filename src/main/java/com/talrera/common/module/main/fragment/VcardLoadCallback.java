/*
 * Result callback for the user-card request that VcardLoadTask starts. On success it stores the
 * card on the application object and saves the card's jid through the UserConfigManeger singleton.
 * On failure it only writes a debug log, so any card stored earlier stays in place.
 */
package com.talrera.common.module.main.fragment;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.packet.XMPPError;

class VcardLoadCallback implements ResultCallback<Vcard>
{
    final VcardLoadTask loadTask;
    
    /**
     * 初始化VcardLoadCallback.
     * @param loadTask
     */
    VcardLoadCallback(VcardLoadTask loadTask)
    {
        this.loadTask = loadTask;
    }
    @Override
    public void onSuccess(Vcard obj)
    {
        TalreraApplication.getLocalTalrera().setVcard(obj);
        UserConfigManeger maneger = Singletons.getInstance(UserConfigManeger.class);
        // getJid is called without a null check, so the request must deliver a non-null card.
        maneger.saveUserID(obj.getJid());
    }
    
    @Override
    public void onError(XMPPError error)
    {
        DebugLog.debug("获取用户信息失败");
        
    }
}
