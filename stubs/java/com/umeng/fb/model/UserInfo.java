package com.umeng.fb.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the Umeng feedback SDK's UserInfo (the vendor SDK is not available): the contact and
 * remark maps sent with feedback, as JSON {"contact": {...}, "remark": {...}}.
 */
public class UserInfo {
	private Map<String, String> contact = new HashMap<String, String>();
	private Map<String, String> remark = new HashMap<String, String>();

	public UserInfo() {
	}

	public UserInfo(JSONObject json) throws JSONException {
		contact = map(json.getJSONObject("contact"));
		remark = map(json.getJSONObject("remark"));
	}

	public void setContact(Map<String, String> contact) {
		this.contact = contact;
	}

	public void setRemark(Map<String, String> remark) {
		this.remark = remark;
	}

	public JSONObject toJson() throws JSONException {
		return new JSONObject().put("contact", new JSONObject(contact)).put("remark", new JSONObject(remark));
	}

	private static Map<String, String> map(JSONObject json) throws JSONException {
		Map<String, String> map = new HashMap<String, String>();
		for (Iterator<String> keys = json.keys(); keys.hasNext();) {
			String key = keys.next();
			map.put(key, json.getString(key));
		}
		return map;
	}
}
