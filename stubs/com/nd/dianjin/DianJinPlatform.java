// 替身：点金（DianJin）积分墙 SDK 的 DianJinPlatform，此处无法取得原 SDK，也不连接其服务器。
// 余额保存在本类中：从 0 开始（未付费），只有测试自己的调用才可设置 balance；积分墙不显示，只记一行日志。
package com.nd.dianjin;

import android.content.Context;
import android.util.Log;

import com.nd.dianjin.webservice.WebServiceListener;

/**
 * Callbacks run synchronously before each method returns; consume subtracts only when balance
 * covers the amount.
 */
public class DianJinPlatform {

	public enum Oriention {
		SENSOR
	}

	// 服务器端的余额
	public static float balance = 0;

	public static void initialize(Context context, int appId, String appKey) {
	}

	public static void getBalance(Context context,
			WebServiceListener<Float> listener) {
		listener.onResponse(0, balance);
	}

	public static void consume(Context context, float amount,
			WebServiceListener<Integer> listener) {
		if (balance >= amount) {
			balance -= amount;
			listener.onResponse(0, (int) balance);
		} else {
			listener.onResponse(-1, (int) balance);
		}
	}

	public static void showOfferWall(Context context, Oriention oriention) {
		Log.i("DianJinPlatform", "showOfferWall " + oriention);
	}
}
