/*
 * Holds one HTTP request's settings: the target url, an int tag, the class the response should map
 * to and the request parameters. It also holds a page number that starts at
 * ApiManager.DEFAULT_PAGE_NUM and can be changed later.
 */
package com.renvanex.androidtoken.dispatch;

import android.os.Parcel;

import com.renvanex.androidtoken.api.ApiManager;
import com.renvanex.androidtoken.domain.EntityBaseInterface;
import com.loopj.android.http.RequestParams;

public class HttpRequestEntity  implements EntityBaseInterface {

    public String url;

    public int tag;

    public RequestParams params;
    
    public Class responseType;
    
    private boolean cancelled = false;

    //当前页码
    private int pageNum = ApiManager.DEFAULT_PAGE_NUM;


	public HttpRequestEntity(String url, int tag, Class responseType,RequestParams params) {
		 
		this.url = url;
       
		this.tag = tag;

		this.params = params;
		
		this.responseType = responseType;

		
	}

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Stores any value as given, with no range check.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
   	public int describeContents() {
   		return 0;
   	}

   	@Override
   	public void writeToParcel(Parcel dest, int flags) {
   		
   	}

}
