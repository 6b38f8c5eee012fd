/*
 * Holds one HTTP request description at a time and sends it through a single shared async HTTP
 * client, choosing GET or POST from the entity's tag. Subclasses supply the response handler and a
 * result-type ordinal. onCreate enables analytics debug mode, registers the activity with the
 * application and binds a data service for the stored request's response type. The activity also
 * owns the loading dialog, keeping at most one dialog referenced, and offers empty hooks for the
 * no-network and load-error cases.
 */
package com.renvanex.androidtoken.ui.activity.base;

import android.app.Dialog;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.renvanex.androidtoken.api.ApiManager;
import com.renvanex.androidtoken.config.BFApplication;
import com.renvanex.androidtoken.dispatch.HttpRequestEntity;
import com.renvanex.androidtoken.service.DataBaseGetIntentServiceHandler;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.umeng.analytics.MobclickAgent;

import unnamed.AppLogger;
import unnamed.DataCallback;
import unnamed.DataServiceConnection;
import unnamed.LoadingDialogs;
import unnamed.ResponseHandlerProvider;

public abstract class BaseActivity extends FragmentActivity implements DataCallback,
	ResponseHandlerProvider {
	private HttpRequestEntity requestEntity;
	private AsyncHttpClient httpClient = new AsyncHttpClient();
	
	public Dialog loadingDialog = null;
	
	public DataBaseGetIntentServiceHandler dataService = null;

	ServiceConnection serviceConnection = new DataServiceConnection(this);
		
	
	public BaseActivity() {}
	
	public abstract int getResultType();
	
	/**
	 * Binding happens only if a request entity is already set when onCreate runs, so subclasses
	 * must set it before calling super.onCreate.
	 */
	private void bindDataService() {
		if (null != getRequestEntity()) {
			DataBaseGetIntentServiceHandler.bindForQuery(this,
					serviceConnection, getRequestEntity().responseType, getResultType());
		}else {
			AppLogger.debug(getClass(), "getHttpRequestEntity() is NULL");
		}
	}

	
	public void executeRequest() {
		if (null != getRequestEntity()) {
			AppLogger.debug(getClass(), "请求参数 :" + getRequestEntity().params);
			AppLogger.debug(getClass(), "URL : " + getRequestEntity().url.toString());
			// Tags other than POST and GET send nothing; a POST without params uses the overload
			// that takes no context.
			switch (getRequestEntity().tag)  {
				case ApiManager.POST:
					if (null != getRequestEntity().params) {
					doPostWithParams(getHttpClient(), getRequestEntity().url, getRequestEntity().params,
							getResponseHandler());
					}else {
						doPost(getHttpClient(), getRequestEntity().url,
								getResponseHandler());
					}
					break;
				case ApiManager.GET:
					doGet(getHttpClient(), getRequestEntity().url,
							getRequestEntity().params, getResponseHandler());
					break;
			}
		}else {
			AppLogger.debug(getClass(), "HttpRequestEntity 为NULL！！");
		}
		
	}

	/**
	 * Hook for subclasses; the base answer of false makes callers treat cached data as absent.
	 */
	public boolean isCacheAvailable() {
		return false;
	}
	
	/**
	 * 提交一个Http请求
	 */
	public void submitRequest(HttpRequestEntity entity) {
		setRequestEntity(entity);
		executeRequest();
	}
	
	/**
	 * 执行Get请求
	 */
	public final void doGet(AsyncHttpClient client, String url,
			RequestParams params,
			ResponseHandlerInterface responseHandlerInterface) {
		// Passing this activity as context groups the request under it, which the library's
		// context-based cancel calls rely on.
		client.get(this, url, params, responseHandlerInterface);
	}
	
	/**
	 * 执行Post请求
	 */
	public final void doPost(AsyncHttpClient client, String url,
			ResponseHandlerInterface responseHandlerInterface) {
		client.post(url, responseHandlerInterface);
	}
	
	/**
	 * 执行带参数的Post请求
	 */
	public final void doPostWithParams(AsyncHttpClient client, String url,
			RequestParams params,
			ResponseHandlerInterface responseHandlerInterface) {
		client.post(this, url, params, responseHandlerInterface);
	}
	
	


	public HttpRequestEntity getRequestEntity() {
		return requestEntity;
	}
	
	/**
	 * 设置请求参数
	 */
	public void setRequestEntity(HttpRequestEntity requestEntity) {
		this.requestEntity = requestEntity;
	}
	
	/**
	 * 得到异步客户端
	 */
	public AsyncHttpClient getHttpClient() {
		return httpClient;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.setDebugMode(true);
		BFApplication.addActivity(this);
		bindDataService();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// dataService is never assigned in this class, so unbinding happens only once something
		// else has set it; unbinding a connection that is not bound throws.
		if (null != dataService) {
			unbindService(serviceConnection);
		}
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// 友盟
        MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//友盟
        MobclickAgent.onResume(this);
	}
	
	/**
	 * Subclasses return false to suppress both loading-dialog methods.
	 */
	public boolean shouldShowLoading() {
		return true;
	}
	
	public void showLoading() {
		if (!shouldShowLoading()) return;
		// Any dialog already showing is dismissed first, so its reference is not lost while it is
		// still on screen.
		dismissLoading();
		loadingDialog = LoadingDialogs.createLoadingDialog(this, "正在加载中......");
		loadingDialog.show();
	}
	
	/**
	 * 显示对话框
	 */
	public void showLoadingDialog(Context context) {
		if (!shouldShowLoading()) return;
		dismissLoading();
		loadingDialog = LoadingDialogs.createLoadingDialog(context, "正在加载中......");
		loadingDialog.show();
	}
	
	/**
	 * 隐藏对话框
	 */
	public void dismissLoading() {
		if (null != loadingDialog && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	public void closeActivity() {
		finish();
	}

	
	/**
	 * 网络失去连接时候调用此方法
	 */
	public  void onNoNetwork() {
		
	}
	/**
	 * 数据加载失败时调用此方法
	 */
	public  void onLoadError() {
		
	}
}
