package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.base.TitleFragment;
import com.ixnotro.weave.mobile.R;

/**
 * A minimal tab page: the index.
 */
public class IndexFragment extends TitleFragment {

    public IndexFragment() {
        super(R.string.weiquan_tab_index_text);
    }
}
