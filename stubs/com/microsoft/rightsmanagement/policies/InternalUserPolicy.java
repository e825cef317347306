// Stand-in for the Microsoft rights-management SDK (com.microsoft.rightsmanagement), which no registry serves and which is a rights and sign-in service: every operation fails or is cancelled.
package com.microsoft.rightsmanagement.policies;

import com.microsoft.rightsmanagement.UserPolicy;

import java.util.Collection;

public abstract class InternalUserPolicy extends UserPolicy {
    public abstract Collection<String> getUserRights();
}
