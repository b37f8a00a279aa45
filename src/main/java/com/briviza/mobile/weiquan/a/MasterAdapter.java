package com.briviza.mobile.weiquan.a;

import android.content.Context;

import com.briviza.mobile.weiquan.bean.QuanMaster;
import com.ixnotro.weave.mobile.R;

/**
 * The masters: name and signature.
 */
public class MasterAdapter extends ModuleAdapter<QuanMaster> {

    public MasterAdapter(Context context) {
        super(context);
    }

    @Override
    int headerText() {
        return R.string.module_master;
    }

    @Override
    CharSequence[] lines(QuanMaster item) {
        return new CharSequence[] {item.getNick_name(), item.getSignature()};
    }
}
