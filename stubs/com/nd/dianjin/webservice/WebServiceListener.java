// 替身：点金（DianJin）积分墙 SDK 的回调接口，此处无法取得原 SDK，仅含本应用调用的成员。
package com.nd.dianjin.webservice;

public interface WebServiceListener<T> {

	void onResponse(int code, T info);
}
