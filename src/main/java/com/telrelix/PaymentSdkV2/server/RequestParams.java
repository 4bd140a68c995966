/*
 * Builds the query string sent to the gift-wall endpoints. It gathers the device IMEI, the IMSI,
 * the Android ID, the package name, the default locale, and channel, game and version values read
 * from asset files. These are joined as key=value pairs separated by "&", and the caller's extra
 * parameters are appended at the end.
 */
package com.telrelix.PaymentSdkV2.server;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.telrelix.PaymentSdkV2.common.Constant;
import com.telrelix.PaymentSdkV2.util.PropertyUtil;

import java.util.Locale;

public class RequestParams {
	public static final String REQUEST_COUNT_URL = "http://ad.giftwall.example/wall/data"; 
	
	public static final String REQUEST_DIAMOND_URL = "http://ad.giftwall.example/wall/diamond"; 
	
	public static final String REQUEST_CDKEY_URL = "http://market-data.giftwall.example/BundleGift/verfilyCode"; 
	
	public static final String REQUEST_GIFTS_URL = "http://play-data.giftwall.example/Apps_Gifts/localGiftDetail";
	
	/**
	 * params is appended right after the version value with no separator, so it must begin with
	 * "&" to form a new pair. A null params appends the text "null".
	 */
	public static String initRequestParams(Context context, String params) {
		StringBuilder sb = new StringBuilder();
		// getDeviceId and getSubscriberId need phone-state permission and can return null, e.g.
		// with no SIM; a null value is then written as "null".
		String imei =((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();  
		
		String imsi = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		
	   String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

		String packName = context.getPackageName();
		
		String language = Locale.getDefault().getLanguage();
		
		String country = Locale.getDefault().getCountry();
		
		sb.append("imei=" + imei);
		sb.append("&");
		sb.append("imsi=" + imsi);
		sb.append("&");
		sb.append("androidId=" + androidId);
		sb.append("&");
		sb.append("packageName=" + packName);
		sb.append("&");
		sb.append("language=" + language);
		sb.append("&");
		sb.append("country=" + country);
		sb.append("&");
		sb.append("channelId=" + getChannelId(context));  //渠道id
		sb.append("&");
		sb.append("appId=" + getGameId(context));  //游戏id
		sb.append("&");
		sb.append("version=" + getVersionCode(context));  //版本号 
		
		if(Constant.isDebug){
			Log.e("test", sb.toString());
		}
		
		// This check only controls logging; params is appended on the next line whether or not it
		// is blank.
		if(params != null && !params.trim().equals("")){
			if(Constant.isDebug){
				Log.e("test", params);
			}
		}
		
		sb.append(params);
		
		return sb.toString();
	}

	
	/**
	 * Channel and game id come from the cha.txt asset, with "-1" passed as the default. The
	 * version comes from joy_sdk.chg, with "1.0.0" as the default.
	 */
	private static String  getChannelId(Context context) {
		return PropertyUtil.getPropertyFromAssets(context,  "channelId", "-1", "cha.txt");
	}
	
	private static String getGameId(Context context) {
		return PropertyUtil.getPropertyFromAssets(context,  "gameId", "-1", "cha.txt");
	}
	
	private static String getVersionCode(Context context) {
		return PropertyUtil.getPropertyFromAssets(context,  "version", "1.0.0", "joy_sdk.chg");
	}
	
}
