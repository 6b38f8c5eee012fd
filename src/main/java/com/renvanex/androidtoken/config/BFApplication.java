/*
 * Initializes the image loader with default settings when the application starts. It also keeps a
 * static list of registered activities, so that exitApp can finish every one of them in a single
 * call and then empty the list.
 */
package com.renvanex.androidtoken.config;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.LinkedList;
import java.util.List;

public class BFApplication extends Application {
	private static List<Activity> activities = new LinkedList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * 关闭所有已加入的Activity
	 */
	public static void exitApp() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
