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
		// A duration of 0 is Toast.LENGTH_SHORT. The gift exchange starts after the toast.
		Toast.makeText(mainActivity, "GIFT_right", 0).show();
		mainActivity.ExchangeGift();
	}
}
