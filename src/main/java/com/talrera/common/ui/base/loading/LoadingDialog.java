/*
 * Wraps a Dialog that the constructor builds once from the dialog layout, with an image showing
 * the loading_process frame animation, which starts right away. The dialog uses the Activity_Pop
 * style. showDialog shows it only when it is not already showing, and isDialogShowing reports its
 * current state.
 */
package com.talrera.common.ui.base.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.reliao.R;

public class LoadingDialog {


    private View rootView;


    private ImageView progressView;


    private TextView infoView;


    private Dialog dialog;


    public LoadingDialog(Context context){
        this.rootView = LayoutInflater.from(context).inflate(R.layout.dialog, null);
        this.infoView = (TextView)rootView.findViewById(R.id.textinfo);
        this.progressView = (ImageView) rootView.findViewById(R.id.progressBar1);
        // The animation is set as the background, so getBackground returns it as an
        // AnimationDrawable, and it starts running before the dialog is ever shown.
        progressView.setBackgroundResource(R.anim.loading_process);
        AnimationDrawable animationDrawable = (AnimationDrawable)progressView.getBackground();
        animationDrawable.start();
        dialog = new Dialog(context, R.style.Activity_Pop);
        // 设置不能通过点击对话框之外来取消
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(rootView);
    }


    /**
     * Throws when there is no dialog, whereas showDialog does nothing in that case.
     */
    public void dismissDialog(){
        if(dialog == null)throw new NullPointerException("自定义 dialog 为null，原因可能是没有初始化！");
        dialog.dismiss();
    }


    public void showDialog(){
        if(dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }


    public boolean isDialogShowing(){
        return dialog.isShowing();
    }


}
