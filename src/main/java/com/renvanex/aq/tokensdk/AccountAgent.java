/*
 * Validates otpauth URIs for time-based accounts and pulls out the username, secret and optional
 * issuer. fastCheck is a cheap static pre-filter that looks only at the scheme and whether an
 * authority exists. parse runs the full check in a fixed order and returns the code of the first
 * step that fails. A secret passes only if the native TokenProvider.checkSecret accepts it, so
 * parse depends on the library that TokenProvider loads when the class is first used.
 */
package com.renvanex.aq.tokensdk;

import android.net.Uri;
import android.util.Log;

public class AccountAgent {
	/**
	 * 全局参数。
	 */
	private static final String AUTH_SCHEME = "otpauth";
	private static final String AUTH_TYPE = "totp";

	private static final String AUTH_PARAM_SECRET = "secret";
	private static final String AUTH_PARAM_ISSUER = "issuer";

	private static final String CLASS_TAG = "AccountAgent";
	
	/**
	 * 新用户数据。
	 */
	public static class AccountData {
		public String username;
		public String secret;
		public String issuer;
	}

	/**
	 * 数据校验结果。
	 */
	public static final int RESULT_OK = 0;
	public static final int RESULT_INVALID_SCHEME = -1;
	public static final int RESULT_INVALID_TYPE = -2;
	public static final int RESULT_MISSING_USERNAME = -3;
	public static final int RESULT_MISSING_SECRET = -4;
	public static final int RESULT_INVAILD_SECRET = -5;

	/*
	 * 快速检查Scheme是否正确。
	 */
	public static boolean fastCheck(Uri uri) {
		/** 检查匹配的身份验证方案 **/
		String authScheme = uri.getScheme();
		// Unlike parse, this compares the scheme case-sensitively, so OTPAUTH fails fastCheck but
		// passes parse's scheme step.
		if (!AUTH_SCHEME.equals(authScheme)) {
			return false;
		}
		// The authority's value is not checked here; any non-null authority, such as hotp, passes.
		return uri.getAuthority() != null;
	}

	/**
	 * 分析给定的Uri，并相应填充相关数据.
	 * 
	 * @param uri
	 *            待分析的Uri
	 * @param data
	 *            已填充相关数据处理后进行保存.
	 * @return 如果Uri格式和数据均无问题，则返回RESULT_OK；否则返回其他错误码。
	 */
	public int parse(Uri uri, AccountData data) {
		/* 检查并匹配身份验证类型。 */
		String authScheme = uri.getScheme();
		if (authScheme != null) {
			// Lowercased so the scheme may be in any case; the authority is compared as is, so
			// TOTP is rejected.
			authScheme = authScheme.toLowerCase();
		}
		String authType = uri.getAuthority();
		String accPath = uri.getPath();

		if (!AUTH_SCHEME.equals(authScheme)) {
			Log.e(CLASS_TAG, "Invalid or missing scheme");
			return RESULT_INVALID_SCHEME;
		}

		if (!AUTH_TYPE.equals(authType)) {
			Log.e(CLASS_TAG, "Invalid or missing authority");
			return RESULT_INVALID_TYPE;
		}

		/* 在路径中获取用户名。 */
		String username = extractUsernameInPath(accPath);
		if (username == null) {
			Log.e(CLASS_TAG, "Missing username");
			return RESULT_MISSING_USERNAME;
		}

		String secretKey = null;

		/* 获得secret. */
		secretKey = uri.getQueryParameter(AUTH_PARAM_SECRET);
		// An empty secret value is treated the same as an absent one.
		if (secretKey == null || secretKey.length() == 0) {
			Log.e(CLASS_TAG, "Missing secret");
			return RESULT_MISSING_SECRET;
		}

		/* 检查secret. */
		if (!TokenProvider.checkSecret(secretKey)) {
			Log.e(CLASS_TAG, "Invalid secret");
			return RESULT_INVAILD_SECRET;
		}

		/* 获得发行方. */
		String issuer = uri.getQueryParameter(AUTH_PARAM_ISSUER);
		// An absent or empty issuer is only logged; parse still succeeds and stores null or the
		// empty string in data.issuer.
		if (issuer == null || issuer.length() == 0) {
			Log.e(CLASS_TAG, "Missing issuer");
			// Nothing to do here. This parameter is optional.
			// 此参数是可选在这里不需要执行任何操作。
		}

		/* 填写相关信息. */
		if (data != null) {
			data.username = username;
			data.secret = secretKey;
			data.issuer = issuer;
		}

		return RESULT_OK;
	}

	/**
	 * Returns everything after the leading slash, trimmed, including any further slashes: "/ bob "
	 * gives "bob", while "/" or "/  " gives null.
	 */
	private static String extractUsernameInPath(String path) {
		if (path == null || !path.startsWith("/")) {
			return null;
		}
		String username = path.substring(1).trim();
		return username.length() == 0 ? null : username;
	}

}
