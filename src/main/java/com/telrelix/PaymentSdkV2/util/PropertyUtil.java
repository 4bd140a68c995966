package com.telrelix.PaymentSdkV2.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyUtil {
	/** The key's value in the assets properties file, or defValue when the file or key is missing. */
	public static String getPropertyFromAssets(Context context, String key, String defValue, String fileName) {
		Properties properties = new Properties();
		try {
			InputStream in = context.getAssets().open(fileName);
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return defValue;
		}
		return properties.getProperty(key, defValue);
	}
}
