/*
 * Returns the server base URL from the api.host system property, falling back to a local address.
 */
package com.renvanex.androidtoken.api;

public class ApiConfig {
	public static final boolean LOG_DEBUG = true;

	/**
	 * 服务器地址，取自系统属性 api.host
	 */
	public static String getHostName() {
		return System.getProperty("api.host", "http://localhost:8090");
	}
}
