/*
 * Each PaySdk it creates keeps the given activity and bills through GameInterface.doBilling,
 * turning the SDK's answer into a PayResult for the item's index.
 */
package com.belletra.jsbc.pay;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.belletra.thirdparty.pay.ItemPayInfo;
import com.belletra.thirdparty.pay.PayResult;
import com.belletra.thirdparty.pay.PaySdkFactory;

/** The GAME_BASE SDK: bills each item under its pay id through GameInterface. */
public class PaySdkFactoryImpl implements PaySdkFactory {
	@Override
	public PaySdk createPaySdk(final Activity activity) {
		return new PaySdk() {
			@Override
			public PaySdkType getType() {
				return PaySdkType.GAME_BASE;
			}

			@Override
			public void pay(final ItemPayInfo.PayItem item, final PayResult result) {
				GameInterface.doBilling(activity, item.payId, new GameInterface.IPayCallback() {
					@Override
					public void onResult(int resultCode, String billingIndex) {
						// Only BILLING_SUCCESS counts as paid; every other code is reported as a
						// failure, and billingIndex is not passed on.
						result.onPayResult(item.index, resultCode == GameInterface.BILLING_SUCCESS);
					}
				});
			}
		};
	}
}
