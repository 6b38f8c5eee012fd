/*
 * Builds request descriptions for the server's MobileKey endpoints without sending anything. Each
 * factory method fills a request object, flattens its public fields into form parameters through
 * toParams, and wraps them with the URL, the POST or GET code and the expected response class in
 * an HttpRequestEntity. The calls form a chain: the BasicAuth returned by the basicAuth request
 * feeds bindTokenAuth. The app list request also adds paging values after flattening.
 */
package com.renvanex.androidtoken.api;

import com.renvanex.androidtoken.dispatch.HttpRequestEntity;
import com.renvanex.androidtoken.domain.AppInfo;
import com.renvanex.androidtoken.domain.BasicAuth;
import com.renvanex.androidtoken.domain.Empty;
import com.renvanex.androidtoken.domain.User;
import com.renvanex.androidtoken.requestentity.BaseRequest;
import com.renvanex.androidtoken.requestentity.BasicAuthRequest;
import com.renvanex.androidtoken.requestentity.BindMobileDeviceRequest;
import com.renvanex.androidtoken.requestentity.GetAppListRequest;
import com.renvanex.androidtoken.requestentity.TokenAuthRequest;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Field;

import unnamed.Md5Utils;

public class ApiManager {
	public static final int DEFAULT_PAGE_NUM = 1;
	private static final int DEFAULT_PAGE_SIZE = 10;
	public static final int POST = 0;
	public static final int GET = 1;

	/**
	 * 用户名密码认证，密码以MD5发送
	 */
	public static HttpRequestEntity bindBasicAuth(String username, String domain, String password) {
		// The password passes through Md5Utils.md5 before it enters the request object.
		BasicAuthRequest request = new BasicAuthRequest(domain, username, Md5Utils.md5(password), null);
		return new HttpRequestEntity(url("basicAuth"), POST, BasicAuth.class, toParams(request));
	}

	/**
	 * 短信验证码认证
	 */
	public static HttpRequestEntity bindTokenAuth(BasicAuth basicAuth, String username, String authcode) {
		// The sid and authtype come from the BasicAuth parsed out of the basicAuth response, so
		// this step needs a finished bindBasicAuth result.
		TokenAuthRequest request = new TokenAuthRequest(basicAuth.sid, username, basicAuth.authtype, authcode);
		return new HttpRequestEntity(url("tokenAuth"), POST, User.class, toParams(request));
	}

	/**
	 * 绑定设备
	 */
	public static HttpRequestEntity bindMobileDevice(String sid, String username, String serialnumber, String token) {
		BindMobileDeviceRequest request = new BindMobileDeviceRequest(sid, username, serialnumber, token);
		return new HttpRequestEntity(url("bindMobileDevice"), POST, Empty.class, toParams(request));
	}

	/**
	 * 应用列表，第pagenum页
	 */
	public static HttpRequestEntity getAppListInfo(int pagenum) {
		RequestParams params = toParams(new GetAppListRequest());
		// Example: pagenum 2 sends pagenum=2 together with pagesize=10.
		params.put("pagenum", String.valueOf(pagenum));
		params.put("pagesize", String.valueOf(DEFAULT_PAGE_SIZE));
		return new HttpRequestEntity(url("appList"), GET, AppInfo.class, params);
	}

	private static String url(String path) {
		return ApiConfig.getHostName() + "/MobileKey/" + path;
	}

	/**
	 * 请求实体的public字段作为表单参数，null值不发送
	 */
	private static RequestParams toParams(BaseRequest request) {
		RequestParams params = new RequestParams();
		// getFields returns only public fields, including public ones declared on superclasses
		// such as BaseRequest; non-public fields are never sent.
		for (Field field : request.getClass().getFields()) {
			try {
				Object value = field.get(request);
				if (value != null) {
					params.put(field.getName(), value.toString());
				}
			} catch (IllegalAccessException e) {
				// A field that cannot be read is printed and left out, and the loop continues with
				// the remaining fields.
				e.printStackTrace();
			}
		}
		return params;
	}
}
