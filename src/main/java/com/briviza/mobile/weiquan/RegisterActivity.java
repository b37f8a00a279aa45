package com.briviza.mobile.weiquan;

import android.os.Bundle;

import com.briviza.mobile.weiquan.base.TitleActivity;
import com.ixnotro.weave.mobile.R;

/**
 * A minimal screen: registration, or with the "state" extra the forgotten password.
 */
public class RegisterActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("state", false)) {
            setTitle(R.string.forget_password_title);
        }
        super.onCreate(savedInstanceState);
    }
}
