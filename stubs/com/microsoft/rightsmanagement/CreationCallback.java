// Stand-in for the Microsoft rights-management SDK (com.microsoft.rightsmanagement), which no registry serves and which is a rights and sign-in service: every operation fails or is cancelled.
package com.microsoft.rightsmanagement;

import android.content.Context;

import com.microsoft.rightsmanagement.exceptions.ProtectionException;

public interface CreationCallback<T> {
    Context getContext();

    void onSuccess(T result);

    void onCancel();

    void onFailure(ProtectionException ex);
}
