/*
 * Handler for the gift dialog's left button: it shows a short toast, then has the activity request
 * a free key from the payment SDK.
 */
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
		// The free key request starts after the toast.
		Toast.makeText(mainActivity, "GIFT_Left", Toast.LENGTH_SHORT).show();
		mainActivity.GetFreeKey();
	}
}
