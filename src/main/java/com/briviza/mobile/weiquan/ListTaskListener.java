package com.briviza.mobile.weiquan;

import android.view.View;

import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.util.AppHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The post list's replies: a page of posts (page 1 replaces the list and is cached, later pages
 * add to it), or a stored like, which the row then shows. A refused like tells the server's
 * message and keeps the list.
 */
class ListTaskListener extends ApiCallback<DetailFragment> {

    private final String task;

    ListTaskListener(DetailFragment screen, String task) {
        super(screen);
        this.task = task;
    }

    @SuppressWarnings("unchecked")
    @Override
    void onSuccess(Result result) {
        if (!"GET_List_TASK".equals(task)) {
            screen.listAdapter.notifyDataSetChanged();
            return;
        }
        List<QuanItemModel> page = (List<QuanItemModel>) result.getData();
        screen.hasMore = page != null && !page.isEmpty();
        screen.loadingView.setVisibility(View.GONE);
        screen.stopRefresh();
        if (screen.pageIndex == 1) {
            AppHelper.writeObject(screen.cacheFile, (Serializable) page);
            screen.showItems(page);
        } else if (screen.hasMore) {
            List<QuanItemModel> all = new ArrayList<>(screen.listAdapter.getItems());
            all.addAll(page);
            screen.showItems(all);
        }
    }

    @Override
    void onFailure(String message) {
        if (!"GET_List_TASK".equals(task)) {
            toast(screen.getActivity(), message);
            return;
        }
        screen.loadingView.setVisibility(View.GONE);
        screen.stopRefresh();
        screen.emptyView.showError();
    }
}
