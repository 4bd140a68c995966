/*
 * Main menu screen of the game, linking its buttons to click sounds, other screens, the sound
 * switch and the ad and payment SDKs. onCreate syncs sound with the payment SDK's music switch
 * once per process, builds the layout, trims the more-games button and shows the seven-day and
 * new-player gifts. Static flags outlive the activity, so first-run work happens once per process
 * until doExit kills it. Lifecycle callbacks are forwarded to ControlAds and PaymentJoy. Exiting
 * passes through a confirmation dialog, then the Fee exit callback and, for the GAME_BASE SDK,
 * that SDK's own exit prompt.
 */
package com.belletra.jsbc.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.ads.libadsmulti.control.ControlAds;
import com.telrelix.PaymentSdkV2.PaymentCb;
import com.telrelix.PaymentSdkV2.PaymentJoy;
import com.telrelix.PaymentSdkV2.PaymentParam;
import com.racing.speedrush.fast3d.R;
import com.belletra.base.info.debug.ZLog;
import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.f3d.config.Config3D;
import com.belletra.f3d.debug.Debug;
import com.belletra.f3d.debug.WLog;
import com.belletra.gui.customview.ImageButton2;
import com.belletra.jsbc.config.MarketConfig;
import com.belletra.jsbc.debug.DebugMenu;
import com.belletra.jsbc.exchange.Exchange;
import com.belletra.jsbc.report.ReportHelper;
import com.belletra.jsbc.save.PersisitenceHelper;
import com.belletra.jsbc.view2d.about.About;
import com.belletra.jsbc.view2d.dialog.MyDialog3ButtonGift;
import com.belletra.jsbc.view2d.help.Help;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.belletra.jsbc.view2d.selectcar.SelectCar;
import com.belletra.jsbc.view2d.set.Set;
import com.belletra.jsbc.view2d.skill.ToolsEnhance;
import com.belletra.jsbc.view2d.util.NavigatorUtil;
import com.belletra.jsbc.view2d.util.Util;
import com.belletra.thirdparty.pay.Fee;
import com.belletra.thirdparty.pay.PayConfig;
import com.belletra.thirdparty.pay.PayResult;
import com.belletra.thirdparty.pay.PaySdkFactory;
import com.belletra.thirdparty.report.Report;
import com.surprise.pluginSdk.utils.Util_PostLog;

import java.util.Date;

public class MainActivity extends BaseActivity {
	/**
	 * The last pay request recorded by setCurPay or setCurPay2: config, pay point and result
	 * handler.
	 */
	PayConfig curconfig;
	PayResult curhandler;
	int curpayItem;
	/**
	 * Static, so initOnlyOnce and the login update run once per process even when the activity is
	 * created again.
	 */
	private static boolean mHasInited = false;
	/**
	 * While true, the gift button opens the gift dialog and hideUI may hide the more-games button.
	 */
	public static boolean isEnglishEdit = true;
	public static boolean IsShowBuy = false;

	/**
	 * Static reference set through setCurActivity; it is held until replaced.
	 */
	public static Activity curActivity;

	// payment
	public static PaymentCb callback = null;
	/**
	 * Set on the first onCreate of the process, so the music switch from the payment SDK overrides
	 * the saved sound setting only once.
	 */
	public static boolean IsFirst = false;
	public static boolean IsExchangeGiftShow = false;

	@Override
	protected void onPause() {
		super.onPause();
		// Ads are paused after the base class has handled the pause.
		ControlAds.onPause();
	}

	public static boolean getShowBuy() {
		return IsShowBuy;
	}

	public static void setShowBuy(boolean showbuy) {
		IsShowBuy = showbuy;
	}

	public static void setCurActivity(Activity activity) {
		curActivity = activity;
	}

	public static Activity getCurActivity() {
		return curActivity;
	}

	public static PaymentCb getCallback() {
		return callback;
	}

	public static void setCallback(PaymentCb paymentcall) {
		callback = paymentcall;
	}

	private DebugMenu mDebugMenu;

	public void about(View view) {
		SoundPlayer.getSingleton().playSound(R.raw.btn_voice);
		Init.DontPauseBGMusic = true;
		Util.startActivity(this, About.class);
	}

