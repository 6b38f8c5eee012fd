package com.renvanex.androidtoken.ui.fragment.base;

import android.support.v4.app.Fragment;

import com.renvanex.androidtoken.dispatch.HttpRequestEntity;

import unnamed.ResponseHandlerProvider;

/**
 * Base of the app's fragments; each subclass supplies the handler for its HTTP responses.
 */
public abstract class BaseFragment extends Fragment implements ResponseHandlerProvider {
	private HttpRequestEntity requestEntity;

	public HttpRequestEntity getRequestEntity() {
		return requestEntity;
	}

	/**
	 * 设置请求参数
	 */
	public void setRequestEntity(HttpRequestEntity requestEntity) {
		this.requestEntity = requestEntity;
	}
}
