/*
 * Fragment that shows the dialog layout; like TestFragment it inflates with a null parent and does
 * not use the container argument.
 */
package com.talrera.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrera.reliao.R;

public class TestFragment2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog, null);
        return view;
    }
}
