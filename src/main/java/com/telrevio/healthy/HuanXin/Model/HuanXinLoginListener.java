/*
 * Login outcomes that HuanXinManager.login forwards: success with credentials, progress, error.
 */
package com.telrevio.healthy.HuanXin.Model;

public interface HuanXinLoginListener {
	void onSuccess(String name,String password);

	void onProcess(int progress, String status);

	void onFailure(int code, String message);

}