	/**
	 * The button is disabled at once so a second tap cannot start SelectCar twice; finish() only
	 * marks the menu as finishing, so the following startActivity still runs.
	 */
	public void beginGame(View view) {
		SoundPlayer.getSingleton().playSound(R.raw.btn_voice);
		Init.DontPauseBGMusic = true;
		view.setEnabled(false);
		finish();
		Intent intent = new Intent(this, SelectCar.class);
		startActivity(intent);
	}

	/**
	 * Needs the layout, so it runs after setContentView; the more-games button is hidden only when
	 * isEnglishEdit is true and the SDK reports no more games.
	 */
	void hideUI() {
		if (isEnglishEdit) {
			ImageButton2 imagemore = (ImageButton2) findViewById(R.id.more);
			if (!PaymentJoy.getInstance(this, this).isHasMoreGame()) {
				imagemore.setVisibility(View.GONE);
			}

		}
	}

	private MyDialog3ButtonGift mGiftDialog;

	/**
	 * The ad SDK's pop-up and the click sound come first, then the exit confirmation dialog.
	 */
	public void exit(View view) {
		ControlAds.showAgainPopUp();
		SoundPlayer.getSingleton().playSound(R.raw.btn_voice);
		exit();
	}

	public void help(View view) {
		SoundPlayer.getSingleton().playSound(R.raw.btn_voice);
		Init.DontPauseBGMusic = true;
		Util.startActivity(this, Help.class);
	}

	/**
	 * Turning sound off stops and disables both music and effects; turning it on re-enables them
	 * and restarts the 2D background music. The icon follows the new state and Init.save stores
	 * it.
	 */
	public void mainVoice(View view) {
		ImageButton btn = (ImageButton) view;
		if (PlayerInfo.getInstance().isVoiceEnable) {
			PlayerInfo.getInstance().isVoiceEnable = false;
			AudioPlayer.getSingleton().stop();
			AudioPlayer.getSingleton().disable();
			SoundPlayer.getSingleton().stopAllSound();
			SoundPlayer.getSingleton().disableSound();
			btn.setImageResource(R.drawable.main_voice_off);
		} else {
			PlayerInfo.getInstance().isVoiceEnable = true;
			AudioPlayer.getSingleton().enable();
			ActivityShare.playBGMusic2D();
			SoundPlayer.getSingleton().enableSound();
			btn.setImageResource(R.drawable.main_voice_on);
		}
		Init.save(this);
	}

