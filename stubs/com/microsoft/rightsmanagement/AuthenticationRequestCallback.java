// Stand-in for the Microsoft rights-management SDK (com.microsoft.rightsmanagement), which no registry serves and which is a rights and sign-in service: every operation fails or is cancelled.
package com.microsoft.rightsmanagement;

import java.util.Map;

public interface AuthenticationRequestCallback {
    void getToken(Map<String, String> authParameters, AuthenticationCompletionCallback callback);
}
