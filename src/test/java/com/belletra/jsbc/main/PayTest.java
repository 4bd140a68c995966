/*
 * Tests MainActivity's pay entry points and the store navigation. MyPay takes a pay point, and
 * MyPay2 also takes a PayConfig. Each pay logs a Report pay request and answers the PayResult
 * handler. A paid result also logs success and the purchase and stores a recharge row. The billing
 * result comes from a static field of GameInterface that these tests set by reflection. Messages
 * posted to WooUtils.mainThreadHandler are captured as their what codes.
 */
package com.belletra.jsbc.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import com.belletra.f3d.util.WooUtils;
import com.belletra.jsbc.play.item.data.Item;
import com.belletra.jsbc.save.PersisitenceHelper;
import com.belletra.jsbc.view2d.selectmap.SelectMap;
import com.belletra.jsbc.view2d.store.StoreBuyGold;
import com.belletra.jsbc.view2d.util.NavigatorUtil;
import com.belletra.thirdparty.pay.Fee;
import com.belletra.thirdparty.pay.ItemPayInfo;
import com.belletra.thirdparty.pay.PayConfig;
import com.belletra.thirdparty.pay.PayResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private MainActivity menu;
	/**
	 * One entry per handler call, written as the pay point and then paid or unpaid.
	 */
	private final List<String> results = new ArrayList<String>();
	private final List<Integer> gameMessages = new ArrayList<Integer>();
	private final PayResult handler = new PayResult() {
		@Override
		public void onPayResult(int paypoint, boolean success) {
			results.add(paypoint + (success ? " paid" : " unpaid"));
		}
	};

	@Before
	public void start() throws Exception {
		FreshProcess.reset();
		menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Replaced after setup so the messages pay and navigation code posts are recorded instead
		// of handled by the game.
		WooUtils.mainThreadHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				gameMessages.add(msg.what);
			}
		};
	}

	@Test
	public void unpaidBillingTellsTheHandlerAndRecordsNothing() {
		menu.MyPay(1, handler);
		menu.MyPay2(new PayConfig(Item.getInstance().getPayInfo()), 2, handler);
		menu.MyPay(99, handler);
		shadowOf(Looper.getMainLooper()).idle();

		// With the billing result left failed, every pay point, including 99, answers unpaid.
		assertEquals(Arrays.asList("1 unpaid", "2 unpaid", "99 unpaid"), results);
		assertEquals(Arrays.asList(3402, 3401, 3402, 3401), gameMessages);
		List<String> reports = FreshProcess.logs("Report");
		// Order ids begin with the item's pay id; the last two lines are for points 1 and 2, so
		// point 99 logs no request.
		assertTrue(reports.get(reports.size() - 2).startsWith("onPayRequest 001-"));
		assertTrue(reports.get(reports.size() - 1).startsWith("onPayRequest 002-"));
		// Unpaid billing stores no recharge row.
		assertEquals(0, recharges().getCount());
	}

	@Test
	public void paidBillingReportsAndSavesTheRecharge() throws Exception {
		Field billingResult = GameInterface.class.getDeclaredField("sBillingResult");
		billingResult.setAccessible(true);
		// Billing is forced to succeed, and the finally block sets it back so later calls fail
		// again.
		billingResult.set(null, GameInterface.BILLING_SUCCESS);
		try {
			menu.MyPay(2, handler);
		} finally {
			billingResult.set(null, GameInterface.BILLING_FAILED);
		}
		assertEquals(Arrays.asList("2 paid"), results);
		List<String> reports = FreshProcess.logs("Report");
		// The order id is taken from the request line, which is the third line from the end once
		// success and purchase have followed it.
		String orderId = reports.get(reports.size() - 3).split(" ")[1];
		assertEquals("onPaySuccess " + orderId, reports.get(reports.size() - 2));
		// Point 2's item is named with an RMB- prefix and priced 6, bought once.
		assertEquals("onPurchaseItem RMB-Big gold pack x1 6", reports.get(reports.size() - 1));
		Cursor row = recharges();
		assertTrue(row.moveToFirst());
		// The row holds the money "6", item index 2 and state "1".
		assertEquals("6 2 1", row.getString(0) + " " + row.getInt(1) + " " + row.getString(2));
		assertTrue(System.currentTimeMillis() - row.getLong(3) < 60000);
		row.close();
	}

	@Test
	public void missingConfigOrHandlerToastsAndStillPays() {
		menu.MyPay2(null, 1, null);
		// A missing config or handler shows the error toast, but billing still goes ahead.
		assertEquals("出错！！！！！！config==null||handler==null", ShadowToast.getTextOfLatestToast());
		menu.MyPay(2, null);
		assertEquals("出错！！！！！！handler==null", ShadowToast.getTextOfLatestToast());
		List<String> reports = FreshProcess.logs("Report");
		assertTrue(reports.get(reports.size() - 1).startsWith("onPayRequest 002-"));
		// With no handler, nothing is answered.
		assertTrue(results.isEmpty());

		PayConfig config = new PayConfig(new ItemPayInfo());
		menu.setCurPay2(config, 2, handler);
		menu.setCurPay(1, null);
		assertSame(config, menu.curconfig);
		assertEquals(1, menu.curpayItem);
		// setCurPay replaces the point and the handler but keeps the config from setCurPay2.
		assertNull(menu.curhandler);

		final List<Object> inits = new ArrayList<Object>();
		Fee.getSingleton().setOnPayInitListener(new Fee.onPayInitListener() {
			@Override
			public void onPayInit(android.app.Activity activity) {
				inits.add(activity);
			}
		});
		// Fee was set up by the menu's launch, so a listener added later is called at once with
		// the menu.
		assertEquals(Arrays.<Object>asList(menu), inits);
	}

	@Test
	public void navigatorOpensTheStoreAndReturnsToSelectMap() {
		NavigatorUtil.goToStore(menu);
		assertEquals(NavigatorUtil.NavigativeActivity.NONE, nextStarted(StoreBuyGold.class).getSerializableExtra("back"));
		NavigatorUtil.goToStore(menu, NavigatorUtil.NavigativeActivity.FINISH_TO_SELECT_MAP);
		assertEquals(NavigatorUtil.NavigativeActivity.FINISH_TO_SELECT_MAP,
				nextStarted(StoreBuyGold.class).getSerializableExtra("back"));

		NavigatorUtil.showGoldNotEnoughDialog(menu);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancelling the not-enough-gold dialog starts nothing.
		assertNull(shadowOf(menu).getNextStartedActivity());
		NavigatorUtil.showGoldNotEnoughDialog(menu);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		nextStarted(StoreBuyGold.class);

		NavigatorUtil.goToSelectMapFromFinish(menu);
		shadowOf(Looper.getMainLooper()).idle();
		// With a game handler set, going back from the finish screen only posts 3403 and starts no
		// activity.
		assertEquals(Arrays.asList(3403), gameMessages);
		assertNull(shadowOf(menu).getNextStartedActivity());
		WooUtils.mainThreadHandler = null;
		NavigatorUtil.goToSelectMapFromFinish(menu);
		// With no handler, the same call opens SelectMap directly.
		nextStarted(SelectMap.class);
	}

	/**
	 * Takes the next started intent and checks it targets the given screen.
	 */
	private Intent nextStarted(Class<?> screen) {
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	/**
	 * Columns in the order the pay test reads them: money, item_index, state, date.
	 */
	private static Cursor recharges() {
		return PersisitenceHelper.getSingleton().getReadableDatabase()
				.rawQuery("SELECT money, item_index, state, date FROM recharge", null);
	}
}
