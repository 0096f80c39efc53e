/*
 * Guide page that only inflates the viewpager_page2 layout, with no bound views, listeners or data
 * of its own.
 */
package com.valrira.dhjy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.dhjy.R;

public class GuidesecondFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewpager_page2, container, false);
    }
}
