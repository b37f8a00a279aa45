package com.briviza.mobile.weiquan.base;

import android.os.Bundle;

import com.briviza.mobile.weiquan.widget.UIToolBar;
import com.ixnotro.weave.mobile.R;

/**
 * A minimal screen: the shared toolbar with the screen's title, nothing more.
 */
public class TitleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weiquan_title_layout);
        ((UIToolBar) findViewById(R.id.weiquan_toolbar)).setTitle(getTitle());
    }
}
