// 替身：万普（waps）积分墙 SDK 的 AppConnect，此处无法取得原 SDK，也不连接其服务器。
// 积分与服务器参数保存在本类中：积分从 0 开始（未付费），只有测试自己的调用才可设置 points 与 config；
// 积分墙与“更多应用”页面不显示，只记一行日志；广告条不显示。
package com.waps;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Every getInstance overload returns one shared instance, so state is static; spendPoints deducts
 * only when points cover the amount, otherwise reporting failure without change.
 */
public class AppConnect {

	private static final String TAG = "AppConnect";

	// 服务器端的积分余额与自定义参数
	public static int points = 0;
	public static final Map<String, String> config = new HashMap<String, String>();

	private static AppConnect instance;

	String adViewClassName;

	public static AppConnect getInstance(String appId, String channel,
			Context context) {
		return getInstance(context);
	}

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void setAdViewClassName(String className) {
		adViewClassName = className;
	}

	public String getConfig(String key) {
		String value = config.get(key);
		return value == null ? "" : value;
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints("积分", points);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (points >= amount) {
			points -= amount;
			notifier.getUpdatePoints("积分", points);
		} else {
			notifier.getUpdatePointsFailed("积分不足");
		}
	}

	public void showOffers(Context context) {
		Log.i(TAG, "showOffers");
	}

	public void showMore(Context context) {
		Log.i(TAG, "showMore");
	}

	// 释放本实例（垃圾回收时也会调用，只释放当前实例）
	public void finalize() {
		if (instance == this) {
			instance = null;
		}
	}
}
