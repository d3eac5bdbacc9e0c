/*
 * Base screen for pages that make requests. After the inherited setup in onCreate, it registers
 * itself as a ConnectionListener with ALConnectionManager, then calls the subclass's loadData, and
 * it unregisters in onDestroy. onRespond and onFailure are empty callbacks for subclasses to
 * override. onActivityResult routes a successful login result to onLoginSuccess and every other
 * result to onOtherActivityResult.
 */
package com.talrera.common.ui.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.talrera.common.net.ALConnectionManager;
import com.talrera.common.net.ConnectionListener;

/**
 * 支持连接管理器调用的基本Activity
 *
 */
public abstract class BaseHttpActivity extends BaseTitleActivity
        implements ConnectionListener {

    public static final int REQUEST_DEFAULT_CODE = 0;
    public static final int REQUEST_LOGIN_CODE = 8888;


    private boolean requestPending = false;

    public static final String REQ_PARAM = "param";





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before loadData lets responses to requests started in loadData reach this
        // listener.
        ALConnectionManager.addListener(this);
        loadData();
    }
    /**
     *
     * 请求成功回调
     *
     * @param code
     * @param result
     * @param tag
     */
    public void onRespond(int code, String result, int tag) {
  
    }

    /**
     *
     * 请求失败回调
     *
     * @param errorMessage
     */
    public void onFailure(String errorMessage) {
    }
    
    /**
     *
     * 移除连接监听
     *
     */
    private void removeConnectionListener() {
		ALConnectionManager.removeListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		removeConnectionListener();
	}

	/**
     *
     * 跳转后需要重载的回调
     *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //登录成功后回调onLoginSuccess，其余结果交给onOtherActivityResult
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold; a login request that returns RESULT_CANCELED, for example,
        // goes to onOtherActivityResult.
        if(REQUEST_LOGIN_CODE == requestCode && resultCode == RESULT_OK){
            onLoginSuccess();
        }else{
            onOtherActivityResult(requestCode,resultCode,data);
        }
	}
    
    protected void onOtherActivityResult(int requestCode,int resultCode,Intent data){

    }

    protected void onLoginSuccess(){

    }

    /**
     * 在onCreate中调用，由子类加载数据
     */
    abstract protected void loadData();

}
