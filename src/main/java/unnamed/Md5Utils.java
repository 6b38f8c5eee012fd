/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or null when the MD5
 * algorithm is unavailable.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
	public static String md5(String data) {
		MessageDigest md5;
		String str = null;
		try {
			md5 = MessageDigest.getInstance("MD5");

			// getBytes uses the platform's default charset, so non-ASCII text hashes according to
			// that charset.
			md5.update(data.getBytes());
			byte[] byteArray = md5.digest();
			StringBuffer md5StrBuff = new StringBuffer("");
			for (int i = 0; i < byteArray.length; i++) {
				int tempInt = byteArray[i];
				// Maps the signed byte to 0..255; for example -1 becomes 255, which is written as
				// "ff".
				if (tempInt < 0) {
					tempInt += 256;
				}
				// Values below 16 get a leading zero, e.g. 10 gives "0a", so each byte yields
				// exactly two characters.
				if (tempInt < 16) {
					md5StrBuff.append("0");
				}
				md5StrBuff.append(Integer.toHexString(tempInt));
			}
		str = md5StrBuff.toString();
			
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
    	
    	return str;
	}
}
