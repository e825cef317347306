// Stand-in for the Microsoft rights-management SDK (com.microsoft.rightsmanagement), which no registry serves and which is a rights and sign-in service: every operation fails or is cancelled.
package com.microsoft.rightsmanagement;

import java.util.Collection;

public interface ConsentCallback {
    void consents(Collection<Consent> consents, ConsentCompletionCallback consentCompletionCallback);
}
