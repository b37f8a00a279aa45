package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.base.TitleActivity;

/**
 * A minimal screen: the user's likes.
 */
public class UserLikeActivity extends TitleActivity {
}
