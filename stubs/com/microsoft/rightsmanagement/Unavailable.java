// Stand-in for the Microsoft rights-management SDK (com.microsoft.rightsmanagement), which no registry serves and which is a rights and sign-in service: every operation fails or is cancelled.
package com.microsoft.rightsmanagement;

import com.microsoft.rightsmanagement.exceptions.ProtectionException;

/** Fails each request: there is no rights-management service here. */
final class Unavailable {
    private Unavailable() {
    }

    static IAsyncControl fail(CreationCallback<?> callback) {
        callback.onFailure(new ProtectionException("Rights management is not available"));
        return () -> {
        };
    }
}
