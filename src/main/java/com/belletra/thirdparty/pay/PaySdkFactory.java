package com.belletra.thirdparty.pay;

import android.app.Activity;

/** Makes the pay SDK that Fee bills through. */
public interface PaySdkFactory {
	enum PaySdkType {
		GAME_BASE
	}

	PaySdk createPaySdk(Activity activity);

	interface PaySdk {
		PaySdkType getType();

		/** Bills the item and tells result whether it was paid. */
		void pay(ItemPayInfo.PayItem item, PayResult result);
	}
}
