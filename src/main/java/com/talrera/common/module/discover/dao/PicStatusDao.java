/*
 * Data access object for DiscoverPicStatus records; all of its behavior comes from BaseDao, which
 * is built with the given context.
 */
package com.talrera.common.module.discover.dao;

import android.content.Context;

import com.talrera.common.db.base.BaseDao;
import com.talrera.common.module.discover.bean.DiscoverPicStatus;

/**
 * 图片状态数据库操作类
 * 
 */
public class PicStatusDao extends BaseDao<DiscoverPicStatus> {

	public PicStatusDao(Context context) {
		super(context);
	}

}
