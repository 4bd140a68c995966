/*
 * Holds networking constants and helpers: intent and broadcast key names for the network service,
 * request method codes, encodings and timeouts, a tag-to-URL mapping, and URL-encoding helpers.
 * getUrlByTag builds each URL from the report server base, a path and the app version query.
 * encodeParameters turns a name/value list into a form query string. urlEncodeClass and
 * urlDecodeClass rewrite an object's String fields in place through reflection.
 */
package com.belletra.net.http;

import com.belletra.base.info.AppBaseConfig;
import com.belletra.base.info.debug.ZLog;
import com.belletra.base.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpException;
import org.apache.http.NameValuePair;

public class HttpUtil {
	private static final String LOG_TAG = "NetworkHelper";
	public static final String NETWORK_SERVICE_INTENT_NAME = "com.belletra.net.service.NetworkService";
	public static final String BROADCAST_ACTION_FILTER_PUBLIC_PREFIX = "com.belletra.jsbc.network.";

	/**
	 * Keys for extras sent to the network service. The NET_SERVICE_ and INTENT_SERVICE_ constants
	 * for class, json and list hold identical strings, so either set names the same extras.
	 */
	public static final String NET_SERVICE_PARAMETERS_CLASS = "claz";
	public static final String NET_SERVICE_PARAMETERS_JSON = "json";
	public static final String NET_SERVICE_PARAMETERS_LIST = "list";
	public static final String NET_SERVICE_PARAMETERS_CREATE = "create";
	public static final String NET_SERVICE_PARAMETERS_STOP = "stop";

	public static final String INTENT_BROADCAST_PARAMETERS_MESSAGE = "msg";

	public static final String INTENT_SERVICE_PARAMETERS_CLASS = "claz";

	public static final String INTENT_SERVICE_PARAMETERS_JSON = "json";
	public static final String INTENT_SERVICE_PARAMETERS_LIST = "list";
	public static final String INTENT_SERVICE_PARAMETERS_TAG = "tag";
	public static final String INTENT_SERVICE_PARAMETERS_TYPE = "type";

	/**
	 * SendMessageManager compares only against POST_METHOD, so any other value is sent as a GET.
	 */
	public static final int GET_METHOD = 0;
	public static final int POST_METHOD = 1;
	
	/**
	 * DEFAULT_ENCODING and UTF8_ENCODING name the same charset, and DEFAULT_ENCODING is the one
	 * used for all encoding and decoding here.
	 */
	public static final String DEFAULT_ENCODING = "UTF-8";
	public static final String UTF8_ENCODING = "UTF-8";
	public static final String GBK_ENCODING = "GBK";

	/**
	 * Timeouts in milliseconds: 5000 for the request and 8000 for the socket.
	 */
	public static final int REQUEST_TIMEOUT = 5 * 1000;
	public static final int SO_TIMEOUT = 8 * 1000;

	/**
	 * Reads the report.server system property and falls back to the built-in base URL when it is
	 * unset.
	 */
	public static String getReportServerIP() {
		return System.getProperty("report.server", "http://www.report-server.example:9080/greport");
	}

