/*
 * Collects a comment for the post named by the quanId, sayId and userId extras and sends it with
 * AddCommentRequest when the submit button is pressed. Once a request is queued, the submitting
 * flag turns further presses into the hint toast.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.b.g;
import com.android.volley.b.m;
import com.ixnotro.weave.mobile.R;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.request.AddCommentRequest;
import com.briviza.mobile.weiquan.util.ToastHelper;
import com.briviza.mobile.weiquan.widget.UIToolBar;

public class CommentActivity extends BaseActivity implements View.OnClickListener {
    private UIToolBar  toolBar;
    private EditText   contentInput;
    private String     sayId = "";
    private String     quanId = "";
    private String     userId = "";
    /**
     * Set when a request is queued. While true, presses show the hint instead of sending again.
     */
    boolean submitting;

    private void submitComment() {
        String content = contentInput.getText().toString().trim();
        // An empty trimmed text and an earlier submit both lead to the same hint toast.
        if (submitting || TextUtils.isEmpty(content)) {
            ToastHelper.show(CommentActivity.this, R.string.weiquan_comment_hint);
        } else {
            submitting = true;
            // This local userId is the logged-in user, while this.userId, taken from the intent,
            // is passed further on. The fixed "0" fills the same slot DetailActivity calls
            // commentId.
            String userId = AppContext.getInstance().getUserId();
            m http = g.a().b();
            AddCommentRequest request = new AddCommentRequest(userId, quanId,
                    sayId, "0", this.userId, content);
            CommentTaskListener listener = new CommentTaskListener(CommentActivity.this);
            http.a(request, listener);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.changSignature_btn) {
            submitComment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weiquan_feedback_layout);
        Intent intentExtra = getIntent();
        quanId = intentExtra.getStringExtra("quanId");
        sayId = intentExtra.getStringExtra("sayId");
        userId = intentExtra.getStringExtra("userId");

        toolBar = findViewById(R.id.weiquan_toolbar);
        toolBar.setTitle(getTitle());
        contentInput = findViewById(R.id.changSignature_editText);
        View submitView = findViewById(R.id.changSignature_btn);
        submitView.setOnClickListener(this);
    }
}
