/*
 * Empty common parent type for the request body classes.
 */
package com.renvanex.androidtoken.requestentity;

public class BaseRequest {

}
