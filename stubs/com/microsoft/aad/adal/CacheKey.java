// Stand-in for ADAL (com.microsoft.aad.adal), a sign-in service: the served releases (1.1.11, 4.7.1) lack the members called here (CacheKey.createCacheKey with a family client id). A token request is cancelled.
package com.microsoft.aad.adal;

import java.util.Locale;

public final class CacheKey {
    private CacheKey() {
    }

    public static String createCacheKey(String authority, String resource, String clientId,
                                        boolean isMultiResourceRefreshToken, String userId, String familyClientId) {
        return String.join("$", authority, isMultiResourceRefreshToken ? "" : resource, clientId,
                String.valueOf(isMultiResourceRefreshToken), userId, familyClientId).toLowerCase(Locale.US);
    }
}
