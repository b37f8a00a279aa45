package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.base.TitleActivity;

/**
 * A minimal screen: a user's page.
 */
public class UserDetailActivity extends TitleActivity {
}
