/*
 * Login screen: the login button checks that account and password are filled in, then sends a
 * LoginRequest with a LoginCallback, and onLoginResult signs the returned user into ChatManager.
 * The register and forgot-password links both open RegisterActivity, and the forgot-password link
 * adds the "state" extra.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.b.g;
import com.android.volley.b.m;
import com.ixnotro.weave.mobile.R;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.chat.ChatManager;
import com.briviza.mobile.weiquan.d.LoginRequest;
import com.briviza.mobile.weiquan.util.AppHelper;
import com.briviza.mobile.weiquan.util.ToastHelper;
import com.briviza.mobile.weiquan.widget.UIToolBar;

//登录页面
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private UIToolBar toolBar;
    private EditText accountInput;
    private EditText passwordInput;
    private TextView agreeText;
    private TextView forgetPswText;
    private TextView registerText;
    private Button nextButton;

    /**
     * Checks the account first, so when both fields are empty only the account hint is shown;
     * returns true only when both have text.
     */
    private boolean validateInput() {

        boolean result = false;
        if (TextUtils.isEmpty(accountInput.getText())) {
            ToastHelper.show(LoginActivity.this, R.string.login_accoutn_hint);
        } else if (TextUtils.isEmpty(passwordInput.getText())) {
            ToastHelper.show(LoginActivity.this, R.string.login_password_hint);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Hides the soft keyboard and sends both fields exactly as typed.
     */
    private void login() {
        AppHelper.toggleSoftInput(passwordInput, false);

        final String account = accountInput.getText().toString();
        final String password = passwordInput.getText().toString();

        m requestQueue = g.a().b();
        LoginRequest loginRequest = new LoginRequest(account, password);
        requestQueue.a(loginRequest, new LoginCallback(LoginActivity.this));

    }


    protected void initViews() {
        toolBar = findViewById(R.id.weiquan_toolbar);
        toolBar.setTitle(getTitle());

        agreeText = findViewById(R.id.login_agree);
        String part1 = getString(R.string.register_argee_protocal);
        String part2 = getString(R.string.register_user_protocal);

        // The whole agreement sentence is part1 followed by part2, with only the part2 text built
        // as a link.
        agreeText.setText(AppHelper.buildLinkText(LoginActivity.this, part1 + part2, part2));
        // Without this movement method the link in the agreement text would not respond to taps.
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());

        accountInput = findViewById(R.id.account_login);
        passwordInput = findViewById(R.id.password_login);

        forgetPswText = findViewById(R.id.forgetPsw_textview);
        forgetPswText.setOnClickListener(this);
        registerText = findViewById(R.id.login_register_newuser);
        registerText.setOnClickListener(this);
        nextButton = findViewById(R.id.login_next);
        nextButton.setOnClickListener(this);
    }

    /**
     * Expects the result's data to be a User and passes its user id to the chat login.
     */
    public void onLoginResult(Result data) {
        ChatManager.getInstance(AppContext.getInstance()).login(((User) data.getData()).getUser_id());

    }


    /**
     * Register and forgot-password open the same screen and differ only by the "state" extra; the
     * login button sends a request only after validateInput passes.
     */
    @Override
    public void onClick(View v) {

        Intent intent = null;
        switch (v.getId()) {
            case R.id.login_register_newuser:
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.forgetPsw_textview:
                intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("state", true);//true为忘记密码跳转
                startActivity(intent);
                break;
            case R.id.login_next:
                if (validateInput()) {
                    login();
                }
                break;
            default:
                break;
        }

    }


    /**
     * initViews needs the layout set first, because all its lookups search it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        initViews();
    }

}
