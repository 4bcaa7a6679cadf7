/*
 * Rewrites each outgoing request into a signed one. It splits the URL into path and query, decodes
 * the query pairs into an ordered map, strips the server prefix from the path, and passes both to
 * UrlSigner to rebuild the full URL. POST keeps the original body and headers and stores any
 * non-empty Set-Cookie reply. Every other method is rebuilt as a bare GET carrying only Connection
 * and, when stored, Cookie.
 */
package net.talsatix.consignor.network;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;

import net.talsatix.consignor.app.AppContext;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {
	@Override
	public Response intercept(Chain chain) throws IOException {
		Request origin = chain.request();
		String method = origin.method();
		String originUrl = origin.url().toString();
		String[] split = originUrl.split("\\?");
		String url = URLDecoder.decode(split[0], "utf-8");
		LinkedHashMap<String, String> params = null;
		if (split.length > 1) {
			params = new LinkedHashMap<String, String>();
			split = split[1].split("&");
			for (String s : split) {
				String[] paramper = s.split("=");
				// Pairs need an '=' with text on both sides: "a=" and "a" are dropped, and "a=b=c"
				// keeps only "b".
				if (paramper.length >= 2) {
					params.put(URLDecoder.decode(paramper[0], "utf-8"), URLDecoder.decode(paramper[1], "utf-8"));
				}
			}
		}
		String signed = UrlSigner.signUrlWithParams(url.replace(System.getProperty("consignor.server", "https://dataapi.example/") + "api/", ""), params);
		Request.Builder builder = origin.newBuilder();
		Response proceed;
		String cookie = AppContext.getInstance().getPushId();
		if (method.equals("POST")) {
			if (cookie == null || cookie.isEmpty()) {
				proceed = chain.proceed(builder.url(signed).tag(signed).addHeader("Connection", "close").build());
			} else {
				proceed = chain.proceed(builder.url(signed).tag(signed).addHeader("Cookie", cookie).addHeader("Connection", "close").build());
			}
			String retCookie = proceed.header("Set-Cookie");
			if (retCookie != null && !retCookie.isEmpty()) {
				AppContext.getInstance().setPushId(retCookie);
			}
		} else {
			if (AppContext.getInstance().getPushId() == null || AppContext.getInstance().getPushId().isEmpty()) {
				builder = new Request.Builder().url(signed).tag(url).addHeader("Connection", "close");
			} else {
				builder = new Request.Builder().url(signed).tag(url).addHeader("Connection", "close").addHeader("Cookie", AppContext.getInstance().getPushId());
			}
			builder.method("GET", null);
			proceed = chain.proceed(builder.build());
		}
		return proceed;
	}
}
