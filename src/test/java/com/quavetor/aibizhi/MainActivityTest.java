/*
 * Drives MainActivity under Robolectric against the AppConnect and DianJinPlatform stubs, whose
 * static points, balance and config act as the server state. start() seeds that state, builds the
 * activity and idles the main looper so posted callbacks run. reset() clears the statics before
 * each test, since static fields otherwise carry values over. The tests cover unlocking a category
 * through the "babytouch" preference flag, paying 100 from points or from balance, the offer-wall
 * dialog when short, the options menu gated by the "wallpaper_rjq" config, the back-key prompt and
 * lifecycle calls.
 */
package com.quavetor.aibizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

import com.nd.dianjin.DianJinPlatform;
import com.waps.AppConnect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Kept so a test can pause, resume or destroy the activity after start().
	 */
	private ActivityController<MainActivity> controller;

	@Before
	public void reset() {
		// Static stub fields keep values from earlier tests, so they are reset here to the unpaid
		// state.
		AppConnect.config.clear();
		AppConnect.points = 0;
		DianJinPlatform.balance = 0;
	}

	// 以服务器参数 mode（null 为未设置）、积分与点金余额启动应用
	private MainActivity start(String mode, int points, float balance) {
		// Leaving the key out makes the stub's getConfig return "", which is the unset case.
		if (mode != null) {
			AppConnect.config.put("wallpaper_rjq", mode);
		}
		AppConnect.points = points;
		DianJinPlatform.balance = balance;
		// setup() takes the activity through create, start and resume. The idle that follows runs
		// any work the activity posted to the main thread.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	private void tap(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String openedLevel(MainActivity activity) {
		// getNextStartedActivity removes the Intent it returns, so a later call returns null
		// unless another activity was started.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainList.class.getName(), intent.getComponent()
				.getClassName());
		return intent.getStringExtra("gamelevel");
	}

	private boolean activated(MainActivity activity) {
		// Reads the flag written after a successful payment; the default "" counts as not
		// activated.
		return "wallpaper29_100sucess".equals(activity.getSharedPreferences(
				"babytouch", 0).getString("wallpaper29_100", ""));
	}

	@Test
	public void startShowsButtonsAndWaitsForPointsAndBalance() {
		MainActivity activity = start("sucess", 40, 60);

		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		for (int id : new int[] { R.id.button01, R.id.button02,
				R.id.button03, R.id.button04, R.id.button05, R.id.button06 }) {
			assertTrue(activity.findViewById(id).isShown());
		}
		assertEquals("sucess", MainActivity.shenhe);
		assertEquals(40, MainActivity.jifen);
		assertEquals(60f, MainActivity.jifen_dianjin, 0);
		// The first dialog shown is the progress dialog, already dismissed once points and balance
		// arrived.
		Dialog progress = ShadowDialog.getShownDialogs().get(0);
		assertEquals("请稍等...", shadowOf(progress).getTitle());
		assertFalse(progress.isShowing());
	}

	@Test
	public void activatedButtonOpensCategoryWithoutSpending() {
		// The flag is written after start(). Both the points and the balance then stay at 500,
		// which proves the tap charged nothing.
		start(null, 500, 500).getSharedPreferences("babytouch", 0).edit()
				.putString("wallpaper29_100", "wallpaper29_100sucess")
				.commit();
		MainActivity activity = controller.get();

		tap(activity, R.id.button03);

		assertEquals("three", openedLevel(activity));
		assertEquals(500, AppConnect.points);
		assertEquals(500f, DianJinPlatform.balance, 0);
	}

	@Test
	public void enoughPointsActivateOnceAndOpen() {
		// Starts with 150 points and mode "sucess". The first tap spends 100, leaving 50, and
		// stores the flag. The second tap finds the flag, so the points stay at 50.
		MainActivity activity = start("sucess", 150, 0);

		tap(activity, R.id.button01);
		assertEquals("one", openedLevel(activity));
		assertEquals(50, AppConnect.points);
		assertEquals(50, MainActivity.jifen);
		assertTrue(activated(activity));

		tap(activity, R.id.button02);
		assertEquals("two", openedLevel(activity));
		assertEquals(50, AppConnect.points);
	}

	@Test
	public void enoughDianJinBalanceActivatesAndOpens() {
		// With no mode set, payment goes through DianJinPlatform: 120 − 100 leaves 20.
		MainActivity activity = start(null, 0, 120);

		tap(activity, R.id.button06);

		assertEquals("six", openedLevel(activity));
		assertEquals(20f, DianJinPlatform.balance, 0);
		assertTrue(activated(activity));
	}

	// 积分不够：对话框显示余额，两个按钮都打开积分墙，不激活
	private void assertTooFewLeadsToOfferWall(MainActivity activity,
			String balance, String tag, String offerWall) {
		// The first tap is answered with the positive button and the second with the neutral one.
		// Both must open the offer wall, which logs two lines under the tag.
		tap(activity, R.id.button04);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您的积分不够！", shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString()
				.contains("您当前积分余额为：" + balance + "，"));
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		tap(activity, R.id.button04);
		press(ShadowAlertDialog.getLatestAlertDialog(),
				DialogInterface.BUTTON_NEUTRAL);

		assertEquals(2, ShadowLog.getLogsForTag(tag).size());
		assertTrue(ShadowLog.getLogsForTag(tag).get(1).msg.startsWith(offerWall));
		// No Intent was started, because a short balance never opens the category.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		assertFalse(activated(activity));
	}

	@Test
	public void tooFewPointsShowBalanceAndOfferWall() {
		// Mode "sucess" with 99 points is one short of 100, so the points path applies even though
		// the balance is 500.
		assertTooFewLeadsToOfferWall(start("sucess", 99, 500), "99",
				"AppConnect", "showOffers");
		assertEquals(99, AppConnect.points);
	}

	@Test
	public void tooFewDianJinShowBalanceAndOfferWall() {
		// The balance is a float, so the dialog shows "30.0".
		assertTooFewLeadsToOfferWall(start(null, 500, 30), "30.0",
				"DianJinPlatform", "showOfferWall");
		assertEquals(30f, DianJinPlatform.balance, 0);
	}

	// 宿主按菜单键时调用 onCreateOptionsMenu，选中菜单项时调用 onOptionsItemSelected
	@Test
	public void optionsMenuOnlyWhenSucess() {
		MainActivity activity = start("sucess", 70, 0);
		// RoboMenu stands in for the host's menu, and the callbacks are called directly.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(4, menu.size());

		// Items are found by id: 3 and 6 log the offer wall and the more-apps page, 5 toasts the
		// points and 7 opens the about dialog.
		activity.onOptionsItemSelected(menu.findItem(3));
		activity.onOptionsItemSelected(menu.findItem(6));
		assertEquals("showOffers", ShadowLog.getLogsForTag("AppConnect").get(0).msg);
		assertEquals("showMore", ShadowLog.getLogsForTag("AppConnect").get(1).msg);
		activity.onOptionsItemSelected(menu.findItem(5));
		assertEquals("您的积分：70分", ShadowToast.getTextOfLatestToast());
		activity.onOptionsItemSelected(menu.findItem(7));
		assertEquals("关于我们", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		// The first activity is destroyed and the stubs are cleared before starting again with no
		// mode, which must give an empty menu.
		controller.destroy();
		reset();
		menu = new RoboMenu(activity);
		start(null, 70, 0).onCreateOptionsMenu(menu);
		assertEquals(0, menu.size());
	}

	@Test
	public void backKeyAsksBeforeLeaving() {
		MainActivity activity = start("sucess", 0, 0);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		// The negative button must keep the activity running; the positive one finishes it.
		activity.dispatchKeyEvent(back);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("要离开心情壁纸吗？", shadowOf(dialog).getMessage());
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(back);
		press(ShadowAlertDialog.getLatestAlertDialog(),
				DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resumeAsksPointsAgainAndDestroyReleasesSdk() {
		MainActivity activity = start("sucess", 10, 0);
		// Raising the points after start shows that resume asks for them again.
		AppConnect.points = 200;

		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(200, MainActivity.jifen);

		// After destroy, getInstance returns a different object, so the earlier singleton was
		// released.
		AppConnect sdk = AppConnect.getInstance(activity);
		controller.pause().stop().destroy();
		assertNotSame(sdk, AppConnect.getInstance(activity));
	}
}
