package com.talrera.common.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Adapter基类：持有数据列表，子类只需实现getView
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    public Context context;

    protected List<T> mList = new ArrayList<T>();

    public CommonBaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 替换全部数据. From another thread the change is posted to the main thread, where the list
     * is read.
     */
    public void replaceList(List<? extends T> list) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new MainThreadListChange<T>(this, list, true));
            return;
        }
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataChangedOnMainThread();
    }

    /**
     * 追加到末尾, posted to the main thread like replaceList.
     */
    public void addListAtEnd(List<? extends T> list) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new MainThreadListChange<T>(this, list, false));
            return;
        }
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataChangedOnMainThread();
    }

    public void addListBeanAtStart(T bean) {
        mList.add(0, bean);
        notifyDataChangedOnMainThread();
    }

    public void addListBeanAtEnd(T bean) {
        mList.add(bean);
        notifyDataChangedOnMainThread();
    }

    /**
     * Puts bean in place of the item equal to it; nothing changes when no item is equal.
     */
    public void replaceBean(T bean) {
        int index = mList.indexOf(bean);
        if (index != -1) {
            mList.set(index, bean);
            notifyDataChangedOnMainThread();
        }
    }

    /**
     * 更新一项（按equals查找）
     */
    public void update(T bean) {
        replaceBean(bean);
    }

    public void remove(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyDataChangedOnMainThread();
        }
    }

    /**
     * Removes the item equal to bean, wherever it now stands; nothing changes when none is.
     */
    public void remove(T bean) {
        remove(mList.indexOf(bean));
    }

    public void removeAll() {
        mList.clear();
        notifyDataChangedOnMainThread();
    }

    public void startActivity(Intent intent) {
        context.startActivity(intent);
    }

    /**
     * notifyDataSetChanged must run on the main thread; from another thread it is posted there.
     */
    protected void notifyDataChangedOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyDataSetChanged();
        } else {
            new Handler(Looper.getMainLooper()).post(new MainThreadNotifier(this));
        }
    }
}
