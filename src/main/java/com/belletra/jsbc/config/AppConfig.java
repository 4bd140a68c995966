/*
 * Chooses SQLite persistence through PersisitenceHelper's only type constant.
 */
package com.belletra.jsbc.config;

import com.belletra.jsbc.save.PersisitenceHelper;

public class AppConfig {
	public static final int PERSISTENC_TYPE = PersisitenceHelper.TYPE_SQLITE;
}
