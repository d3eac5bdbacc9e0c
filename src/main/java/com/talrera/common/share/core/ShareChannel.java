/*
 * Contract for each share platform: initialize with a context and config, then share content, and
 * route a returned Intent to handleResponse along with a platform-specific handler object.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class ShareChannel {

    protected boolean initialized = false;

    public abstract void initialize(Context context, ShareConfig config);

    public abstract void handleResponse(Intent data, Object handler);

    public abstract void share(Activity activity, ShareContent shareContent);

}
