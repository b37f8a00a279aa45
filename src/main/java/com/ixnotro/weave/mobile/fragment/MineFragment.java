/*
 * Overrides the base fragment's item click handling so that the item_setting_convert entry starts
 * ConvertActivity; this override ignores every other item id.
 */
package com.ixnotro.weave.mobile.fragment;

import android.content.Intent;

import com.ixnotro.weave.mobile.ConvertActivity;
import com.ixnotro.weave.mobile.R;

public class MineFragment extends com.briviza.mobile.weiquan.MineFragment {
    @Override
    protected void onItemClicked(int id) {
        switch (id) {
            case R.id.item_setting_convert:
                startActivity(new Intent(context, ConvertActivity.class));
                break;
        }
    }
}
