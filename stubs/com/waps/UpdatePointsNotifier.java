// 替身：万普（waps）积分墙 SDK 的积分回调接口，此处无法取得原 SDK，仅含本应用调用的成员。
package com.waps;

public interface UpdatePointsNotifier {

	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
