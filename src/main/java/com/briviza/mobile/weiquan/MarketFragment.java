package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.base.TitleFragment;
import com.ixnotro.weave.mobile.R;

/**
 * A minimal tab page: the market.
 */
public class MarketFragment extends TitleFragment {

    public MarketFragment() {
        super(R.string.weiquan_tab_sale_text);
    }
}
