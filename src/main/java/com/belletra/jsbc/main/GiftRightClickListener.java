/*
 * Handler for the gift dialog's right button: it shows a short toast, then has the activity start
 * a gift exchange with the payment SDK.
 */
package com.belletra.jsbc.main;

import android.view.View;
import android.widget.Toast;

class GiftRightClickListener implements View.OnClickListener {

	final MainActivity mainActivity;

	GiftRightClickListener(MainActivity activity) 
	{
		mainActivity = activity;
	}

	@Override
	public void onClick(View view) 
	{
		// The gift exchange starts after the toast.
		Toast.makeText(mainActivity, "GIFT_right", Toast.LENGTH_SHORT).show();
		mainActivity.ExchangeGift();
	}
}
