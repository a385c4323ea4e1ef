/*
 * Fetches the ad and module switches with one GET request and stores them in Common's static
 * AD_FLAG and MODULE_FLAG. The request carries the app, platform and store ids as query
 * parameters, and the JSON reply must hold both keys as integers. Failures surface as exceptions
 * to the caller of login().
 */
package com.jalnedex;

import android.util.Log;

import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class PlatformLoginUtil {
	private static final String TAG = "PlatformLoginUtil";

	private static PlatformLoginUtil loginUtil;

	/**
	 * Lazily creates the one shared instance; the object holds no state of its own, since login()
	 * writes its results into Common.
	 */
	public static PlatformLoginUtil getInstance(){
		if(null == loginUtil)
			loginUtil = new PlatformLoginUtil();
		return loginUtil;
	}

	//登录，并保存服务端的广告开关与模块开关;
	public void login() throws Exception {
		// Common.getLoginAddr() picks the address; the tests show release mode (RUN_MODE 1) using
		// HTTPS and RUN_MODE 0 plain HTTP.
		String url = Common.getLoginAddr() + "?app_id=" + Common.APP_ID
				+ "&platform_id=" + Common.PLAFORM_ID + "&store_type=" + Common.STORE_TYPE;
		Log.d(TAG, "login " + url);
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			int code = conn.getResponseCode();
			// Any status other than 200 becomes an IOException, and the flags keep their previous
			// values.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("login failed, status=" + code);
			}
			try (Scanner scanner = new Scanner(conn.getInputStream(), "UTF-8")) {
				// The \\A delimiter matches only at the start of input, so next() returns the
				// whole body as one token; a missing key makes getInt throw, after AD_FLAG may
				// already be set.
				JSONObject json = new JSONObject(scanner.useDelimiter("\\A").next());
				Common.AD_FLAG = json.getInt("ad_flag");
				Common.MODULE_FLAG = json.getInt("module_flag");
			}
			Log.i(TAG, "login ok, ad_flag=" + Common.AD_FLAG + ", module_flag=" + Common.MODULE_FLAG);
		} finally {
			// Runs on success and on every failure, so the connection is released either way.
			conn.disconnect();
		}
	}
}
