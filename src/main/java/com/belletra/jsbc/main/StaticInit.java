/*
 * Sets up the process once from an activity: crash handler, constants, skills and the save file
 * first, then reporting, sound and payment, then persistence, map, car and shop data, the user
 * record and runtime config. Reporting and sound read PlayerInfo flags, so they run after
 * Init.load. The payment step creates the Fee singleton with hooks that pause and resume the 3D
 * game, and listeners that report pay requests and successes and store recharges. mHasInited is
 * set only at the very end, so an exception part way leaves it false and a later call repeats the
 * whole sequence.
 */
package com.belletra.jsbc.main;

import android.app.Activity;
import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

import com.racing.speedrush.fast3d.R;
import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.f3d.config.Config3D;
import com.belletra.f3d.debug.ExceptionHandler;
import com.belletra.base.info.debug.ZLog;
import com.belletra.jsbc.config.AppConfig;
import com.belletra.jsbc.config.MarketConfig;
import com.belletra.jsbc.config.RuntimeConfig;
import com.belletra.jsbc.constant.Constant;
import com.belletra.jsbc.pay.GivenForPay;
import com.belletra.jsbc.pay.PaySdkFactoryImpl;
import com.belletra.jsbc.play.data.UserRecord;
import com.belletra.jsbc.play.item.data.Item;
import com.belletra.jsbc.report.ReportHelper;
import com.belletra.jsbc.save.PersisitenceHelper;
import com.belletra.jsbc.util.Handler3D;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.belletra.jsbc.view2d.skill.Skill;
import com.belletra.net.NetworkHelper;
import com.belletra.thirdparty.pay.Fee;
import com.belletra.thirdparty.pay.ItemPayInfo;
import com.belletra.thirdparty.pay.PayController;
import com.belletra.thirdparty.pay.PaySdkFactory;
import com.belletra.thirdparty.report.Pay;
import com.belletra.thirdparty.report.Report;

import java.util.Date;

public class StaticInit {
    private static final String LOG_TAG = "StaticInit";
    private static boolean mHasInited = false;

    public static void init(Activity activity) {
        if (!mHasInited) {
            Config3D.debug = false;
            // The application context serves every step except payment, which is given the
            // activity itself.
            Context context = activity.getApplicationContext();
            initExecptionHandler(context);
            Constant.init(context);
            Skill.init();
            ZLog.d(LOG_TAG, "开始读取存盘文件");
            Init.load(context);
            ZLog.d(LOG_TAG, "存盘文件读取完毕");

            initReportSystem(context);
            initMusicSystem(context);
            initPaySystem(activity);

            PersisitenceHelper.createSingleton(context,
                    AppConfig.PERSISTENC_TYPE);
            // Installed again after the persistence and pay singletons exist; each call replaces
            // the process-wide default handler.
            initExecptionHandler(context);
            Init.ReadMap(context);
            Init.ReadCar(context);
            Init.readShop(context);
            UserRecord.createSingleton(context);
            new RuntimeConfig().config(context);
            mHasInited = true;
        }
    }

