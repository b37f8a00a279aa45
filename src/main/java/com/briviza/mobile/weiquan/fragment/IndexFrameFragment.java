package com.briviza.mobile.weiquan.fragment;

import com.briviza.mobile.weiquan.base.TitleFragment;
import com.ixnotro.weave.mobile.R;

/**
 * A minimal tab page: the recommended posts.
 */
public class IndexFrameFragment extends TitleFragment {

    public IndexFrameFragment() {
        super(R.string.weiquan_tab_index_text);
    }
}
