/*
 * Serves the rights management library's token requests by signing in through ADAL. The
 * constructor clears session cookies and, on older Android, sets ADAL's encryption key. getToken
 * reads the authority, resource and user from the request, reuses or rebuilds an
 * AuthenticationContext, and starts an interactive token request on the activity attached to the
 * view control. Results arrive asynchronously and are mapped to the completion callback's success,
 * failure or cancel. The context, resource and user id are kept in fields, so migrateCacheItem
 * needs an earlier getToken to have set them.
 */
package com.zaltero.sdk.rights;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.zaltero.sdk.PDFViewCtrl;
import com.microsoft.aad.adal.AuthenticationCallback;
import com.microsoft.aad.adal.AuthenticationCancelError;
import com.microsoft.aad.adal.AuthenticationContext;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.aad.adal.AuthenticationSettings;
import com.microsoft.aad.adal.CacheKey;
import com.microsoft.aad.adal.PromptBehavior;
import com.microsoft.aad.adal.TokenCacheItem;
import com.microsoft.rightsmanagement.AuthenticationCompletionCallback;
import com.microsoft.rightsmanagement.AuthenticationRequestCallback;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Map;
import java.util.UUID;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

class AuthRequestHandler implements AuthenticationRequestCallback {
	private AuthenticationContext authContext;
	private PromptBehavior promptBehavior = PromptBehavior.Auto;
	private String userId, authority, resource;
	private Context context;
	private PDFViewCtrl viewCtrl;

	/**
	 * createInstance must run before clearSessionCookies, which calls
	 * CookieSyncManager.getInstance().
	 */
	AuthRequestHandler(Context context, PDFViewCtrl viewCtrl) throws NoSuchAlgorithmException, InvalidKeySpecException, UnsupportedEncodingException {
		this.context = context;
		this.viewCtrl = viewCtrl;
		CookieSyncManager.createInstance(context);
		clearSessionCookies();
		initSecretKey();
	}

	private void clearSessionCookies() {
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeSessionCookie();
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * Only needed for supporting ADAL in API 17, and lower. Uses older java
	 * encryption APIs
	 *
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 * @throws UnsupportedEncodingException
	 */
	private void initSecretKey() throws NoSuchAlgorithmException, InvalidKeySpecException, UnsupportedEncodingException {
		// Skipped when a key is already set, so an existing key is never replaced.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 && AuthenticationSettings.INSTANCE.getSecretKeyData() == null) {
			final String RandomKey = "YOUR_SECRET_KEY_PASSWORD";
			final String Salt = "YOUR_SECRET_KEY_SALT";
			int Iterations = 100;

			final SecretKeyFactory keyFact = SecretKeyFactory.getInstance("PBCQohuQJA076Ddo992UnhNDE-GGL-SY");
			// Derives 256 bits from the password and salt with 100 iterations, then rewraps the
			// bytes as an AES key for AuthenticationSettings.
			final KeySpec specs = new PBEKeySpec(RandomKey.toCharArray(), Salt.getBytes("UTF-8"), Iterations, 256);
			final SecretKey temporary = keyFact.generateSecret(specs);
			final SecretKey keyWithType = new SecretKeySpec(temporary.getEncoded(), "AES");
			AuthenticationSettings.INSTANCE.setSecretKey(keyWithType.getEncoded());
		}
	}

	public void getToken(Map<String, String> authParameters, final AuthenticationCompletionCallback callback) {
		authority = authParameters.get("oauth2.authority");
		resource = authParameters.get("oauth2.resource");
		String scope = authParameters.get("oauth2.scope");
		userId = authParameters.get("userId");

		// A new context is built when none exists or when the requested authority differs,
		// ignoring case. If construction throws, the caller gets onFailure and no token request is
		// made.
		if (authContext == null || !authContext.getAuthority().equalsIgnoreCase(authority)) {
			try {
				authContext = new AuthenticationContext(context, authority, false);
				AuthenticationSettings.INSTANCE.setSkipBroker(true);
			} catch (Exception e) {
				e.printStackTrace();
				callback.onFailure();
				return;
			}
		}

		authContext.setRequestCorrelationId(java.util.UUID.randomUUID());
		// Passes the last known userId as a hint, with Auto prompting and an empty extra query
		// string; the outcome is delivered later to the anonymous callback.
		authContext.acquireToken(viewCtrl.getAttachedActivity(), resource, "YOUR_CLIENT_ID", "com.example.reader://authorize", userId, promptBehavior, "", new AuthenticationCallback<AuthenticationResult>() {
			@Override
			public void onSuccess(AuthenticationResult authenticationResult) {
				// A null result or an empty access token counts as failure. On success, the
				// returned user id replaces userId for the next request.
				if (authenticationResult == null) {
					callback.onFailure();
				} else {
					if (RightsUtils.isEmpty(authenticationResult.getAccessToken())) {
						callback.onFailure();
					} else {
						if (authenticationResult.getUserInfo() != null) {
							userId = authenticationResult.getUserInfo().getUserId();
						}
						callback.onSuccess(authenticationResult.getAccessToken());
					}
				}
			}

			@Override
			public void onError(Exception exc) {
				// Only a cancel error maps to onCancel; every other error maps to onFailure.
				if (exc instanceof AuthenticationCancelError)
					callback.onCancel();
				else
					callback.onFailure();
			}
		});
	}

	public AuthenticationContext getAuthContext() {
		return authContext;
	}

	/**
	 * Rekeys a cached token from currentUniqueId to userDisplayableId under the same authority,
	 * resource and client id. It does nothing if either id is null, if both are equal, or if no
	 * item exists under the old key.
	 */
	public void migrateCacheItem(String currentUniqueId, String userDisplayableId) {
		if (currentUniqueId != null && userDisplayableId != null && !currentUniqueId.equals(userDisplayableId)) {
			String olduniqueKey = CacheKey.createCacheKey(authContext.getAuthority(), resource, "YOUR_CLIENT_ID", false, currentUniqueId, "1");
			TokenCacheItem cacheItem = authContext.getCache().getItem(olduniqueKey);
			if (cacheItem == null) return;
			authContext.getCache().removeItem(olduniqueKey);
			String newUniqueKey = CacheKey.createCacheKey(authContext.getAuthority(), resource, "YOUR_CLIENT_ID", false, userDisplayableId, "1");
			authContext.getCache().setItem(newUniqueKey, cacheItem);
		}
	}
}
