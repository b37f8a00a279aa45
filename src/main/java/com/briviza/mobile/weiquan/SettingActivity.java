package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.base.TitleActivity;

/**
 * A minimal screen: the settings.
 */
public class SettingActivity extends TitleActivity {
}
