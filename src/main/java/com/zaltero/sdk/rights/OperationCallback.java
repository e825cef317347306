package com.zaltero.sdk.rights;

/**
 * Called once an operation has finished, successfully or not
 */
interface OperationCallback<A, B, C> {
    /**
     * Generic over the three result values so each operation chooses their types.
     */
    void complete(boolean success, A first, B second, C third);
}
