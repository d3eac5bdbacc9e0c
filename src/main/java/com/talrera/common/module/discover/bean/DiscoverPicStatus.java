package com.talrera.common.module.discover.bean;

import com.lidroid.xutils.db.annotation.Id;

/**
 * A locked picture the user has unlocked, kept in the local database under the picture's URL.
 */
public class DiscoverPicStatus {

    @Id
    private String pic;

    private boolean unlock;

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }
}
