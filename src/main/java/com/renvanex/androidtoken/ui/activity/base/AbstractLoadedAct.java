/*
 * Adapts the base activity to requests that return a single entity. It creates a one-entity
 * response handler before the base setup runs and reports the single-entity result-type ordinal.
 * Each non-null loaded entity is forwarded to the onDataLoaded hook, which subclasses override.
 */
package com.renvanex.androidtoken.ui.activity.base;

import android.os.Bundle;

import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.enums.ResultType;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.List;

import unnamed.ActivityResponseHandler;
import unnamed.AppLogger;
import unnamed.ApiResponseHandler;
import unnamed.NetworkUtil;

public abstract class AbstractLoadedAct extends BaseActivity{
	
	private ApiResponseHandler responseHandler;
	
	
	public AbstractLoadedAct() {
		super();
	}

	@Override
	public ResponseHandlerInterface getResponseHandler() {
		return responseHandler;
	}
	
	@Override
	public void onEntityLoaded(EntityBase entity) {
		if (null != entity) {
			onDataLoaded(entity);
		}
	}

	public void onRequestFailed(String msg) {
		dismissLoading();
	}
	
	@Override
	public void onListLoaded(List entityList) {
		
	}



	public void onBindSuccess() {
		
	}
	
	/**
	 * With network available, the request is re-sent only when a subclass overrides
	 * isCacheAvailable to return true, since the base version returns false; offline, only
	 * onNoNetwork runs.
	 */
	@Override
	public void onFailed() {
		AppLogger.debug(getClass(), "Cache Data is Null");
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (isCacheAvailable()) {
				executeRequest();
			}
		}else {
			onNoNetwork();
		}
		
	}
	
	public void onDataLoaded(EntityBase entity) {
		
	}




	public void initResponseHandler() {
		if (null == responseHandler) {
			responseHandler = new ActivityResponseHandler(this);
		}
	}

	@Override
	public int getResultType() {
		return ResultType.ENTITYBASE.ordinal();
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The handler is created before super.onCreate so it already exists when the base setup
		// binds the data service.
		initResponseHandler();
		super.onCreate(savedInstanceState);
	}


}
