/*
 * Dialog confirm callback holding a MessageFragment; its onConfirm has no statements, so
 * confirming starts no fragment work.
 */
package com.talrera.common.module.main.fragment;

import com.talrera.common.utils.dialog.DialogUtils;

class EmptyActionListener implements DialogUtils.ConfirmCallback
{
    final MessageFragment f;
    
    /**
     * 初始化EmptyActionListener.
     * @param f
     */
    EmptyActionListener(MessageFragment f)
    {
        this.f = f;
    }
    
    @Override
    public void onConfirm()
    {
    }
    
}
