package com.briviza.mobile.weiquan.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briviza.mobile.weiquan.widget.UIToolBar;
import com.ixnotro.weave.mobile.R;

/**
 * A minimal tab page: the shared toolbar titled with the page's name, nothing more.
 */
public class TitleFragment extends BaseFragment {

    protected UIToolBar toolBar;
    private final int title;

    protected TitleFragment(int title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weiquan_title_layout, container, false);
        toolBar = view.findViewById(R.id.weiquan_toolbar);
        toolBar.setTitle(title);
        toolBar.setup();
        return view;
    }
}
