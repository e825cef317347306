/*
 * Declares an empty package-private interface with no methods to implement.
 */
package com.zaltero.sdk.rights;

interface CallbackMarker {
}
