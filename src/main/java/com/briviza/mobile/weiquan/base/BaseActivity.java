package com.briviza.mobile.weiquan.base;

import android.support.v4.app.FragmentActivity;

/**
 * The base of every screen (the converter names it BaseFragmentActivity): a support
 * FragmentActivity, so that screens can host support fragments.
 */
public class BaseActivity extends FragmentActivity {
}
