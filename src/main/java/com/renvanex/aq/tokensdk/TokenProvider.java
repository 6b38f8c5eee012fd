package com.renvanex.aq.tokensdk;

/**
 * Every method here is implemented in the native TokenCore library.
 */
public class TokenProvider {

	/* 默认secret（密钥）长度。 */
	public static final int DEFAULT_SECRET_LENGTH = 16;

	/* 创建一帐户。 */
	public native long createAccount(String user, String secret);

	/* 通过ID检查帐户是否存在。 */
	public native boolean lookupAccount(long accountId);

	/* 根据ID获取的用户标志符。 */
	public native String getUsername(long accountId);

	/* 根据ID获取秘钥。 */
	public native String getSecretKey(long accountId);

	/* 移除帐户 */
	public native void removeAccount(long accountId);

	/* 清除所有帐户。 */
	public native void clearAccounts();

	/* 得到启用系列号。 */
	public native String getSerialNumber(long accountID);

	/*
	 * 用当前时间获得密码。
	 * 
	 * @params accountID
	 * 
	 * @params counter (e.g. time count, HOTP counter).
	 */
	public native String getPasscode(long accountID, long counter);

	/* 获取token模块的版本。 */
	public static native String getVersion();

	/*
	 * 创建长度随机的secret。
	 * 
	 * @params length
	 */
	public static native String createSecret(int length);

	/*
	 * 检查密钥的有效性。
	 * 
	 * @params secret
	 */
	public static native boolean checkSecret(String secret);

	/* 载入token的核心。 */
	static {
		// Runs once, on first use of the class. If the library is missing, UnsatisfiedLinkError is
		// thrown and no method here can be used.
		System.loadLibrary("TokenCore");
	}

}
