package com.briviza.mobile.weiquan;

import android.view.View;

import com.briviza.mobile.weiquan.bean.QuanComment;
import com.briviza.mobile.weiquan.bean.QuanItemDetail;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.util.AppHelper;

import java.util.List;

/**
 * The post detail's replies: the detail (bound and cached), a page of comments, a posted
 * comment, a like or unlike with the new likers, a deleted post (the screen closes).
 */
class DetailTaskListener extends ApiCallback<DetailActivity> {

    private final String task;

    DetailTaskListener(DetailActivity screen, String task) {
        super(screen);
        this.task = task;
    }

    @SuppressWarnings("unchecked")
    @Override
    void onSuccess(Result result) {
        DetailActivity a = screen;
        switch (task) {
            case "GET_DETAIL_TASK":
                a.bindDetail((QuanItemDetail) result.getData());
                AppHelper.writeObject(a.detailCacheFile, (QuanItemDetail) result.getData());
                return;
            case "GET_COMMENT_TASK":
                List<QuanComment> page = (List<QuanComment>) result.getData();
                a.hasMoreComments = !page.isEmpty();
                a.loadingView.setVisibility(View.GONE);
                a.commentAdapter.addItems(page);
                break;
            case "ADD_COMMENT_TASK":
                a.commentPending = false;
                a.commentInput.setText("");
                a.commentAdapter.addComment((QuanComment) result.getData());
                a.detailAdapter.setCommentCount(++a.commentCount);
                break;
            case "DELETE_DETAIL_TASK":
                a.finish();
                return;
            default:
                boolean liked = "ADD_LIKE_TASK".equals(task);
                a.detail.setIs_like(liked ? "1" : "2");
                a.likeButton.setSelected(liked);
                a.detailAdapter.setLikes((List<User>) result.getData());
        }
        a.combinedAdapter.notifyDataSetChanged();
    }

    @Override
    void onFailure(String message) {
        screen.commentPending = false;
        screen.loadingView.setVisibility(View.GONE);
        if ("GET_DETAIL_TASK".equals(task)) {
            screen.emptyView.showError();
        } else {
            toast(screen, message);
        }
    }
}
