/*
 * Fragment that shows the activity_register_by_sina layout, inflated with a null parent, so the
 * layout_ attributes on the XML root are ignored.
 */
package com.talrera.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrera.reliao.R;

public class TestFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_register_by_sina, null);
        return view;
    }
}
