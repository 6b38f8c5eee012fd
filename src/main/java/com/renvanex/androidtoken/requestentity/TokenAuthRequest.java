/*
 * Request body for token authentication: sid, username, auth type and auth code, copied from the
 * constructor in that order without validation.
 */
package com.renvanex.androidtoken.requestentity;

public class TokenAuthRequest extends  BaseRequest{
	
	//服务器分配的唯一标识
	public String sid;
	//用户名
	public String username;
    //认证类型
	public String authtype;
	//用户密码
	public String authcode;	
	
	   public TokenAuthRequest(String sid, String username,
		        String authtype, String authcode) {
		 
		    this.sid = sid;
		    this.username=username;
		    this.authtype=authtype;
		    this.authcode=authcode;
		 
	
		   }

}
