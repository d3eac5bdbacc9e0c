/*
 * Single callback the load-more controller invokes when a scroll reaches the list's end.
 */
package com.talrera.common.utils.view.listview;

public interface LoadMoreCallback
{
	public abstract void onLoadMore();
}
