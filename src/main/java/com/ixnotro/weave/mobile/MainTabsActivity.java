/*
 * Sets up five main tabs at positions 0 to 4. The first and last are given their own fragment
 * class, title string and selector icon, and the middle three are added by name through the base
 * activity.
 */
package com.ixnotro.weave.mobile;

import com.ixnotro.weave.mobile.fragment.MineFragment;
import com.briviza.mobile.weiquan.MainActivity;
import com.briviza.mobile.weiquan.fragment.IndexFrameFragment;

public class MainTabsActivity extends MainActivity {

    @Override
    protected void initTabs() {
        addTab("recommend", IndexFrameFragment.class, null, R.string
                .weiquan_tab_index_text, R.drawable.btn_index_selector, 0);
        addTabByName("sale", 1);
        addTabByName("sns", 2);
        addTabByName("index", 3);
        addTab("mine", MineFragment.class, null, R.string.weiquan_tab_mine_text, R.drawable
                .btn_mine_selector, 4);

    }


}
