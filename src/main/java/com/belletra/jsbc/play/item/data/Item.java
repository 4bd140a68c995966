/*
 * A lazily made single instance whose constructor fills one ItemPayInfo with the two gold-pack pay
 * items; getPayInfo hands out that same object, so every caller sees and changes the same list.
 */
package com.belletra.jsbc.play.item.data;

import com.belletra.thirdparty.pay.ItemPayInfo;

/** The game's items; its gold packs are what Fee sells. */
public class Item {
	private static Item sInstance;
	private final ItemPayInfo mPayInfo = new ItemPayInfo();

	private Item() {
		mPayInfo.add(new ItemPayInfo.PayItem(1, "001", "Small gold pack", 200, 2000));
		mPayInfo.add(new ItemPayInfo.PayItem(2, "002", "Big gold pack", 600, 8000));
	}

	public static Item getInstance() {
		if (sInstance == null) {
			sInstance = new Item();
		}
		return sInstance;
	}

	public ItemPayInfo getPayInfo() {
		return mPayInfo;
	}
}
