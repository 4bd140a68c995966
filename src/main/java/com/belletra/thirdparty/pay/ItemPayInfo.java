package com.belletra.thirdparty.pay;

import java.util.ArrayList;
import java.util.List;

/** The items that can be bought, each under its pay point. */
public class ItemPayInfo {
	public static class PayItem {
		public final int index;
		public final String payId;
		public final String name;
		/** Price in fen (1/100 yuan). */
		public final int priceRmb;
		public final int giveGold;

		public PayItem(int index, String payId, String name, int priceRmb, int giveGold) {
			this.index = index;
			this.payId = payId;
			this.name = name;
			this.priceRmb = priceRmb;
			this.giveGold = giveGold;
		}
	}

	private final List<PayItem> mItems = new ArrayList<PayItem>();

	public void add(PayItem item) {
		mItems.add(item);
	}

	/** The item sold under the pay point, or null when there is none. */
	public PayItem getPayItem(int paypoint) {
		for (PayItem item : mItems) {
			if (item.index == paypoint) {
				return item;
			}
		}
		return null;
	}
}
