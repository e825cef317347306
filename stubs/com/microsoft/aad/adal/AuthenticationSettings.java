// Stand-in for ADAL (com.microsoft.aad.adal), a sign-in service: the served releases (1.1.11, 4.7.1) lack the members called here (CacheKey.createCacheKey with a family client id). A token request is cancelled.
package com.microsoft.aad.adal;

public enum AuthenticationSettings {
    INSTANCE;

    private byte[] secretKeyData;
    private boolean skipBroker;

    public byte[] getSecretKeyData() {
        return secretKeyData;
    }

    /**
     * Takes any key, even null, in this stub; ADAL throws IllegalArgumentException unless the key
     * is 32 bytes.
     */
    public void setSecretKey(byte[] rawKey) {
        secretKeyData = rawKey;
    }

    public void setSkipBroker(boolean skip) {
        skipBroker = skip;
    }
}
