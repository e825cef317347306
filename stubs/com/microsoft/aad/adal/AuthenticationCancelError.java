// Stand-in for ADAL (com.microsoft.aad.adal), a sign-in service: the served releases (1.1.11, 4.7.1) lack the members called here (CacheKey.createCacheKey with a family client id). A token request is cancelled.
package com.microsoft.aad.adal;

public class AuthenticationCancelError extends RuntimeException {
    public AuthenticationCancelError(String message) {
        super(message);
    }
}
