/*
 * Callback that receives one ShareRespond carrying the platform, a result code and a message.
 */
package com.talrera.common.share.core;

public interface ShareListener {

    void onShareResult(ShareRespond shareStatus);

}
