package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.base.TitleActivity;

/**
 * A minimal screen: the reminders.
 */
public class RemindActivity extends TitleActivity {
}
