/*
 * Request body for basic authentication, with public domain, username, password and mobile number
 * fields. Each field is set straight from the constructor argument in the same position.
 */
package com.renvanex.androidtoken.requestentity;

public class BasicAuthRequest extends  BaseRequest{
	
	//服务器分配的唯一标识
	public String domain;
	//用户名
	public String username;
	//用户密码
	public String password;
	//用户手机号
	public String mobileno;
	
	   public BasicAuthRequest(String domain, String username,
		        String password, String mobileno) {
		 
		    this.domain = domain;
		    this.username=username;
		    this.password=password;
		    this.mobileno=mobileno;
	
		   }

}