	/**
	 * Several tags share an endpoint: 1002 through 1008 all map to /behRep, and 2–6 and 10–12 map
	 * to /taskCmm. For example, tag 1201 gives base + "/getCfg?ver=" + AppBaseConfig.VER. A tag
	 * with no case, such as 7, leaves url null, and null is returned.
	 */
	public static String getUrlByTag(int tag)
	{
		String url = null;
		switch(tag)
		{
		case 1001: 				{url = HttpUtil.getReportServerIP()+"/regAcc"+"?ver="+AppBaseConfig.VER; break;}
		case 1002:               	{url = HttpUtil.getReportServerIP()+"/behRep"+"?ver="+AppBaseConfig.VER; break;}
		case 1003:              	{url = HttpUtil.getReportServerIP()+"/behRep"+"?ver="+AppBaseConfig.VER;   break;}
		case 1004:                	{url = HttpUtil.getReportServerIP()+"/behRep"+"?ver="+AppBaseConfig.VER;   break;}
		case 1005:                 	{url = HttpUtil.getReportServerIP()+"/behRep"+"?ver="+AppBaseConfig.VER;   break;}
		case 1006:               	{url = HttpUtil.getReportServerIP()+"/behRep"+"?ver="+AppBaseConfig.VER;   break;}
		case 1007:                 	{url = HttpUtil.getReportServerIP()+"/behRep"+"?ver="+AppBaseConfig.VER;   break;}
		case 1008:                 	{url = HttpUtil.getReportServerIP()+"/behRep"+"?ver="+AppBaseConfig.VER;   break;}
		
		case 1201:           {url = HttpUtil.getReportServerIP()+"/getCfg"+"?ver="+AppBaseConfig.VER;   break;}

		case 2:                      {url = HttpUtil.getReportServerIP()+"/taskCmm"+"?ver="+AppBaseConfig.VER;   break;}
		case 3:                      {url = HttpUtil.getReportServerIP()+"/taskCmm"+"?ver="+AppBaseConfig.VER;   break;}
		case 4:                      {url = HttpUtil.getReportServerIP()+"/taskCmm"+"?ver="+AppBaseConfig.VER;   break;}
		case 5:                      {url = HttpUtil.getReportServerIP()+"/taskCmm"+"?ver="+AppBaseConfig.VER;   break;}
		case 6:                      {url = HttpUtil.getReportServerIP()+"/taskCmm"+"?ver="+AppBaseConfig.VER;   break;}
		case 10:                  {url = HttpUtil.getReportServerIP()+"/taskCmm"+"?ver="+AppBaseConfig.VER;   break;}
		case 11:                   {url = HttpUtil.getReportServerIP()+"/taskCmm"+"?ver="+AppBaseConfig.VER;   break;}
		case 12:                {url = HttpUtil.getReportServerIP()+"/taskCmm"+"?ver="+AppBaseConfig.VER;   break;}
		
		case 1401:                     {url = HttpUtil.getReportServerIP()+"/payGift"+"?ver="+AppBaseConfig.VER;   break;}
		case 1301:                {url = HttpUtil.getReportServerIP()+"/noticeCmm"+"?ver="+AppBaseConfig.VER;   break;}
		case 1302:                {url = HttpUtil.getReportServerIP()+"/noticeCmm"+"?ver="+AppBaseConfig.VER;   break;}
		}
		return url;
	}

	/**
	 * Returns null for a null or empty list. Each name and value is URL-encoded as UTF-8 and the
	 * pairs are joined with "&", so [(a,"x y"),(b,"1")] gives "a=x+y&b=1", because URLEncoder
	 * turns a space into "+".
	 */
	public static String encodeParameters(List<NameValuePair> params)
			throws HttpException {
		if (params == null || params.size() == 0) {
			return null;
		}
		StringBuffer buf = new StringBuffer();
		for (int j = 0; j < params.size(); j++) {
			if (j != 0) {
				buf.append("&");
			}
			try {
				buf.append(URLEncoder.encode(params.get(j).getName(),
						DEFAULT_ENCODING)).append("=")
						.append(URLEncoder.encode(params.get(j).getValue(),DEFAULT_ENCODING));
			} catch (UnsupportedEncodingException neverHappen) {
				// UTF-8 is always supported by Java, so this path only wraps the checked exception
				// as an HttpException.
				throw new HttpException(neverHappen.getMessage(), neverHappen);
			}
		}
		return buf.toString();
	}

	/**
	 * Visits only the fields declared on the object's own class, not inherited ones, and replaces
	 * each non-blank String field with its encoded form. The same object is mutated and returned,
	 * and null returns null. A failure on one field is printed and the loop moves on. Calling it
	 * twice encodes twice: "a b" becomes "a+b" and then "a%2Bb".
	 */
	public static Object urlEncodeClass(Object obj) {
		if (obj == null)
			return null;
		Field[] fields = obj.getClass().getDeclaredFields();

		for (Field field : fields) {
			if (field.getType() == String.class) {
				// Lets private fields be read and written.
				field.setAccessible(true);
				String fieldValue = null;
				try {
					fieldValue = (String) field.get(obj);
					// Values that StringUtil.isBlank reports as blank are left unchanged.
					if (!StringUtil.isBlank(fieldValue))
						field.set(obj, URLEncoder.encode(fieldValue, DEFAULT_ENCODING));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// Logs the value as it was read, before encoding.
				ZLog.d(LOG_TAG, "urlEncodeClass value:" + fieldValue);
			}
		}
		return obj;
	}

	/**
	 * Reverses urlEncodeClass using the same field rules, so "a+b" decodes back to "a b".
	 */
	public static Object urlDecodeClass(Object obj) {
		if (obj == null)
			return null;
		Field[] fields = obj.getClass().getDeclaredFields();

		for (Field field : fields) {
			if (field.getType() == String.class) {
				field.setAccessible(true);
				String fieldValue = null;
				try {
					fieldValue = (String) field.get(obj);
					if (!StringUtil.isBlank(fieldValue))
						field.set(obj, URLDecoder.decode(fieldValue, DEFAULT_ENCODING));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				ZLog.d(LOG_TAG, "urlDecodeClass value:" + fieldValue);
			}
		}
		return obj;
	}
	
}
