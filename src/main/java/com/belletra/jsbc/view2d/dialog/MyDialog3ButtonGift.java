package com.belletra.jsbc.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.racing.speedrush.fast3d.R;

/** The gift dialog: its left and right buttons run the given listeners, the third closes it. */
public class MyDialog3ButtonGift extends Dialog {
	public MyDialog3ButtonGift(Context context, View.OnClickListener left, View.OnClickListener right) {
		super(context);
		setContentView(R.layout.dialog_gift);
		findViewById(R.id.gift_left).setOnClickListener(left);
		findViewById(R.id.gift_right).setOnClickListener(right);
		findViewById(R.id.gift_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
