// Stand-in for the Microsoft rights-management SDK (com.microsoft.rightsmanagement), which no registry serves and which is a rights and sign-in service: every operation fails or is cancelled.
package com.microsoft.rightsmanagement;

import java.io.InputStream;

public abstract class ProtectedFileInputStream extends InputStream {
    public static IAsyncControl create(InputStream source, String email, AuthenticationRequestCallback authentication,
                                       ConsentCallback consent, int flags, CreationCallback<ProtectedFileInputStream> callback) {
        return Unavailable.fail(callback);
    }

    public abstract UserPolicy getUserPolicy();
}
