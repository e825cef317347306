// Stand-in for the Microsoft rights-management SDK (com.microsoft.rightsmanagement), which no registry serves and which is a rights and sign-in service: every operation fails or is cancelled.
package com.microsoft.rightsmanagement.ui;

import android.app.Activity;
import android.content.Intent;

import com.microsoft.rightsmanagement.UserPolicy;

import java.util.LinkedHashSet;

/** Shows nothing: a request is cancelled at once. */
public class UserPolicyViewerActivity extends Activity {
    public static void show(int requestCode, Activity activity, UserPolicy policy, LinkedHashSet<String> rights,
                            int isOwner, CompletionCallback<Integer> callback) {
        callback.onCancel();
    }

    public static void onActivityResult(int resultCode, Intent data) {
    }
}
