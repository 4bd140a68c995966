/*
 * Fixes the build's pay SDK to GAME_BASE and its report SDK to NONE.
 */
package com.belletra.jsbc.config;

import com.belletra.thirdparty.pay.PaySdkFactory;
import com.belletra.thirdparty.report.Report;

public class MarketConfig {
	public static final PaySdkFactory.PaySdkType FEE_SDK = PaySdkFactory.PaySdkType.GAME_BASE;
	public static final Report.ReportSdkType REPORT_SDK = Report.ReportSdkType.NONE;
}
