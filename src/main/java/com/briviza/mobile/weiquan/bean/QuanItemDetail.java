/*
 * A post's full detail from the detail endpoint. Gson fills these fields and the inherited row
 * fields of QuanItemModel, so one object carries both the row data and the detail.
 */
package com.briviza.mobile.weiquan.bean;

import java.util.List;

/**
 * A post with its tags, text and image items, likers and first page of comments.
 */
public class QuanItemDetail extends QuanItemModel {

    private List<QuanType> tags;

    private List<QuanImgItem> content;

    private List<User> like;

    /**
     * The server's count, kept as a string; the comment list may hold fewer entries than this
     * number.
     */
    private String comment_count;

    private List<QuanComment> comment;

    private String share_url;

    public List<QuanType> getTags() {
        return tags;
    }

    public List<QuanImgItem> getContent() {
        return content;
    }

    public List<User> getLike() {
        return like;
    }

    public String getComment_count() {
        return comment_count;
    }

    public List<QuanComment> getComment() {
        return comment;
    }

    public String getShare_url() {
        return share_url;
    }
}
