// Stand-in for ADAL (com.microsoft.aad.adal), a sign-in service: the served releases (1.1.11, 4.7.1) lack the members called here (CacheKey.createCacheKey with a family client id). A token request is cancelled.
package com.microsoft.aad.adal;

import java.util.HashMap;
import java.util.Map;

public class MemoryTokenCacheStore {
    private final Map<String, TokenCacheItem> items = new HashMap<>();

    public TokenCacheItem getItem(String key) {
        return items.get(key);
    }

    public void setItem(String key, TokenCacheItem item) {
        items.put(key, item);
    }

    public void removeItem(String key) {
        items.remove(key);
    }
}
