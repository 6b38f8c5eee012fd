/*
 * Request body for binding a device: sid, username, hardware serial number and token. All are
 * assigned as passed, with no checks or defaults.
 */
package com.renvanex.androidtoken.requestentity;

public class BindMobileDeviceRequest extends BaseRequest{
	
	//服务器分配的唯一标识
	public String sid;
	//用户名
	public String username;
	//硬件的序列号
	public String serialnumber;
	//令牌信息
	public String token;
	
	   public BindMobileDeviceRequest(String sid, String username,
		        String serialnumber, String token) {
		 
		    this.sid = sid;
		    this.username=username;
		    this.serialnumber=serialnumber;
		    this.token=token;

		   }

}
