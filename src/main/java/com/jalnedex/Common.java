/*
 * Holds the app's ad IDs, server addresses, run mode and feature flags as static fields. Getters
 * choose the test or release address by run mode, and ad and module flags fall back to defaults
 * while unset.
 */
package com.jalnedex;

public class Common {
	//针对不同广告，配置调整不同的参数;
	public static final String PLATFORM_AD_ID = "YOUR_GDT_APP_ID";//平台广告ID
	public static String BANNER_ID="YOUR_BANNER_POS_ID";//Banner广告ID
	public static String INTERSTITIAL_ID="YOUR_INTERSTITIAL_POS_ID";//插屏广告ID;
	public static String SPLASH_ID ="YOUR_SPLASH_POS_ID";//开屏广告;
	public static final String SPLASH_AD_DESC = "休闲游戏首选";
	
	//服务端地址配置;
	private static final String LOGIN_ADDRESS_TEST = "http://test.backend.example/api/get_tp_user_info";
	private static final String LOGIN_ADDRESS_RELEASE = "https://game.backend.example/api/get_tp_user_info";
	private static final String NOTICE_ADDRESS_TEST = "http://test.backend.example/api/get_notice";
	private static final String NOTICE_ADDRESS_RELEASE = "https://game.backend.example/api/get_notice";
	private static final String EXCEPTION_HANDLE_ADDRESS_TEST = "http://test.backend.example/api/event";
	private static final String EXCEPTION_HANDLE_ADDRESS_RELEASE = "https://game.backend.example/api/event";
	private static final String PAY_CALLBACK_ADDRESS_TEST = "http://test.backend.example/api/pay_tp_cb";
	private static final String PAY_CALLBACK_ADDRESS_RELEASE = "https://game.backend.example/api/pay_tp_cb";
	/**
	 * Each address array holds the test entry at index 0 and the release entry at index 1.
	 * getCodeMode() indexes them directly, so RUN_MODE must be 0 or 1, or the lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String LOGIN_ADDR[] = {LOGIN_ADDRESS_TEST, LOGIN_ADDRESS_RELEASE};
	private static final String NOTICE_ADDR[] = {NOTICE_ADDRESS_TEST, NOTICE_ADDRESS_RELEASE};
	private static final String EXCEPTION_ADDR[] = {EXCEPTION_HANDLE_ADDRESS_TEST, EXCEPTION_HANDLE_ADDRESS_RELEASE};
	private static final String CALLBACK_ADDR[] = {PAY_CALLBACK_ADDRESS_TEST, PAY_CALLBACK_ADDRESS_RELEASE};
	
	//系统应用ID（平台）;
	public static int APP_ID = 96;
	public static int PLAFORM_ID = 10;
	public static int STORE_TYPE = 2;
	
	//退出框类型;
	public static int EXIT_TYPE = 1;
	
	//广告开关[1-开；0-关];以及是否存在模块开关；
	public static int DEFAULT_AD_FLAG = 1;
	public static int DEFAULT_MODULE_FLAG = 1;
	/**
	 * -1 marks a flag as not assigned. Any negative value makes the getters use the matching
	 * DEFAULT_ value.
	 */
	public static int AD_FLAG = -1;
	public static int MODULE_FLAG = -1;
	/**
	 * Shared mutable text, written and read only through the setter and getter below.
	 */
	public static String textException = "";
	
	//代码运行模式;
	public static int RUN_MODE = 1;//1为生产模式; 0为测试模式;
	public static int DEBUG_MODE = 0;
	
	public static int getCodeMode() {
		return RUN_MODE;
	}

	public static int getDebugMode() {
		return DEBUG_MODE;
	}

	/**
	 * With RUN_MODE at 1 this returns the release login address; at 0 it returns the test one.
	 */
	public static String getLoginAddr() {
		return LOGIN_ADDR[getCodeMode()];
	}

	public static String getNoticeAddr() {
		return NOTICE_ADDR[getCodeMode()];
	}

	public static String getExceptionAddr() {
		return EXCEPTION_ADDR[getCodeMode()];
	}

	public static void setTextException(String exception) {
		textException = exception;
	}

	public static String getTextException() {
		return textException;
	}
	public static String getCallBackUrl() {
		return CALLBACK_ADDR[getCodeMode()];
	}
	public static int getAdFlag() {
		// Example: AD_FLAG -1 returns DEFAULT_AD_FLAG, which is 1, so ads are on. AD_FLAG 0
		// returns 0, and AdManager then drops banner and interstitial requests.
		return AD_FLAG >= 0 ? AD_FLAG : DEFAULT_AD_FLAG;
	}
	public static int getModuleFlag()
	{
		return MODULE_FLAG >= 0 ? MODULE_FLAG : DEFAULT_MODULE_FLAG ;
	}
}
