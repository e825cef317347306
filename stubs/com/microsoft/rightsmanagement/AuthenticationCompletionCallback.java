// Stand-in for the Microsoft rights-management SDK (com.microsoft.rightsmanagement), which no registry serves and which is a rights and sign-in service: every operation fails or is cancelled.
package com.microsoft.rightsmanagement;

public interface AuthenticationCompletionCallback {
    void onSuccess(String accessToken);

    void onFailure();

    void onCancel();
}
