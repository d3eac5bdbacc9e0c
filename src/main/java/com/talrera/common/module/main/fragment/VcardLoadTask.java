/*
 * Asks the UserInfoLogic singleton for the current user's card, passing a VcardLoadCallback that
 * stores the result. If getVcard throws NoNetworkException, the exception does not escape run().
 * Instead, a long no-network toast is shown in the fragment's activity and the stack trace is
 * printed.
 */
package com.talrera.common.module.main.fragment;

import android.widget.Toast;

import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;

class VcardLoadTask implements Runnable
{
    final MessageFragment f;
    
    /**
     * 初始化VcardLoadTask.
     * @param f
     */
    VcardLoadTask(MessageFragment f)
    {
        this.f = f;
    }
    
    @Override
    public void run()
    {
        try
        {
            UserInfoLogic userInfoLogic = Singletons.getInstance(UserInfoLogic.class);
            userInfoLogic.getVcard(new VcardLoadCallback(this));
        }
        catch (NoNetworkException e)
        {
            Toast.makeText(f.getActivity(), R.string.no_network, Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
    
}
