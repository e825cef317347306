// Stand-in for the Microsoft rights-management SDK (com.microsoft.rightsmanagement), which no registry serves and which is a rights and sign-in service: every operation fails or is cancelled.
package com.microsoft.rightsmanagement;

import com.microsoft.rightsmanagement.exceptions.ProtectionException;

import java.util.Collection;

public interface ConsentCompletionCallback {
    void submitConsentsWithConsentResults(Collection<Consent> consents) throws ProtectionException;
}
