// Stand-in for ADAL (com.microsoft.aad.adal), a sign-in service: the served releases (1.1.11, 4.7.1) lack the members called here (CacheKey.createCacheKey with a family client id). A token request is cancelled.
package com.microsoft.aad.adal;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

/** Holds the authority and a token cache; a token request is cancelled, as no sign-in service is here. */
public class AuthenticationContext {
    private final String authority;
    private final MemoryTokenCacheStore cache = new MemoryTokenCacheStore();
    private UUID requestCorrelationId;

    public AuthenticationContext(Context context, String authority, boolean validateAuthority) {
        this.authority = authority;
    }

    public String getAuthority() {
        return authority;
    }

    public void setRequestCorrelationId(UUID requestCorrelationId) {
        this.requestCorrelationId = requestCorrelationId;
    }

    public MemoryTokenCacheStore getCache() {
        return cache;
    }

    public void acquireToken(Activity activity, String resource, String clientId, String redirectUri, String loginHint,
                             PromptBehavior prompt, String extraQueryParameters,
                             AuthenticationCallback<AuthenticationResult> callback) {
        // Every request fails at once here with a cancel error; ADAL would sign in and return a
        // token.
        callback.onError(new AuthenticationCancelError("No sign-in service is available"));
    }
}
