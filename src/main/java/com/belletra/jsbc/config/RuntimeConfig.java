package com.belletra.jsbc.config;

import android.content.Context;

import com.belletra.base.info.AppBaseConfig;

import java.io.File;

/** Points the report, exchange, rank and task folders into the app's own files folder. */
public class RuntimeConfig {
	public void config(Context context) {
		File files = context.getFilesDir();
		AppBaseConfig.REPORT_APKFOLDER = new File(files, "report").getPath();
		AppBaseConfig.EXCHANGE_APKFOLDER = new File(files, "exchange").getPath();
		AppBaseConfig.RANK_APKFOLDER = new File(files, "rank").getPath();
		AppBaseConfig.TASK_APKFOLDER = new File(files, "task").getPath();
	}
}
