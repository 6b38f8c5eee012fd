/*
 * Lists the stored user accounts in a swipe-menu list, re-read from UserAuthBusiness on every
 * resume, with a footer row that opens CaptureActivity. Tapping a row opens an action sheet.
 * Picking its item makes that account the logged-in one. Deleting from the sheet or the swipe menu
 * removes it by userId. After each change the list is queried again and a StringPair is posted on
 * EventBus. A successful switch also finishes the activity and posts FlagHolder(true). List and
 * sheet positions index the shared accounts field.
 */
package com.renvanex.androidtoken.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.domain.User;
import com.renvanex.androidtoken.ui.activity.base.AbstractLoadedAct;
import com.renvanex.androidtoken.ui.fragment.ActionSheetFragment;
import com.renvanex.androidtoken.ui.widget.TitleView;
import com.renvanex.androidtoken.zxing.activity.CaptureActivity;
import com.shfengqu.aq.mobilecenter.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import unnamed.ActionSheetListener;
import unnamed.AppLogger;
import unnamed.BackClickListener;
import unnamed.DeleteMenuCreator;
import unnamed.FlagHolder;
import unnamed.ItemListAdapter;
import unnamed.MenuConfigurer;
import unnamed.MenuHolder;
import unnamed.MenuItemClickListener;
import unnamed.StringPair;
import unnamed.SwipeItemListener;
import unnamed.UserListAdapter;

/**
 * 多用户信息管理
 * 
 */
