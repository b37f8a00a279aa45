package com.briviza.mobile.weiquan.chat;

import com.briviza.mobile.weiquan.base.TitleActivity;

/**
 * A minimal screen: the public group chats.
 */
public class PublicGroupsActivity extends TitleActivity {
}
