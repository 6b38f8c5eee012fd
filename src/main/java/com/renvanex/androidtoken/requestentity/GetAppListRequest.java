/*
 * Request type with no fields; only its class tells it apart.
 */
package com.renvanex.androidtoken.requestentity;

public class GetAppListRequest extends  BaseRequest{

}
