/*
 * Titles the tab's toolbar with the last selected tag.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briviza.mobile.weiquan.base.TitleFragment;
import com.ixnotro.weave.mobile.R;

/**
 * A minimal tab page: the circles, titled with the selected tag once there is one.
 */
public class HomeFragment extends TitleFragment {

    private String tag;

    public HomeFragment() {
        super(R.string.weiquan_tab_sns_text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Reapplies a tag chosen before the view existed. selectTag stores it even while toolBar
        // is null, and this call sets the title once super has built the view.
        selectTag(tag);
        return view;
    }

    public void selectTag(String tag) {
        this.tag = tag;
        if (toolBar != null && tag != null) {
            toolBar.setTitle(tag);
        }
    }
}
