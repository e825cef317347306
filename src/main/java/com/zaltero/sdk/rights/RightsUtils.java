/*
 * Helpers for the rights package: a check for text that is null or has no characters, and a
 * conversion of a policy's granted right names into a bit mask.
 */
package com.zaltero.sdk.rights;

import com.microsoft.rightsmanagement.UserPolicy;
import com.microsoft.rightsmanagement.policies.InternalUserPolicy;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

class RightsUtils {
    // Bit i of a rights value stands for RIGHTS.get(i)
    private static final List<String> RIGHTS = Arrays.asList("OWNER", "VIEW", "EDIT", "EXTRACT", "PRINT");

    static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    static Integer rightsOf(UserPolicy policy) {
        int rights = 0;
        if (policy instanceof InternalUserPolicy) {
            Collection<String> granted = ((InternalUserPolicy) policy).getUserRights();
            for (int i = 0; i < RIGHTS.size(); i++) {
                // If VIEW and PRINT are granted, bits 1 and 4 are set, giving 18. A policy of any
                // other type, or null, yields 0.
                if (granted.contains(RIGHTS.get(i))) rights |= 1 << i;
            }
        }
        return rights;
    }
}
