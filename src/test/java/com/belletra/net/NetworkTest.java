/*
 * Tests the network layer against the local report server that FreshProcess starts. The tests
 * cover SendMessageManager's answers through a main-looper Handler, HttpUtil's tag-to-URL table
 * and encoders, and the memory report a new player's menu posts. They also cover the query
 * RequestParams builds. Network answers arrive on other threads, so two tests poll for up to 10
 * seconds, idling the main looper or reading what the server received.
 */
package com.belletra.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belletra.jsbc.main.FreshProcess;
import com.belletra.jsbc.main.MainActivity;
import com.belletra.net.http.HttpUtil;
import com.belletra.net.service.SendMessageManager;
import com.telrelix.PaymentSdkV2.server.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
	private static final String SERVER = FreshProcess.SERVER.getUrl();

	@Test
	public void sendMessageAnswersTheLastRequestOfEachTagOneAtATime() throws Exception {
		final List<String> answers = new ArrayList<String>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				answers.add(msg.what + " " + msg.obj);
			}
		};
		SendMessageManager manager = new SendMessageManager();
		// Five sends but four answers: for tag 1002 only the later b=2 is sent, so b=1 never
		// reaches the server.
		manager.sendMessage(handler, params("a", "x y"), 1001, HttpUtil.GET_METHOD);
		manager.sendMessage(handler, params("b", "1"), 1002, HttpUtil.POST_METHOD);
		manager.sendMessage(handler, params("b", "2"), 1002, HttpUtil.POST_METHOD);
		manager.sendMessage(handler, params("c", "3"), 9999, HttpUtil.GET_METHOD);
		// A null parameter list still sends the version alone.
		manager.sendMessage(handler, null, 1201, HttpUtil.GET_METHOD);
		for (long end = System.currentTimeMillis() + 10000; answers.size() < 4 && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			// Idling delivers the posted answers to the handler; the loop ends at four answers or
			// after 10 seconds.
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Every parameter string starts with ver=V141110; the unmapped tag 9999 is answered with a
		// null obj.
		assertEquals(Arrays.asList("1001 ver=V141110&a=x+y", "1002 ver=V141110&b=2", "9999 null", "1201 ver=V141110"),
				answers);
		assertTrue(FreshProcess.SERVER.received.contains("POST /greport/behRep ver=V141110&b=2"));
		assertTrue(!FreshProcess.SERVER.received.contains("POST /greport/behRep ver=V141110&b=1"));
	}

	@Test
	public void httpUtilMapsTagsAndEncodes() throws Exception {
		assertEquals(SERVER + "/regAcc?ver=V141110", HttpUtil.getUrlByTag(1001));
		assertEquals(SERVER + "/payGift?ver=V141110", HttpUtil.getUrlByTag(1401));
		assertEquals(SERVER + "/taskCmm?ver=V141110", HttpUtil.getUrlByTag(12));
		// An unmapped tag gives null, as does an empty parameter list.
		assertNull(HttpUtil.getUrlByTag(1009));
		assertNull(HttpUtil.encodeParameters(new ArrayList<NameValuePair>()));
		List<NameValuePair> two = params("a", "x y");
		two.add(new BasicNameValuePair("b", "1"));
		assertEquals("a=x+y&b=1", HttpUtil.encodeParameters(two));

		Sample sample = new Sample();
		// urlEncodeClass encodes the String fields in place and returns the same object.
		assertTrue(sample == HttpUtil.urlEncodeClass(sample));
		// Only the class's own non-blank fields change: "a b&c" becomes "a+b%26c", while the blank
		// field and the inherited "p q" stay as they were.
		assertEquals("a+b%26c| |p q", sample.name + "|" + sample.blank + "|" + sample.inherited);
		HttpUtil.urlDecodeClass(sample);
		assertEquals("a b&c| |p q", sample.name + "|" + sample.blank + "|" + sample.inherited);
	}

	@Test
	public void menuOfANewPlayerReportsTheMemoryLimit() throws Exception {
		FreshProcess.reset();
		Robolectric.buildActivity(MainActivity.class).setup();
		String report = null;
		for (long end = System.currentTimeMillis() + 10000; report == null && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			for (String request : FreshProcess.SERVER.received) {
				// The latest received request carrying memoryClass wins.
				report = request.contains("memoryClass=") ? request : report;
			}
		}
		// The report holds just the version and the two numeric memory values.
		assertTrue(report, report.matches("POST /greport/behRep ver=V141110&memoryClass=\\d+&maxMemory=\\d+"));
	}

	@Test
	public void requestParamsCarryThePhoneAndTheAssetIds() {
		String query = RequestParams.initRequestParams(RuntimeEnvironment.getApplication(), "&x=1");
		// Phone ids are null here; the package, the locale, the fixed ids and the version follow,
		// and the extra text is appended as given.
		assertEquals("imei=null&imsi=null&androidId=null&packageName=com.racing.speedrush.fast3d&language="
				+ Locale.getDefault().getLanguage() + "&country=" + Locale.getDefault().getCountry()
				+ "&channelId=1001&appId=2001&version=1.0.0&x=1", query);
	}

	private static List<NameValuePair> params(String name, String value) {
		return new ArrayList<NameValuePair>(Arrays.asList(new BasicNameValuePair(name, value)));
	}

	static class Base {
		String inherited = "p q";
	}

	static class Sample extends Base {
		String name = "a b&c";
		String blank = " ";
	}
}
