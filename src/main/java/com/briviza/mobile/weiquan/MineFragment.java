/*
 * Fragment for the user's own page. It fills the profile header from the logged-in user and shows
 * counts on two badge views. Each settings row opens its screen. Settings, invite and convert work
 * without login; every other row sends a logged-out user to LoginActivity.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.b.g;
import com.ixnotro.weave.mobile.R;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseFragment;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.chat.PublicGroupsActivity;
import com.briviza.mobile.weiquan.config.AppFlags;
import com.briviza.mobile.weiquan.request.UserInfoRequest;
import com.briviza.mobile.weiquan.util.AppHelper;
import com.briviza.mobile.weiquan.widget.UIToolBar;
import com.squareup.picasso.Picasso;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    private ImageView photoView;
    private TextView userNameView;
    private TextView signatureView;
    private TextView labelView;

    private TextView msgCountView;
    private TextView reCountView;

    /**
     * Ids missing from this layout are skipped, so one id list fits layouts that lack some rows.
     */
    private void setClickListeners(View view, int... ids) {
	for (int id : ids) {
	    View v = view.findViewById(id);
	    if (v != null) {
		v.setOnClickListener(this);
	    }
	}
    }

    /**
     * Example: "3" shows the badge with 3, while "0", "-1", null or "" hide it; non-numeric text
     * makes parseInt throw.
     */
    private void setBadgeCount(TextView textView, String count) {
	if (TextUtils.isEmpty(count) || Integer.parseInt(count) <= 0) {
	    textView.setVisibility(View.GONE);
	    return;
	}

	textView.setText(count);
	textView.setVisibility(View.VISIBLE);
    }

    /**
     * badges needs at least two entries: index 0 feeds the message count and index 1 the other
     * count.
     */
    void updateBadges(String[] badges) {
	if (msgCountView != null) {
	    setBadgeCount(msgCountView, badges[0]);
	}
	if (reCountView != null) {
	    setBadgeCount(reCountView, badges[1]);
	}
    }

    /**
     * A logged-out user gets blank text, the default avatar and the label. A logged-in user's
     * cached name, signature and avatar are shown at once. Then a UserInfoRequest for that user id
     * goes out with UserInfoCallback.
     */
    public void refreshUser() {
	if (!AppContext.getInstance().isLogin()) {
	    userNameView.setText("");
	    signatureView.setText("");
	    photoView.setImageResource(R.drawable.ic_default_avatar);
	    labelView.setVisibility(View.VISIBLE);
	    return;
	}
	User user = AppContext.getInstance().getUser();
	userNameView.setText(user.getNick_name());
	signatureView.setText(user.getSignature());
	labelView.setVisibility(View.GONE);

	Picasso.with(context).load(user.getUser_face())
		.placeholder(R.drawable.ic_default_avatar).into(photoView);

	g.a().b().a(new UserInfoRequest(user.getUser_id()),
		new UserInfoCallback(this));
    }

    /**
     * A row that a subclass handles; here none is.
     */
    protected void onItemClicked(int id) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
	// Runs after onViewCreated, so the header views are already bound when refreshUser uses them.
	super.onActivityCreated(savedInstanceState);
	refreshUser();
    }

    @Override
    public void onClick(View v) {
	if (v.getId() == R.id.item_setting_other) {
	    startActivity(new Intent(context, SettingActivity.class));
	    return;
	}
	if (v.getId() == R.id.item_setting_invite) {
	    startActivity(new Intent(context, RelationActivity.class));
	    return;
	}
	if (v.getId() == R.id.item_setting_convert) {
	    // The base fragment does nothing with this id; a subclass must override onItemClicked to
	    // handle it.
	    onItemClicked(v.getId());
	    return;
	}
	if (!AppContext.getInstance().isLogin()) {
	    startActivity(new Intent(context, LoginActivity.class));
	    return;
	}
	
	// Stays null for an id with no case, so the tap then does nothing.
	Class<?> clz = null;
	switch (v.getId()) {
	case R.id.item_setting_detail:
	    clz = UserDetailActivity.class;
	    break;
	case R.id.item_setting_qzone: {
	    User user = AppContext.getInstance().getUser();
	    AppHelper.openUserPage(context, user.getUser_id());
	    return;
	}
	case R.id.item_setting_like:
	    clz = UserLikeActivity.class;
	    break;
	case R.id.item_setting_message:
	    // AppFlags picks which message screen opens.
	    clz = AppFlags.isGroupChatEnabled() ? PublicGroupsActivity.class : MessageActivity.class;
	    break;
	case R.id.item_setting_remind:
	    clz = RemindActivity.class;
	    break;
	case R.id.item_setting_quan:
	    clz = UserQuanActivity.class;
	    break;
	}
	
	if (null != clz) {
	    Intent intent = new Intent(context, clz);
	    startActivity(intent);
	}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
	return inflater.inflate(R.layout.weiquan_mine_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);

	this.userNameView = view.findViewById(R.id.userName);
	this.photoView = view.findViewById(R.id.userPhoto);
	this.signatureView = view.findViewById(R.id.userSignure);
	this.labelView = view.findViewById(R.id.userLabel);

	msgCountView = view.findViewById(R.id.textMsgCount);
	reCountView = view.findViewById(R.id.textReCount);
	
	View convertView = view.findViewById(R.id.item_setting_convert);
	
	UIToolBar uiToolBar = view.findViewById(R.id.weiquan_toolbar);
	uiToolBar.setTitle(R.string.weiquan_tab_mine_text);
	uiToolBar.setup();

	// Only the channel id "556" makes the convert row visible here; its other visibility comes
	// from the layout.
	if ("556".equals(AppFlags.getChannelId())) {
	    convertView.setVisibility(View.VISIBLE);
	}
	
	setClickListeners(view, R.id.item_setting_detail, R.id.item_setting_qzone,
			R.id.item_setting_like, R.id.item_setting_message,
			R.id.item_setting_remind, R.id.item_setting_quan,
			R.id.item_setting_invite, R.id.item_setting_other,
			R.id.item_setting_convert);
    }

}
