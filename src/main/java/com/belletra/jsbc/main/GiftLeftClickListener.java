package com.belletra.jsbc.main;

import android.view.View;
import android.widget.Toast;

class GiftLeftClickListener implements View.OnClickListener {

	final MainActivity mainActivity;

	GiftLeftClickListener(MainActivity activity) 
	{
		mainActivity = activity;
	}

	@Override
	public void onClick(View view) 
	{
		// A duration of 0 is Toast.LENGTH_SHORT. The free key request starts after the toast.
		Toast.makeText(mainActivity, "GIFT_Left", 0).show();
		mainActivity.GetFreeKey();
	}
}
