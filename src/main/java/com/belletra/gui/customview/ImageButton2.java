/*
 * An ImageButton that only passes its context, layout attributes and style on to ImageButton,
 * adding no behaviour of its own.
 */
package com.belletra.gui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class ImageButton2 extends ImageButton {
	public ImageButton2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageButton2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
