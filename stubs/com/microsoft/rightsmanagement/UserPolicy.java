// Stand-in for the Microsoft rights-management SDK (com.microsoft.rightsmanagement), which no registry serves and which is a rights and sign-in service: every operation fails or is cancelled.
package com.microsoft.rightsmanagement;

public abstract class UserPolicy {
    public static IAsyncControl acquire(byte[] license, String email, AuthenticationRequestCallback authentication,
                                        ConsentCallback consent, int flags, CreationCallback<UserPolicy> callback) {
        return Unavailable.fail(callback);
    }

    public abstract String getIssuedTo();

    public abstract boolean isIssuedToOwner();
}
