/*
 * Dialog cancel callback that remembers a list position. When the dialog reports cancel, it asks
 * the MessageFragment to delete the message at that position.
 */
package com.talrera.common.module.main.fragment;

import com.talrera.common.utils.dialog.DialogUtils;

class DeleteMessageTask implements DialogUtils.CancelCallback
{
    final MessageFragment f;
    
    private final int position;
    
    /**
     * 初始化DeleteMessageTask.
     * @param f
     */
    DeleteMessageTask(MessageFragment f, int position)
    {
        this.f = f;
        this.position = position;
    }
    
    @Override
    public void onCancel()
    {
        f.deleteMessage(position);
    }
}