	/**
	 * Back uses the same confirmation as the exit button, without the ad pop-up.
	 */
	@Override
	public void onBackPressed() {
		exit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the options menu from being shown.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	@Override
	public void openOptionsMenu() {
		super.openOptionsMenu();
	}

	public void set(View view) {
		SoundPlayer.getSingleton().playSound(R.raw.btn_voice);
		Init.DontPauseBGMusic = true;
		Util.startActivity(this, Set.class);
	}

	public void skill(View view) {
		SoundPlayer.getSingleton().playSound(R.raw.btn_voice);
		Init.DontPauseBGMusic = true;
		Intent intent = new Intent(getApplicationContext(), ToolsEnhance.class);
		this.startActivity(intent);
	}

	public void store(View view) {
		NavigatorUtil.goToStore(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result for request code 1 exits the process, whatever resultCode is.
		if (requestCode == 1) {
			doExit();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so 3D debug stays off for everything the base class starts.
		Config3D.debug = false;

		// Paired with endProfiling further down; the profile covers setup up to the seven-day
		// gift.
		Debug.startProfiling("MainActivity onCreate");
		super.onCreate(savedInstanceState);

		PaymentJoy.onCreate(this);
		//初始化广告
		new ControlAds(this);
		
		// 第一次运行根据计费点的开关修改音乐和音效的开关变量
		if (IsFirst == false) {
			IsFirst = true;
			// On first run the payment SDK's music switch wins over the saved setting; Init.save
			// then stores the result.
			boolean isMusicOn = PaymentJoy.isMusicon();
			Log.e("!!!!!!!!isMusicOn:", String.valueOf(isMusicOn));
			if (isMusicOn) {
				PlayerInfo.getInstance().isVoiceEnable = true;
				AudioPlayer.getSingleton().enable();
				ActivityShare.playBGMusic2D();
				SoundPlayer.getSingleton().enableSound();
			} else {
				PlayerInfo.getInstance().isVoiceEnable = false;
				AudioPlayer.getSingleton().stop();
				AudioPlayer.getSingleton().disable();
				SoundPlayer.getSingleton().stopAllSound();
				SoundPlayer.getSingleton().disableSound();
			}
			Init.save(this);
		}
		if (!mHasInited) {
			initOnlyOnce();
			mHasInited = true;
			// The user-behaviour id for today is a long, narrowed to int for updateLogin.
			PersisitenceHelper.getSingleton().updateLogin(
					(int) PersisitenceHelper.getSingleton().getUserBehaviorTodayId());
		}

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.main_activity);
		// findViewById needs the layout, so this must follow setContentView.
		hideUI();

		// A new Gift per activity instance; onDestroy destroys it.
		mGift = new Gift(this);
		
		mGift.showPlayer7DaysGift();

		ZLog.d("ledou", "give7DayGift onCreate");
		mGift.show7DaysGift();
		Debug.endProfiling("MainActivity onCreate");
		// Also run on every resume, so the gift button stays in step with the player's new-player
		// flag.
		updateNewPlayerGift();

		Util_PostLog.postStatisLog(this);
		
		ControlAds.showBanner();
		ControlAds.showInApp();
		// The banner position is set after the banner is requested.
		ControlAds.setPositionBanner("TOP");
		ControlAds.startServiceAds(getApplicationContext());
	}

	private Gift mGift;

	@Override
	protected void onDestroy() {
		ControlAds.onDestroy();
		super.onDestroy();
		// The payment SDK is torn down after super.onDestroy; mGift is checked for null because
		// onCreate may not have reached its creation.
		PaymentJoy.onDestroy();
		if (mGift != null)
			mGift.destroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		PaymentJoy.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		PaymentJoy.onStop();
	}

	@Override
	protected void onResume() {
		ControlAds.onResume();
		super.onResume();

		if (isNewPlayer()) {
			// The memory-limit report is sent only for players still flagged as new.
			ReportHelper.reportMemoryLimit(this);
		}

		// Both run on every resume so the sound icon and gift button match the current PlayerInfo
		// state.
		updateMainVoice();
		updateNewPlayerGift();
	}

	private void doExit() {
		AudioPlayer.getSingleton().destory();
		finish();
		// Kills the process after finish, which also resets every static flag in this class for
		// the next launch.
		System.exit(0);
	}

	private Exchange mExchange = null;

	/**
	 * The Yes choice is the neutral button. After dismissing, it reports the pause, saves, and
	 * hands over to Fee's exit callback; with GAME_BASE that SDK shows its own prompt, and
	 * cancelling there leaves the game running.
	 */
	private void exit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setMessage("Exit the game now?");
		builder.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Report.base.onPause(MainActivity.this);
				Init.save(getApplicationContext());
				Fee.getSingleton().exit(new Fee.ExitCallBack() {
					@Override
					public void onExit() {
						// Only the GAME_BASE pay SDK gets the extra exit confirmation; every other
						// SDK exits at once.
						if (MarketConfig.FEE_SDK == PaySdkFactory.PaySdkType.GAME_BASE) {
							GameInterface.exit(MainActivity.this,
									new GameInterface.GameExitCallback() {
										@Override
										public void onConfirmExit() {
											doExit();
										}

										@Override
										public void onCancelExit() {
										}
									});
						} else {
							doExit();
						}
					}
				});
			}
		});
		builder.create().show();
	}

	/**
	 * Works out the minutes since the last login. Example: a login 25 minutes ago gives 25,
	 * and the message shows 35. A zero date counts as 0, so the message shows 60. A negative
	 * difference, such as after a clock change, leaves the message blank.
	 */
	private void exitNotice() {

		long lastLoginDate = PlayerInfo.getInstance().mLastLoginDate;
		long nowDate = new Date().getTime();
		long minutes = (nowDate - lastLoginDate) / 1000 / 60;
		if (lastLoginDate == 0) {
			minutes = 0;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (minutes >= 0) {
			builder.setMessage((60 - minutes) + "分钟后再次登录即可获得一份神秘礼物哦！");
		}
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Report.base.onPause(MainActivity.this);
				Init.save(getApplicationContext());
				Fee.getSingleton().exit(new Fee.ExitCallBack() {
					@Override
					public void onExit() {
						if (MarketConfig.FEE_SDK == PaySdkFactory.PaySdkType.GAME_BASE) {
							GameInterface.exit(MainActivity.this,
									new GameInterface.GameExitCallback() {
										@Override
										public void onConfirmExit() {
											doExit();
										}

										@Override
										public void onCancelExit() {
										}
									});
						} else {
							doExit();
						}
					}
				});
			}
		});
		Dialog d = builder.create();
		// No negative button and not cancellable, so Yes is the only way to close it.
		d.setCancelable(false);
		d.show();
	}

	/**
	 * Apart from the login update done alongside it, this only logs when the player is new.
	 */
	private void initOnlyOnce() {
		if (isNewPlayer()) {
			WLog.d("new player");
		}
	}

	private boolean isNewPlayer() {
		// New-player status is the mNewPlayerGift flag itself.
		return PlayerInfo.getInstance().mNewPlayerGift;
	}

	/**
	 * Makes the debug button visible and wires it to open the options menu.
	 */
	private void showDebugButton() {
		Button btnDebug = (Button) findViewById(R.id.btnDebug);
		btnDebug.setVisibility(View.VISIBLE);
		btnDebug.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MainActivity.this.openOptionsMenu();
			}
		});
	}

	private void updateMainVoice() {
		ImageButton btn = (ImageButton) findViewById(R.id.main_voice);
		if (PlayerInfo.getInstance().isVoiceEnable) {
			btn.setImageResource(R.drawable.main_voice_on);
		} else {
			btn.setImageResource(R.drawable.main_voice_off);
		}
	}

	void ExchangeGift() {
		// The SDK is given this activity as its callback, and the pre-exchange starts only when it
		// reports a gift; otherwise the tap does nothing.
		PaymentParam param = new PaymentParam(7);
		if (PaymentJoy.getInstance(this, this).isHasGift(this)) {
			PaymentJoy.getInstance(this, this).preExchangeGift(this, param);
		}
	}

	void GetFreeKey() {
		PaymentParam param = new PaymentParam(7);
		// Unlike ExchangeGift, this passes the static callback registered through setCallback.
		if (PaymentJoy.getInstance(this, getCallback()).isHasGift(this)) {
			PaymentJoy.getInstance(this, getCallback()).preGetFreeKey(this, param);
		}

	}

	public final void MyPay2(PayConfig config, int paypoint, PayResult handler) {
		// A null config or handler only shows an error toast; the request is still passed to Fee.
		if (config == null || handler == null) {
			Toast.makeText(this, "出错！！！！！！config==null||handler==null",
					Toast.LENGTH_SHORT).show();
		}
		Fee.getSingleton().pay(config, paypoint, handler);
	}

	public final void MyPay(int paypoint, PayResult handler) {
		// A null handler only shows an error toast; the request is still passed to Fee.
		if (handler == null) {
			Toast.makeText(this, "出错！！！！！！handler==null", Toast.LENGTH_SHORT)
					.show();
		}
		Fee.getSingleton().pay(paypoint, handler);
	}

	public void setCurPay(int paypoint, PayResult handler) {
		// The stored config keeps any value from an earlier setCurPay2.
		curpayItem = paypoint;
		curhandler = handler;
	}

	public void setCurPay2(PayConfig config, int paypoint, PayResult handler) {
		curconfig = config;
		curpayItem = paypoint;
		curhandler = handler;
	}

	final void showGiftDialog() {
		// A new dialog is built on every call and replaces the previous reference.
		mGiftDialog = new MyDialog3ButtonGift(this, new GiftLeftClickListener(this),
				new GiftRightClickListener(this));
		mGiftDialog.show();
	}

	/**
	 * The gift button shows only while the player is new.
	 */
	private void updateNewPlayerGift() {
		// Needs the layout, so callers run it after setContentView.
		Button gift = (Button) findViewById(R.id.gift);
		if (isNewPlayer()) {
			gift.setVisibility(View.VISIBLE);
			gift.setOnClickListener(new GiftDialogClickListener(this));
		} else {
			gift.setVisibility(View.GONE);
		}
	}

	/**
	 * 点击更多应用
	 * 
	 * @param v
	 */
	public void more(View v) {
		// The ad SDK handles the tap; nothing else runs here.
		ControlAds.showMore();
	}

	/**
	 * 猜你喜欢
	 * 
	 * @param v
	 */
	public void share(View v) {
		//显示热点广告
		ControlAds.showHot();
	}
}
