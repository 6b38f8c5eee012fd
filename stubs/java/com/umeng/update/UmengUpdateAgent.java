package com.umeng.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Stand-in for the Umeng update SDK's UmengUpdateAgent (the vendor SDK is not available). It asks
 * the update server stand-in at the system property "umeng.host" (default http://localhost:8090):
 * GET /update/latest names the newest version, compared with the installed versionCode; GET {path}
 * gives its file. Checks and downloads run on a thread and answer on the main looper. The agent has
 * no dialog or notification of its own: the only-Wi-Fi, popup and notification settings do nothing.
 */
public class UmengUpdateAgent {
	private static final int TIMEOUT = 5000;
	private static UmengUpdateListener updateListener;
	private static UmengDownloadListener downloadListener;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setRichNotification(boolean rich) {
	}

	/** The listener set when an answer arrives receives it. */
	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setDownloadListener(UmengDownloadListener listener) {
		downloadListener = listener;
	}

	public static void update(Context context) {
		check(context);
	}

	public static void forceUpdate(Context context) {
		check(context);
	}

	/** Answers 0 (newer, with its UpdateResponse), 1 (none) or 3 (timeout, server unreachable or a bad answer). */
	private static void check(Context context) {
		String url = host() + "/update/latest";
		new Thread(() -> {
			int status = 3;
			UpdateResponse response = null;
			try {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				copy(open(url), body, 0, null);
				JSONObject json = new JSONObject(body.toString("UTF-8"));
				int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
				status = json.getInt("version_code") > installed ? 0 : 1;
				response = status == 0 ? new UpdateResponse(json) : null;
			} catch (Exception e) {
				// timeout, server unreachable or a bad answer: status stays 3
			}
			int result = status;
			UpdateResponse info = response;
			new Handler(Looper.getMainLooper()).post(() -> {
				if (updateListener != null)
					updateListener.onUpdateReturned(result, info);
			});
		}).start();
	}

	/** Downloads {umeng.host}{path} to the file that downloadedFile looks for, reporting progress 0-100. */
	public static void startDownload(Context context, UpdateResponse response) {
		String url = host() + response.path;
		File file = updateFile(context, response);
		Handler main = new Handler(Looper.getMainLooper());
		main.post(() -> {
			if (downloadListener != null)
				downloadListener.OnDownloadStart();
		});
		new Thread(() -> {
			boolean done = false;
			try {
				copy(open(url), new FileOutputStream(file), Long.parseLong(response.target_size), main);
				done = downloadedFile(context, response) != null;
			} catch (Exception e) {
				// not downloaded: result 0
			}
			int result = done ? 1 : 0;
			String path = done ? file.getPath() : null;
			main.post(() -> {
				if (downloadListener != null)
					downloadListener.OnDownloadEnd(result, path);
			});
		}).start();
	}

	/** The downloaded file of this response when it is complete (its size and MD5 match), else null. */
	public static File downloadedFile(Context context, UpdateResponse response) {
		File file = updateFile(context, response);
		if (!file.isFile() || file.length() != Long.parseLong(response.target_size))
			return null;
		try (InputStream in = new FileInputStream(file)) {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				md5.update(buffer, 0, n);
			StringBuilder hex = new StringBuilder();
			for (byte b : md5.digest())
				hex.append(String.format("%02x", b));
			return hex.toString().equalsIgnoreCase(response.new_md5) ? file : null;
		} catch (Exception e) {
			return null;
		}
	}

	public static void startInstall(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static String host() {
		return System.getProperty("umeng.host", "http://localhost:8090");
	}

	private static File updateFile(Context context, UpdateResponse response) {
		File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getFilesDir();
		return new File(dir, "update_" + response.new_md5 + ".apk");
	}

	private static InputStream open(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		return connection.getInputStream();
	}

	/** Copies in to out and closes both; with a handler, posts the percentage of total each time it grows. */
	private static void copy(InputStream in, OutputStream out, long total, Handler progress) throws Exception {
		try (InputStream from = in; OutputStream to = out) {
			byte[] buffer = new byte[8192];
			long count = 0;
			int shown = -1;
			for (int n; (n = from.read(buffer)) > 0;) {
				to.write(buffer, 0, n);
				count += n;
				int percent = progress != null ? (int) (count * 100 / total) : shown;
				if (percent != shown) {
					shown = percent;
					progress.post(() -> {
						if (downloadListener != null)
							downloadListener.OnDownloadUpdate(percent);
					});
				}
			}
		}
	}
}
