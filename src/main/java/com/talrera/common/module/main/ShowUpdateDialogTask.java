/*
 * Shows a centered, cancelable message dialog on MainActivity, with the new version string as its
 * text, cancel and update labels, and OpenMarketCallback as its CancelCallback. CheckVersionTask
 * posts this task through runOnUiThread because the dialog must be shown on the UI thread.
 */
package com.talrera.common.module.main;

import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.xmpp.bean.Version;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;

class ShowUpdateDialogTask implements Runnable {

    final MainActivity.CheckVersionTask checkTask;
    private final Version version;

    ShowUpdateDialogTask(MainActivity.CheckVersionTask checkTask, Version version) {
        this.checkTask = checkTask;
        this.version = version;
    }

    @Override
    public void run() {
        DialogUtils.showMessageDialogCancelable(
                checkTask.activity,
                this.version.getVer(),
                checkTask.activity.getString(R.string.cancel),
                checkTask.activity.getString(R.string.update),
                DialogPlus.Gravity.CENTER,
                null,
                new OpenMarketCallback(this),
                true
        );
    }
}
