// Stand-in for ADAL (com.microsoft.aad.adal), a sign-in service: the served releases (1.1.11, 4.7.1) lack the members called here (CacheKey.createCacheKey with a family client id). A token request is cancelled.
package com.microsoft.aad.adal;

public class AuthenticationResult {
    private final String accessToken;
    private final UserInfo userInfo;

    public AuthenticationResult(String accessToken, UserInfo userInfo) {
        this.accessToken = accessToken;
        this.userInfo = userInfo;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
