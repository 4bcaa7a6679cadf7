/*
 * OkHttp callback that parses a JSON body with code and msg, calls onSuccess when code is 0 and
 * onFail otherwise, and reports any failure to the given Handler as a message with the given what.
 * Both hooks run on the thread OkHttp calls back on, not on the Handler's thread.
 */
package net.talsatix.consignor.network;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.utils.ResourceUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class HandlerCallback implements Callback {
	Handler handler;
	int what;

	public HandlerCallback(Handler handler, int what) {
		this.handler = handler;
		this.what = what;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		e.printStackTrace();
		sendFailMessage(e.getMessage());
	}

	private void sendFailMessage(String failMsg) {
		Log.d("sendFailMsg: ", failMsg);
		// failMsg is only logged. The Handler always receives the fixed connect-fail string as
		// obj, and nothing is sent when no Handler was given.
		if (handler == null) {
			return;
		}
		Message msg = new Message();
		msg.what = what;
		msg.obj = ResourceUtils.getString(R.string.network_connect_fail);
		handler.sendMessage(msg);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (response.code() == 200) {
			// Missing code or msg keys, unparsable JSON, and exceptions thrown by onSuccess or
			// onFail all land in the catch and become a fail message.
			try {
				saveCookie(response);
				String jsonStr = response.body().string();
				JSONObject jsonObject = new JSONObject(jsonStr);
				int retCode = jsonObject.getInt("code");
				String retMsg = jsonObject.getString("msg");
				if (retCode == 0) {
					onSuccess();
				} else {
					onFail(retCode, retMsg);
				}
			} catch (Exception e) {
				e.printStackTrace();
				sendFailMessage(e.getMessage());
			}
		} else {
			response.body().close();
			sendFailMessage(response.message());
		}
	}

	private void saveCookie(Response response) {
		String cookie = response.header("Set-Cookie");
		if (cookie == null || cookie.isEmpty()) {
			return;
		}
		AppContext.getInstance().setPushId(cookie);
	}

	protected abstract void onSuccess();

	public void onFail(int retCode, String retMsg) {

	}
}
