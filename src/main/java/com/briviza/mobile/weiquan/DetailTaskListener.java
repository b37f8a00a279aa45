/*
 * Handles each reply the post detail screen requests, choosing a branch by the task string given
 * at construction and writing straight into DetailActivity's fields and adapters. Branches that
 * change list data end in one notifyDataSetChanged on the combined adapter, while detail loading
 * and deletion return early.
 */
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
        switch (task) {
            case "GET_DETAIL_TASK":
                screen.bindDetail((QuanItemDetail) result.getData());
                AppHelper.writeObject(screen.detailCacheFile, (QuanItemDetail) result.getData());
                return;
            case "GET_COMMENT_TASK":
                List<QuanComment> page = (List<QuanComment>) result.getData();
                // An empty page means no more comments, so the screen stops asking for further
                // pages.
                screen.hasMoreComments = !page.isEmpty();
                screen.loadingView.setVisibility(View.GONE);
                screen.commentAdapter.addItems(page);
                break;
            case "ADD_COMMENT_TASK":
                screen.commentPending = false;
                screen.commentInput.setText("");
                screen.commentAdapter.addComment((QuanComment) result.getData());
                // The count is raised before it is passed on, so the adapter shows the new total
                // including this comment.
                screen.detailAdapter.setCommentCount(++screen.commentCount);
                break;
            case "DELETE_DETAIL_TASK":
                screen.finish();
                return;
            default:
                // Any task other than the four named ones lands here as a like toggle: only
                // ADD_LIKE_TASK counts as liked and is stored as "1", and any other task as "2".
                boolean liked = "ADD_LIKE_TASK".equals(task);
                screen.detail.setIs_like(liked ? "1" : "2");
                screen.likeButton.setSelected(liked);
                screen.detailAdapter.setLikes((List<User>) result.getData());
        }
        screen.combinedAdapter.notifyDataSetChanged();
    }

    @Override
    void onFailure(String message) {
        screen.commentPending = false;
        screen.loadingView.setVisibility(View.GONE);
        // Only a failed detail load shows the error view; other failures toast the message, or the
        // network error when it is null.
        if ("GET_DETAIL_TASK".equals(task)) {
            screen.emptyView.showError();
        } else {
            toast(screen, message);
        }
    }
}
