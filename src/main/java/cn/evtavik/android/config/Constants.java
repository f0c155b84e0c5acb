/*
 * Holds app-wide keys and WeChat app IDs, plus one mutable shared WeChat API handle, wx_api, which
 * stays null until other code assigns it.
 */
package cn.evtavik.android.config;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Constants {

	/**
	 * 全局键
	 */
	public static final String SP_NAME = "cn.evtavik.android";
	
	public static final String NEW_APP_ID="YOUR_NEW_WECHAT_APP_ID";
	
	public static final String OLD_APP_ID="YOUR_OLD_WECHAT_APP_ID";
	
	public static IWXAPI wx_api;
	
	//获取Jpush推送
	public static final String JI_GUAN_TUI_SONG = "ji_guan_tui_song_";

}
