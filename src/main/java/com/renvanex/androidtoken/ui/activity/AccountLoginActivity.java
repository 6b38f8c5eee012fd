/*
 * Login screen that checks the entered name and password, then submits a basic-auth bind request
 * through ApiManager. The response arrives in onDataLoaded, which opens MessageCheckActivity with
 * the BasicAuth and the name's part before '@', then closes. A failed request shows its message in
 * a toast and hides the loading view.
 */
package com.renvanex.androidtoken.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renvanex.androidtoken.api.ApiManager;
import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.domain.BasicAuth;
import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.ui.activity.base.AbstractLoadedAct;
import com.renvanex.androidtoken.ui.widget.EmailAutoCompleteTextView;
import com.renvanex.androidtoken.ui.widget.NormalButtonItem;
import com.renvanex.androidtoken.ui.widget.TitleView;
import com.shfengqu.aq.mobilecenter.R;

import unnamed.BackClickListener;
import unnamed.TouchButtonListener;

/**
 * 用户登录界面
 * 
 */
public class AccountLoginActivity extends AbstractLoadedAct implements
		TouchButtonListener,BackClickListener {

	private NormalButtonItem loginButton;

	private EditText passwordEdit;
	private EmailAutoCompleteTextView accountNameEdit;
	private TitleView titleView;
	private UserAuthBusiness userAuthBusiness;

	/**
	 * split("@")[0] keeps the text before the first '@', so "name@domain" gives "name". A name
	 * without '@' is passed whole.
	 */
	public void onBindSuccess(BasicAuth authentication) {
		dismissLoading();
		MessageCheckActivity.start(this,authentication, accountNameEdit.getText().toString().trim().split("@")[0]);
		closeActivity();
	}

	@Override
	public void onRequestFailed(String result) {
		super.onRequestFailed(result);
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		dismissLoading();
	}

	/**
	 * The cast relies on bindBasicAuth being the only request this screen submits.
	 */
	@Override
	public void onDataLoaded(EntityBase entity) {
		onBindSuccess((BasicAuth) entity);
	}

	/**
	 * True when the name contains any trimmed entry of main_account_auto_names as a substring; the
	 * first hit ends the loop. An entry that is blank after trimming matches every name, since
	 * contains("") is true.
	 */
	public boolean isAutoNamedAccount(String name) {
		boolean isAutoNamedAccount = false;
		String[] autoNames = getResources().getStringArray(R.array.main_account_auto_names);
		for (String key : autoNames) {
			if (name.contains(key.trim())) {
				isAutoNamedAccount = true;
				break;
			}
		}
		return isAutoNamedAccount;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_login);
		initViews();
	}

	public void initViews() {
		userAuthBusiness = new UserAuthBusiness(this);
		loginButton = (NormalButtonItem) findViewById(R.id.login_normalbutton);
		loginButton.setOnTouchNormalButtonListener(this);
		titleView = (TitleView) findViewById(R.id.account_login_titleView);
		titleView.setOnBackListener(this);
		accountNameEdit = (EmailAutoCompleteTextView) findViewById(R.id.account_manage_name_edittext);
		passwordEdit = (EditText) findViewById(R.id.account_manage_password_edittext);
	}

	@Override
	public void onBackClick(View backView) {
		closeActivity();
	}

	/**
	 * Both fields are trimmed first. Either one empty gives one toast, and a name failing
	 * isAutoNamedAccount gives another; both return without a request. Otherwise the bind is
	 * submitted with null as its second argument and the loading view is shown.
	 */
	@Override
	public void onTouchButton(View view) {
		String accountName = accountNameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();

		if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(password)) {
			Toast.makeText(this, getResources().getString(R.string.release_account_mobile_error), Toast.LENGTH_SHORT).show();
			return;
		} else if(!isAutoNamedAccount(accountName)){
			Toast.makeText(this, getResources().getString(R.string.release_account_error), Toast.LENGTH_SHORT).show();
			return;
		}else{
			submitRequest(ApiManager.bindBasicAuth(accountName,null,password));
			showLoading();
		}
	}

}
