// Stand-in for the Microsoft rights-management SDK (com.microsoft.rightsmanagement), which no registry serves and which is a rights and sign-in service: every operation fails or is cancelled.
package com.microsoft.rightsmanagement.ui;

import android.app.Activity;
import android.content.Intent;

/** Shows nothing: a request is cancelled at once. */
public class PolicyPickerActivity extends Activity {

    public static void onActivityResult(int resultCode, Intent data) {
    }
}