    private static void initPaySystem(Activity activity) {
        // The network helper is created before Fee, ahead of any pay SDK setup.
        NetworkHelper.createSingleton(activity);

        Fee.createSingleton(activity, new PaySdkFactoryImpl(),
                new PayController() {

                    @Override
                    public void resumeGame() {
                        Handler3D.resumeGame();
                    }

                    @Override
                    public void pauseGame() {
                        Handler3D.pauseGameWithoutMenu();
                    }
                });
        // Pay info comes from the item catalogue, so Item must be usable at this point.
        Fee.getSingleton().setPayInfo(Item.getInstance().getPayInfo());
        Fee.getSingleton().setOnPayInitListener(new Fee.onPayInitListener() {

            @Override
            public void onPayInit(Activity activity) {
                // Each pay init installs the crash handler again with the pay activity's
                // application context.
                StaticInit.initExecptionHandler(activity.getApplicationContext());
            }
        });

        Fee.getSingleton()
                .setOnPaySuccessListener(new Fee.onPaySuccessListener() {

                    @Override
                    public void onPaySuccess(String orderId, ItemPayInfo.PayItem item) {
                        Report.pay.onPaySuccess(orderId);
                        // The price is divided by 100 for both the report and the stored recharge;
                        // for example, a priceRmb of 600 is reported as 6.
                        Report.item.onPurchaseItem("RMB-" + item.name, 1,
                                item.priceRmb / 100);
                        PersisitenceHelper.getSingleton().saveRecharge(
                                item.priceRmb / 100 + "", item.index, "1", null,
                                new Date());

                    }
                });

        Fee.getSingleton().setOnPayRequestListener(new Fee.onPayRequestListener() {

            @Override
            public String onPayRequest(ItemPayInfo.PayItem item) {
                // The order id built from payId is reported together with the price, CNY, gold
                // given and SDK type, then returned to Fee.
                String orderId = Pay.createOrderId(item.payId);
                PaySdkFactory.PaySdkType sdkType = Fee.getSingleton().getType();
                Report.pay.onPayRequest(orderId, item.name, item.priceRmb,
                        "CNY", item.giveGold, sdkType + "");
                return orderId;
            }
        });
        GivenForPay.createSingleton(activity);
    }

    public static void initExecptionHandler(Context context) {
        // A new handler on every call; it becomes the default for all threads that have none of
        // their own.
        ExceptionHandler hd = new ExceptionHandler(context);
        hd.setCallBack(new UncaughtExceptionCallBack());
        Thread.setDefaultUncaughtExceptionHandler(hd);
    }

    private static void initMusicSystem(Context context) {
        SoundPlayer.createSingleton(context);
        AudioPlayer.createSingleton(context);
        // With GAME_BASE, the SDK's music setting overrides the loaded one and is saved at once.
        if (MarketConfig.FEE_SDK == PaySdkFactory.PaySdkType.GAME_BASE) {
            PlayerInfo.getInstance().isVoiceEnable = GameInterface
                    .isMusicEnabled();
            Init.save(context.getApplicationContext());
        }

        // When sound is off, effects are disabled and music is stopped and disabled; the clips
        // below still load either way.
        if (!PlayerInfo.getInstance().isVoiceEnable) {
            SoundPlayer.getSingleton().disableSound();
            AudioPlayer.getSingleton().stop();
            AudioPlayer.getSingleton().disable();
        }
        loadMusicRes();
    }

    /**
     * These flags are only ever set to true here, never reset.
     */
    private static void initReportParams() {
        if (PlayerInfo.getInstance().mNewPlayerGift) {
            ReportHelper.isNewPlayer = true;
        }
        if (PlayerInfo.getInstance().Guide) {
            ReportHelper.isFirstRace = true;
        }
    }

    private static void initReportSystem(Context context) {
        String partnerId = "YOUR_PARTNER_ID";
        String appId = "YOUR_APP_ID";
        Report.init(context, MarketConfig.REPORT_SDK, appId, partnerId);
        initReportParams();
    }

    /**
     * Each of the five clips is added only if it is missing, so repeated calls do not load
     * duplicates.
     */
    private static void loadMusicRes() {
        if (!SoundPlayer.getSingleton().hasSound(R.raw.scroller_2d)) {
            SoundPlayer.getSingleton().addSound(R.raw.scroller_2d);
        }
        if (!SoundPlayer.getSingleton().hasSound(R.raw.sound_enhance)) {
            SoundPlayer.getSingleton().addSound(R.raw.sound_enhance);
        }
        if (!SoundPlayer.getSingleton().hasSound(R.raw.btn_voice)) {
            SoundPlayer.getSingleton().addSound(R.raw.btn_voice);
        }
        if (!SoundPlayer.getSingleton().hasSound(R.raw.main_begin_voice)) {
            SoundPlayer.getSingleton().addSound(R.raw.main_begin_voice);
        }
        if (!SoundPlayer.getSingleton().hasSound(R.raw.strengh_success)) {
            SoundPlayer.getSingleton().addSound(R.raw.strengh_success);
        }
    }
}
