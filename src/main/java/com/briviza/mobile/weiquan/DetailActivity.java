/*
 * Shows one post with its header, content, likes, tags and paged comments, and lets the user like,
 * comment on, share or delete it. onCreate binds any cached QuanItemDetail from a per-sayId file,
 * shows loading and requests the detail. bindDetail fills the header views and hands the data to
 * DetailHeaderAdapter and DetailCommentAdapter, which CombinedAdapter joins into one ListView.
 * Each server action is queued on requestQueue with a DetailTaskListener named after the task.
 * Reaching the end of the list while hasMoreComments is set requests the next comment page and
 * clears the flag.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.b.g;
import com.android.volley.b.m;
import com.ixnotro.weave.mobile.R;
import com.briviza.mobile.weiquan.adapter.CombinedAdapter;
import com.briviza.mobile.weiquan.adapter.DetailCommentAdapter;
import com.briviza.mobile.weiquan.adapter.DetailHeaderAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.QuanImgItem;
import com.briviza.mobile.weiquan.bean.QuanItemDetail;
import com.briviza.mobile.weiquan.bean.QuanType;
import com.briviza.mobile.weiquan.config.AppFlags;
import com.briviza.mobile.weiquan.request.AddCommentRequest;
import com.briviza.mobile.weiquan.request.AddLikeRequest;
import com.briviza.mobile.weiquan.request.DeleteDetailRequest;
import com.briviza.mobile.weiquan.request.DeleteLikeRequest;
import com.briviza.mobile.weiquan.request.GetCommentRequest;
import com.briviza.mobile.weiquan.request.GetDetailRequest;
import com.briviza.mobile.weiquan.util.AppHelper;
import com.briviza.mobile.weiquan.util.DensityUtils;
import com.briviza.mobile.weiquan.util.ToastHelper;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.ixnotro.weave.mobile.widget.PostEditText;
import com.squareup.picasso.Picasso;
import com.umeng.sharesdk.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity implements View.OnClickListener, OnScrollListener {
    View                    loadingView;
    ListView                listView;
    EmptyView       emptyView;
    DetailCommentAdapter    commentAdapter;
    CombinedAdapter<Adapter> combinedAdapter;
    private TextView      titleView;
    private TextView nickNameView;
    private TextView   timeView;
    private LinearLayout  tagLayout;
    private String        sayId;
    private String        quanId;
    private String userId;
    /**
     * Cache name per post, e.g. sayId 7 gives quan_detail_7.data.
     */
    String            detailCacheFile;
    View                    commentLayout;
    PostEditText commentInput;
    private Button   commentButton;
    private TextView   deleteView;

    /**
     * The detail brings page 1 of the comments; incremented before each load, the first
     * scroll-triggered request asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Read from the "state" extra. When true, initViews opens the comment box at once.
     */
    private boolean showCommentInput;
    /**
     * Set when an add-comment request is queued. While it stays true, further submits send
     * nothing.
     */
    boolean commentPending;
    /**
     * Starts true, so the first end-of-list scroll may request page 2. It is cleared as each page
     * is requested.
     */
    boolean hasMoreComments = true;
    /**
     * One reused list of image sources. bindDetail clears and refills it, so it must exist before
     * the first bind.
     */
    private List<String>  imageUrls;
    /**
     * Kept between binds: an empty comment_count leaves the previous value in place.
     */
    int           commentCount;
    /**
     * Null until a detail is bound. While it is null, share, like and opening the author page do
     * nothing.
     */
    QuanItemDetail detail;
    private m        requestQueue;
    DetailHeaderAdapter  detailAdapter;
    ImageView likeButton;

    /**
     * Null data, as from a missing cache, changes nothing. Otherwise it also replaces userId and
     * quanId with the post's own values, which the later like, comment, delete and comment-page
     * requests send.
     */
    void bindDetail(QuanItemDetail data) {
        if (data != null) {
            detail = data;
            userId = data.getUser_id();
            quanId = data.getQuan_id();

            titleView.setText(data.getTitle());
            timeView.setText(data.getAdd_time());
            nickNameView.setText(data.getNick_name());

            // Only "1" counts as liked. Any other value, null included, leaves the button
            // unselected.
            boolean isLike = "1".equals(data.getIs_like());
            likeButton.setSelected(isLike);
            List<QuanType> tags = data.getTags();
            if (tags != null) {
                showTags(tags);
            }
            // only the author may delete the post
            String userId = AppContext.getInstance().getUserId();
            if (!TextUtils.isEmpty(userId) && userId.equals(data.getUser_id())) {
                deleteView.setVisibility(View.VISIBLE);
            } else {
                deleteView.setVisibility(View.GONE);
            }

            if (data.getLike() != null) {
                detailAdapter.setLikes(data.getLike());
            }
            String cc = data.getComment_count();
            if (!TextUtils.isEmpty(cc)) {
                // comment_count must be an integer string when present, e.g. "12" gives 12. Any
                // other text throws NumberFormatException.
                commentCount = Integer.parseInt(cc);
            }
            detailAdapter.setCommentCount(commentCount);

            imageUrls.clear();
            List<QuanImgItem> content = data.getContent();
            for (QuanImgItem item : content) {
                // Only type 2 items add a source to imageUrls. The full content list is still
                // passed to the adapter in order.
                if (item.getType() == 2) {
                    imageUrls.add(item.getSource());
                }
            }
            detailAdapter.setImageUrls(imageUrls);
            detailAdapter.setContent(content);
            commentAdapter.setComments(data.getComment());
            // One notify on the combined adapter refreshes both the header and comment sections.
            combinedAdapter.notifyDataSetChanged();
            emptyView.showContent();
        }
    }

    private void showTags(List<QuanType> data) {
        if (data != null) {
            tagLayout.removeAllViews();
            // The loop stops at index 5 as well as at size, so at most six tags show; e.g. eight
            // tags show the first six.
            for (int i = 0, size = data.size(); (i < size) && i <= 5; i++) {
                QuanType tag = data.get(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // A 5 dp right margin, converted to pixels for this screen.
                layoutParams.rightMargin = DensityUtils.dip2px(this, 5.0F);
                TextView textView = (TextView) View.inflate(this, R.layout.weiquan_detail_tag_view, null);
                textView.setText(tag.getText());
                tagLayout.addView(textView, layoutParams);
            }
        }
    }

    private void initViews() {
        emptyView = findViewById(R.id.weiquan_empty_view);
        likeButton = findViewById(R.id.details_bottombar_like);
        commentLayout = findViewById(R.id.details_comment_layout);
        commentButton = findViewById(R.id.details_comment_btn);
        commentInput = findViewById(R.id.details_comment_EditText);
        listView = findViewById(R.id.details_new_listview);

        View headerLayout = View.inflate(this, R.layout.weiquan_detail_header_layout, null);
        // The header and the footer are both added as not selectable. The footer's loading view
        // starts hidden and is shown when a comment page is requested.
        listView.addHeaderView(headerLayout, null, false);
        View loadingLayout = View.inflate(this, R.layout.weiquan_loading_layout, null);
        loadingView = loadingLayout.findViewById(R.id.weiquan_loading_view);
        loadingView.setVisibility(View.GONE);
        listView.addFooterView(loadingLayout, null, false);

        titleView = headerLayout.findViewById(R.id.details_title);
        timeView = headerLayout.findViewById(R.id.details_time);
        nickNameView = headerLayout.findViewById(R.id.details_userName);
        tagLayout = headerLayout.findViewById(R.id.details_label_layout);
        deleteView = headerLayout.findViewById(R.id.details_del);

        nickNameView.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        listView.setOnScrollListener(this);
        commentButton.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        commentInput.setOnEditorActionListener(new CommentEditorActionListener(this));
        findViewById(R.id.details_bottombar_back).setOnClickListener(this);
        findViewById(R.id.details_bottombar_share).setOnClickListener(this);
        findViewById(R.id.details_bottombar_comment).setOnClickListener(this);

        detailAdapter = new DetailHeaderAdapter(this);
        commentAdapter = new DetailCommentAdapter(this);
        combinedAdapter = new CombinedAdapter<Adapter>();
        // The detail section is added first, so it sits above the comments in the list.
        combinedAdapter.addAdapter("itemDetail", detailAdapter);
        combinedAdapter.addAdapter("itemComment", commentAdapter);
        listView.setAdapter(combinedAdapter);
        emptyView.setAdapter(combinedAdapter);
        // Runs after commentInput and commentLayout are found, because focusCommentInput uses
        // both.
        if (showCommentInput) {
            focusCommentInput();
        }
    }

    /**
     * Makes the input focusable, shows the comment bar and opens the soft keyboard on it.
     */
    private void focusCommentInput() {
        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        commentLayout.setVisibility(View.VISIBLE);
        AppHelper.toggleSoftInput(commentInput, true);
    }

    private void shareDetail() {
        if (detail != null) {
            String descrip = "";
            String shareImage = null;
            String title = detail.getTitle();
            String shareUrl = detail.getShare_url();
            List<QuanImgItem> content = detail.getContent();
            // first text item becomes the description, first image item the picture
            for (QuanImgItem t : content) {
                if (t.getType() == 1) {
                    descrip = t.getText();
                    break;
                }
            }
            for (QuanImgItem t : content) {
                if (t.getType() == 2) {
                    shareImage = t.getS640x640();
                    break;
                }
            }
            ShareHelper shareHelper = new ShareHelper(this);
            shareHelper.addQQZonePlatform(AppFlags.QQ_APP_ID, AppFlags.QQ_APP_KEY);
            shareHelper.addWXPlatform(AppFlags.WX_APP_ID, AppFlags.WX_APP_SECRET);
            // The description is the first text followed directly by the share URL, with no
            // separator. With no text item it is only the URL, and with no image item shareImage
            // stays null.
            shareHelper.setShareContent(title, descrip + shareUrl, shareUrl, shareImage, R.drawable.ic_share);
            shareHelper.openShare();
        }
    }

    private void toggleLike() {
        if (detail != null) {
            String is_like = detail.getIs_like();
            // The local is_like is not changed here. "1" sends DeleteLikeRequest; any other value
            // sends AddLikeRequest with the post author's id.
            if ("1".equals(is_like)) {
                requestQueue.a(new DeleteLikeRequest(AppContext.getInstance().getUserId(), quanId, sayId),
                        new DetailTaskListener(this, "DELETE_LIKE_TASK"));
            } else {
                requestQueue.a(new AddLikeRequest(AppContext.getInstance().getUserId(), quanId, sayId, userId),
                        new DetailTaskListener(this, "ADD_LIKE_TASK"));
            }
        }
    }

    final void submitComment() {
        commentInput.clearFocus();
        // A logged-out user is sent to LoginActivity and the typed text stays in the box.
        if (!AppContext.getInstance().isLogin()) {
            Intent newIntent = new Intent(this, LoginActivity.class);
            startActivity(newIntent);
        } else {
            String content = commentInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastHelper.show(this, R.string.detail_comment_hint);
            } else {
                // A press while commentPending is set sends nothing and shows no toast.
                if (!commentPending) {
                    commentPending = true;
                    String userId = AppContext.getInstance().getUserId();
                    String commentId = "0";
                    requestQueue.a(new AddCommentRequest(userId, quanId,
                                    sayId, commentId, this.userId, content),
                            new DetailTaskListener(this, "ADD_COMMENT_TASK"));
                }
            }
        }
    }

    private void deleteDetail() {
        // The delete link only shows when this logged-in id equals the post author's, as
        // bindDetail sets it.
        String userId = AppContext.getInstance().getUserId();
        DeleteDetailRequest request = new DeleteDetailRequest(userId, quanId, sayId);
        DetailTaskListener listener = new DetailTaskListener(this, "DELETE_DETAIL_TASK");
        requestQueue.a(request, listener);
    }

    private void loadComments() {
        String userId = AppContext.getInstance().getUserId();
        // pageIndex goes out as a decimal string, e.g. 2 becomes "2".
        GetCommentRequest request = new GetCommentRequest(userId, quanId, sayId, "" + pageIndex);
        DetailTaskListener listener = new DetailTaskListener(this, "GET_COMMENT_TASK");
        requestQueue.a(request, listener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.details_userName:
                // the author is known once a detail is bound
                if (detail != null) {
                    AppHelper.openUserPage(this, detail.getUser_id());
                }
                break;
            case R.id.details_del:
                deleteDetail();
                break;
            case R.id.details_bottombar_back:
                finish();
                break;
            case R.id.details_bottombar_share:
                shareDetail();
                break;
            case R.id.details_bottombar_like:
                // Liking and opening the comment bar both need a login; without one, LoginActivity
                // opens instead.
                if (AppContext.getInstance().isLogin()) {
                    toggleLike();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.details_bottombar_comment:
                if (AppContext.getInstance().isLogin()) {
                    focusCommentInput();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.details_comment_btn:
                submitComment();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weiquan_detail_layout);

        Intent intent = getIntent();
        sayId = intent.getStringExtra("sayId");
        showCommentInput = intent.getBooleanExtra("state", false);
        detailCacheFile = String.format("quan_detail_%1$s.data", sayId);
        // imageUrls must exist before initViews and the cache bind below, because bindDetail
        // clears it.
        imageUrls = new ArrayList<String>();

        // Views and adapters are set up first, because bindDetail writes into them.
        initViews();
        QuanItemDetail cachedData = (QuanItemDetail) AppHelper.readObject(detailCacheFile);
        bindDetail(cachedData);

        requestQueue = g.a().b();
        emptyView.showLoading();
        String userId = AppContext.getInstance().getUserId();
        // quanId is sent empty because the post's quan id is only known after a bind.
        GetDetailRequest request = new GetDetailRequest(userId, "", sayId);
        DetailTaskListener listener = new DetailTaskListener(this, "GET_DETAIL_TASK");
        requestQueue.a(request, listener);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
        // pause image loading while flinging
        Picasso picasso = Picasso.with(this);
        // Images load while the list is idle or being dragged, and pause only during a fling.
        if (state == OnScrollListener.SCROLL_STATE_IDLE || state == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            picasso.resumeTag(this);
        } else {
            picasso.pauseTag(this);
        }
        if (state == OnScrollListener.SCROLL_STATE_IDLE) {
            // ListView counts header and footer rows in getCount, so this is true once the footer
            // row is visible.
            boolean last = absListView.getLastVisiblePosition() == absListView.getCount() - 1;
            if (last && hasMoreComments) {
                // The page is incremented before loadComments reads it. Clearing hasMoreComments
                // stops a second idle event from requesting the same page.
                ++pageIndex;
                hasMoreComments = false;
                loadingView.setVisibility(View.VISIBLE);
                loadComments();
            }
        }
    }
}
