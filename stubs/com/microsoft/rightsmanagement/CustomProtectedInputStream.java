// Stand-in for the Microsoft rights-management SDK (com.microsoft.rightsmanagement), which no registry serves and which is a rights and sign-in service: every operation fails or is cancelled.
package com.microsoft.rightsmanagement;

import java.io.InputStream;

public abstract class CustomProtectedInputStream extends InputStream {
    public static IAsyncControl create(UserPolicy policy, InputStream source, int contentLength,
                                       CreationCallback<CustomProtectedInputStream> callback) {
        return Unavailable.fail(callback);
    }
}
