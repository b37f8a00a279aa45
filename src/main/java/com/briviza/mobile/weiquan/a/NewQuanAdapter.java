package com.briviza.mobile.weiquan.a;

import android.content.Context;

import com.briviza.mobile.weiquan.bean.QuanNewItem;
import com.ixnotro.weave.mobile.R;

/**
 * Today's hot posts (title and author), or in vquan mode circles (name and description).
 */
public class NewQuanAdapter extends ModuleAdapter<QuanNewItem> {

    private boolean vquanMode;

    public NewQuanAdapter(Context context) {
        super(context);
    }

    public void setVquanMode(boolean vquanMode) {
        this.vquanMode = vquanMode;
    }

    @Override
    int headerText() {
        return vquanMode ? R.string.module_vquan : R.string.module_today_hot;
    }

    @Override
    CharSequence[] lines(QuanNewItem item) {
        return vquanMode ? new CharSequence[] {item.getName(), item.getDesc()}
                : new CharSequence[] {item.getTitle(), item.getNick_name()};
    }
}
