// Stand-in for the Microsoft rights-management SDK (com.microsoft.rightsmanagement), which no registry serves and which is a rights and sign-in service: every operation fails or is cancelled.
package com.microsoft.rightsmanagement;

import java.io.OutputStream;

public abstract class ProtectedFileOutputStream extends OutputStream {
    public static IAsyncControl create(OutputStream target, UserPolicy policy, String originalExtension,
                                       CreationCallback<ProtectedFileOutputStream> callback) {
        return Unavailable.fail(callback);
    }
}
