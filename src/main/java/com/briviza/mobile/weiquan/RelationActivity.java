package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.base.TitleActivity;

/**
 * A minimal screen: inviting friends.
 */
public class RelationActivity extends TitleActivity {
}
