/*
 * Builds signed query strings for API calls. Each method puts a fixed set of parameters (appid, a
 * seconds timestamp, a random session_key, the token when present, and a version string) into an
 * insertion-ordered map together with any caller parameters. It then signs the path and map with
 * SignatureUtil, appends _aop_signature last, and joins everything onto the URL in map order. The
 * three methods differ in parameter order and in whether the server prefix is added.
 */
package net.talsatix.consignor.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.utils.AppInfoUtil;
import net.talsatix.consignor.utils.signature.SignatureUtil;

public class UrlSigner {

	public static String signUrlWithParams(String url, LinkedHashMap<String, String> params) {
		LinkedHashMap<String, String> multiParams = new LinkedHashMap<>();
		multiParams.put("appid", "YOUR_APP_ID");
		multiParams.put("strtotime", (int) (System.currentTimeMillis() / 1000) + "");
		multiParams.put("session_key", UUID.randomUUID().toString());
		// The token is added only when non-empty, so signed-out calls carry no token key at all.
		if (!AppContext.getInstance().getToken().isEmpty()) {
			multiParams.put("token", AppContext.getInstance().getToken());
		}
		multiParams.put("version", "AG" + AppInfoUtil.getVersionName(AppContext.getInstance()));
		if (params != null) {
			// Caller keys added after the fixed ones overwrite them on a clash but keep the fixed
			// key's place in the order, since LinkedHashMap keeps the first insertion order when a
			// key is put again.
			multiParams.putAll(params);
		}
		String sign = SignatureUtil.sign(url, multiParams, "YOUR_APP_SECRET");
		multiParams.put("_aop_signature", sign);
		url = appendParams(url, multiParams);
		return url;
	}

	public static String appendParams(String url, LinkedHashMap<String, String> params) {
		String result = url + "?";
		if (!url.startsWith("http")) {
			result = System.getProperty("consignor.server", "https://dataapi.example/") + "api/" + url + "?";
		}
		boolean isFirstParams = true;
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (isFirstParams) {
					result += (entry.getKey() + "=" + entry.getValue());
					isFirstParams = false;
				} else {
					result += ("&" + entry.getKey() + "=" + entry.getValue());
				}
			}
		}
		return result;
	}

	public static String signUrl(String url) {
		LinkedHashMap<String, String> multiParams = new LinkedHashMap<>();
		multiParams.put("appid", "YOUR_APP_ID");
		multiParams.put("strtotime", (int) (System.currentTimeMillis() / 1000) + "");
		multiParams.put("session_key", UUID.randomUUID().toString());
		if (!AppContext.getInstance().getToken().isEmpty()) {
			multiParams.put("token", AppContext.getInstance().getToken());
		}
		multiParams.put("version", "AG" + AppInfoUtil.getVersionName(AppContext.getInstance()));
		String sign = SignatureUtil.sign(url, multiParams, "YOUR_APP_SECRET");
		multiParams.put("_aop_signature", sign);
		// Unlike signUrlWithParams, the URL is used as given, with no server prefix.
		String result = url + "?";
		boolean isFirstParams = true;
		for (LinkedHashMap.Entry<String, String> entry : multiParams.entrySet()) {
			if (isFirstParams) {
				result += (entry.getKey() + "=" + entry.getValue());
				isFirstParams = false;
			} else {
				result += ("&" + entry.getKey() + "=" + entry.getValue());
			}
		}
		return result;
	}

	public static String signUrlParamsFirst(String url, LinkedHashMap<String, String> params) {
		LinkedHashMap<String, String> multiParams = new LinkedHashMap<>();
		if (params != null) {
			multiParams.putAll(params);
		}
		// Here the fixed parameters come after the caller's, so they win on any clashing key.
		multiParams.put("appid", "YOUR_APP_ID");
		multiParams.put("strtotime", (int) (System.currentTimeMillis() / 1000) + "");
		multiParams.put("session_key", UUID.randomUUID().toString());
		if (!AppContext.getInstance().getToken().isEmpty()) {
			multiParams.put("token", AppContext.getInstance().getToken());
		}
		multiParams.put("version", "AG" + AppInfoUtil.getVersionName(AppContext.getInstance()));

		String sign = SignatureUtil.sign(url, multiParams, "YOUR_APP_SECRET");
		multiParams.put("_aop_signature", sign);
		String result = url + "?";
		boolean isFirstParams = true;
		for (LinkedHashMap.Entry<String, String> entry : multiParams.entrySet()) {
			if (isFirstParams) {
				result += (entry.getKey() + "=" + entry.getValue());
				isFirstParams = false;
			} else {
				result += ("&" + entry.getKey() + "=" + entry.getValue());
			}
		}
		return result;
	}
}
