/*
 * Holds two OkHttp clients created once in the static initialiser, so the getters return the same
 * instances for the whole process. Both use 30-second connect, write and read timeouts and one
 * shared cache. Only the intercepted client sends requests through SignInterceptor, which signs
 * them and attaches the stored cookie.
 */
package net.talsatix.consignor.network;

import java.io.File;
import java.util.concurrent.TimeUnit;

import net.talsatix.consignor.utils.StorageDirs;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class HttpClients {

	private static OkHttpClient plainClient;
	private static OkHttpClient interceptedClient;

	public static OkHttpClient getInterceptedClient() {
		return interceptedClient;
	}

	public static OkHttpClient getPlainClient() {
		return plainClient;
	}

	static {
		// Both clients are built once at class load and share one cache instance, capped at
		// 10 * 1024 * 1024 = 10,485,760 bytes.
		File cacheDir = StorageDirs.getInternalCacheDir();
		Cache sharedCache = new Cache(cacheDir.getAbsoluteFile(), 10 * 1024 * 1024);
		OkHttpClient.Builder mInterceptedBuilder = new OkHttpClient.Builder()
				.connectTimeout(30L, TimeUnit.SECONDS)
				.writeTimeout(30L, TimeUnit.SECONDS)
				.readTimeout(30L, TimeUnit.SECONDS)
				.cache(sharedCache)
				.addInterceptor(new SignInterceptor());
		OkHttpClient.Builder mPlainBuilder = new OkHttpClient.Builder()
				.connectTimeout(30L, TimeUnit.SECONDS)
				.writeTimeout(30L, TimeUnit.SECONDS)
				.readTimeout(30L, TimeUnit.SECONDS)
				.cache(sharedCache);
		// Building both from one Cache object avoids opening two caches on the same directory.
		plainClient = mPlainBuilder.build();
		interceptedClient = mInterceptedBuilder.build();
	}
}
