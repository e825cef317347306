package com.zaltero.sdk.rights;

import java.util.concurrent.CountDownLatch;

/**
 * Simulates a blocking latch for easy async to sync conversions
 */
class BlockingLatch {
    /**
     * Null until reset() is called; await() or release() before that throws.
     */
    private CountDownLatch latch;

    /**
     * Waits for the latch to get a release() call
     */
    public void await() {
        try {
            // An interrupt ends the wait early, and the caller cannot tell that from a release.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the latch allowing threads blocked on a call to await() to resume execution again
     */
    public void release() {
        latch.countDown();
    }

    /**
     * Creates a new latch, so the await() and release() methods can be reused again in someplace else
     */
    public void reset() {
        // A new one-count latch replaces the old one, so one release() frees the next await().
        latch = new CountDownLatch(1);
    }
}
