package com.briviza.mobile.weiquan.a;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tab host's pages: one fragment per tab, in the order added, shown by the ViewPager.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    private final FragmentActivity activity;
    private final List<Class<? extends Fragment>> types = new ArrayList<>();
    private final List<Bundle> args = new ArrayList<>();
    private final Map<Integer, Fragment> shown = new HashMap<>();

    public FragmentTabAdapter(FragmentActivity activity, ViewPager viewPager) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
        viewPager.setAdapter(this);
    }

    public void addFragment(Class<? extends Fragment> type) {
        addFragment(type, null);
    }

    public void addFragment(Class<? extends Fragment> type, Bundle arguments) {
        types.add(type);
        args.add(arguments);
    }

    /** The page of the first fragment of the type, or -1. */
    public int indexOf(Class<? extends Fragment> type) {
        return types.indexOf(type);
    }

    /** The page's fragment once the pager has made it, else null. */
    public Fragment getFragment(int position) {
        return shown.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return Fragment.instantiate(activity, types.get(position).getName(), args.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        shown.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return types.size();
    }
}
