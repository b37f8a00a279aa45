package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.widget.UIToolBar;
import com.ixnotro.weave.mobile.R;

/**
 * One circle's posts: a DetailFragment for the intent's circle (quanId), style and tag.
 */
public class QuanListActivity extends BaseActivity {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weiquan_quan_layout);
        ((UIToolBar) findViewById(R.id.weiquan_toolbar)).setTitle(getTitle());
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            getSupportFragmentManager().beginTransaction().add(R.id.quan_list_container, DetailFragment.newInstance(
                    intent.getStringExtra("quanId"), intent.getStringExtra("quanStyle"), intent.getStringExtra("tagId")))
                    .commit();
        }
    }

    /** Keeps the list that the fragment shows on this screen. */
    void attachListView(ListView listView) {
        this.listView = listView;
    }
}