public class AccountActivity extends AbstractLoadedAct implements
		View.OnClickListener, AdapterView.OnItemClickListener, SwipeItemListener, BackClickListener,
		ActionSheetListener ,MenuItemClickListener{
	private SwipeMenuListView listView;
	private TitleView titleView;
	private ItemListAdapter accountAdapter;
	private UserAuthBusiness userAuthBusiness;
	/**
	 * Replaced by each queryAll and handed to the adapter, so list and sheet positions index it
	 * directly; elements are cast to User.
	 */
	List accounts;
	/**
	 * Handed to the list in initViews; clicks on the swipe-menu items it builds arrive at
	 * onMenuItemClick.
	 */
	MenuConfigurer menuCreator = new DeleteMenuCreator(this);
	/**
	 * Holds the last sheet shown, so the selection handlers can dismiss it after a successful
	 * change.
	 */
	ActionSheetFragment actionSheet;
	
	public static void start(Activity activity) {
		Intent i = new Intent(activity, AccountActivity.class);
		activity.startActivity(i);
	}

	@Override
	public void onSwipeStart(int position) {


	}

	/**
	 * This activity is set as listener, so sheet choices come back to onActionSheetItemSelected or
	 * onAccountDeleteSelected with the same itemPosition. isLogin is passed through unchanged.
	 */
	public void showAccountActionSheet(int itemPosition, String userName, String organizationName, boolean isLogin) {
		actionSheet = ActionSheetFragment.newInstance(AccountActivity.this,
				getSupportFragmentManager(), itemPosition, userName, organizationName, isLogin).setCancelable(true).setListener(
				AccountActivity.this).show();

	}

	@Override
	public void onActionSheetDismiss(ActionSheetFragment actionSheetFragment) {}
	
	/**
	 * The loading dialog is made non-cancelable so the user cannot back out mid-update.
	 * updateLoginedUser runs before updateUserLogin marks the chosen account. On failure a toast
	 * appears and the screen stays open.
	 */
	@Override
	public void onActionSheetItemSelected(
			ActionSheetFragment actionSheetFragment, int indexPosition) {
		showLoadingDialog(this);
		if(loadingDialog!=null){
			loadingDialog.setCancelable(false);
		}
		if(userAuthBusiness != null){
			userAuthBusiness.updateLoginedUser();
			AppLogger.debug(this.getClass(), "mList.get(i) = " + accounts.get(indexPosition).toString());
			boolean isUpdate= userAuthBusiness.updateUserLogin((User) accounts.get(indexPosition));
			AppLogger.debug(this.getClass(), "isUpdate = " + isUpdate);
			if(isUpdate){
				refreshAccountList();
				EventBus.getDefault().post(new StringPair());
				if(actionSheet!=null){
					actionSheet.dismiss();
				}
				// The activity finishes before the FlagHolder event is posted; dismissLoading below
				// still runs on this instance.
				finish();
				EventBus.getDefault().post(new FlagHolder(true));
			}else{
				Toast.makeText(AccountActivity.this,getResources().getString(R.string.change_current_account_failed), Toast.LENGTH_LONG).show();
			}	
			dismissLoading();
		}
	}
	
	/**
	 * Deletes the account at the swiped position and refreshes whatever the delete result. Unlike
	 * onAccountDeleteSelected, it never activates another account when the logged-in one is
	 * removed.
	 */
	@Override
	public boolean onMenuItemClick(int position, MenuHolder menu, int index) {
		if(accounts!=null&&accounts.size()>0){
			showLoadingDialog(this);
			if(loadingDialog!=null){
				loadingDialog.setCancelable(false);
			}
			if(userAuthBusiness != null){
				boolean isDelete= userAuthBusiness.delete(((User)accounts.get(position)).userId);
				AppLogger.debug(this.getClass(), "isDelete = " + isDelete);
				refreshAccountList();
				EventBus.getDefault().post(new StringPair());
				dismissLoading();
			}else{
				AppLogger.debug(this.getClass(), "mUserAuthBusiness is null !");
			}
		}

		return false;
	}

	
	@Override
	public void onSwipeEnd(int position) {
	}


	@Override
	public void onDataLoaded(EntityBase base) {

	}

	/**
	 * isLogin is read from the in-memory User still in accounts, because refreshAccountList has
	 * not yet replaced the list. So deleting the logged-in account hands login to
	 * activateLatestAccount.
	 */
	@Override
	public void onAccountDeleteSelected(
			ActionSheetFragment actionSheetFragment, int indexPosition) {
		if(accounts!=null&&accounts.size()>0){
			showLoadingDialog(this);
			if(loadingDialog!=null){
				loadingDialog.setCancelable(false);
			}
			if(userAuthBusiness != null){
				boolean isDelete= userAuthBusiness.delete(((User)accounts.get(indexPosition)).userId);
				if(((User)accounts.get(indexPosition)).isLogin){
					activateLatestAccount();
				}
				AppLogger.debug(this.getClass(), "isDelete = " + isDelete);
				refreshAccountList();
				EventBus.getDefault().post(new StringPair());
				if(actionSheet!=null){
					actionSheet.dismiss();
				}
				dismissLoading();
			}else{
				AppLogger.debug(this.getClass(), "mUserAuthBusiness is null !");
			}
		}
	}
	
	/**
	 * Reloads on each resume so the list matches the database after returning from other screens.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadAccounts();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		initViews();

	}
	
	/**
	 * The footer is added before setAdapter, which older ListView versions require. Its root
	 * view's id must be account_add_meitem for onClick to react.
	 */
	public void initViews() {

		titleView = (TitleView) findViewById(R.id.account_titleView);
		titleView.setOnBackListener(this);
		
		listView = (SwipeMenuListView) findViewById(R.id.account_listview);

		listView.setOnItemClickListener(this);
		listView.setDivider(getResources().getDrawable(R.color.applist_common_background));
		View footView = View.inflate(this, R.layout.layout_addaccount_item, null);
		footView.setOnClickListener(this);
		listView.addFooterView(footView);
		userAuthBusiness = new UserAuthBusiness(this);
		accountAdapter = new UserListAdapter(this);		
		listView.setAdapter(accountAdapter);
		listView.setOnMenuItemClickListener(this);
		listView.setMenuCreator(menuCreator);
	}
	

	/**
	 * Creates the business object and adapter if missing. A null or empty query result leaves the
	 * adapter's previous items in place.
	 */
	public void loadAccounts(){
		showLoading();
		if(userAuthBusiness == null){
			userAuthBusiness = new UserAuthBusiness(this);
		}
		if(accountAdapter == null){
			accountAdapter = new UserListAdapter(this);	
		}
		accounts = userAuthBusiness.queryAll();
		if(accounts!=null&&accounts.size()>0){
			accountAdapter.setItems(accounts, false);
			AppLogger.debug(this.getClass(), accounts.toString());
		}
		dismissLoading();
	}
	
	/**
	 * Unlike loadAccounts, passes even an empty result to the adapter and calls
	 * notifyDataSetChanged.
	 */
	public void refreshAccountList(){
		if(userAuthBusiness != null){
			accounts = userAuthBusiness.queryAll();
			accountAdapter.setItems(accounts, false);
			accountAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Picks the account with the largest activationTime. Because the test is >=, ties go to the
	 * later entry: times 100, 200, 200 select the third. Starting from 0 means negative times are
	 * never chosen. With no candidate, updateLoginedUser still runs but no account is marked.
	 */
	public void activateLatestAccount(){
		List<User> accounts = new UserAuthBusiness(this).queryAll();
		long currentActivationTime = 0;
		User maxActivationTimeUser = null;
		for(User entity:accounts){
			if(entity.activationTime>=currentActivationTime){
				currentActivationTime = entity.activationTime;
				maxActivationTimeUser = entity;
			}
		}
		
		userAuthBusiness.updateLoginedUser();
		if(maxActivationTimeUser!=null){
			boolean isUpdate= userAuthBusiness.updateUserLogin(maxActivationTimeUser);
			AppLogger.debug(this.getClass(), "isUpdate = " + isUpdate);
			if(isUpdate){
				finish();
				EventBus.getDefault().post(new FlagHolder(true));
			}else{
				Toast.makeText(AccountActivity.this,getResources().getString(R.string.change_current_account_failed), Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onBackClick(View backView) {
		closeActivity();
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.account_add_meitem:
			CaptureActivity.start(this);
			break;

		default:
			break;
		}

	}

	/**
	 * The entity's isLogin decides the flag the sheet receives.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if(accounts!=null&&accounts.size()>0){

			User entity = (User) accounts.get(position);
			if(entity!=null&& !entity.isLogin){
				showAccountActionSheet(position,entity.realName,entity.organization,false);
			}else{
				showAccountActionSheet(position,entity.realName,entity.organization,true);
			}

		}
	}

}
