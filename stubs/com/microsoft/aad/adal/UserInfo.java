// Stand-in for ADAL (com.microsoft.aad.adal), a sign-in service: the served releases (1.1.11, 4.7.1) lack the members called here (CacheKey.createCacheKey with a family client id). A token request is cancelled.
package com.microsoft.aad.adal;

public class UserInfo {
    private final String userId;

    public UserInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
