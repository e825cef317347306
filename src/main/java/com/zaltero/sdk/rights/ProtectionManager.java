/*
 * Turns the asynchronous rights management library calls into blocking methods. Each operation
 * creates its own BlockingLatch and starts a library call. The callback for that call does the
 * stream or policy work and releases the latch, while the calling thread waits in await. The
 * user's email comes from UserSessionStore, or from the email activity when none is stored, and
 * consent prompts go through the consent activity; the host must forward activity results to the
 * static onActivityResult. A policy that is acquired, or read from a decrypted file, is kept in
 * userPolicy, and its issued-to address is written back to the store. Status reaches the listener
 * through dispatchResult, which posts only results flagged notify to a main-thread handler.
 */
package com.zaltero.sdk.rights;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.R;
import com.microsoft.rightsmanagement.Consent;
import com.microsoft.rightsmanagement.ConsentCallback;
import com.microsoft.rightsmanagement.ConsentCompletionCallback;
import com.microsoft.rightsmanagement.CreationCallback;
import com.microsoft.rightsmanagement.CustomProtectedInputStream;
import com.microsoft.rightsmanagement.CustomProtectedOutputStream;
import com.microsoft.rightsmanagement.IAsyncControl;
import com.microsoft.rightsmanagement.ProtectedFileInputStream;
import com.microsoft.rightsmanagement.ProtectedFileOutputStream;
import com.microsoft.rightsmanagement.UserPolicy;
import com.microsoft.rightsmanagement.exceptions.ProtectionException;
import com.microsoft.rightsmanagement.policies.InternalUserPolicy;
import com.microsoft.rightsmanagement.ui.CompletionCallback;
import com.microsoft.rightsmanagement.ui.ConsentActivity;
import com.microsoft.rightsmanagement.ui.EmailActivity;
import com.microsoft.rightsmanagement.ui.PolicyPickerActivity;
import com.microsoft.rightsmanagement.ui.UserPolicyViewerActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Manages rights management protection operations and reports their results to a listener
 */
class ProtectionManager {
    // Request codes of the rights management activities
    private static final int RQ_EMAIL_ACQUIRE = 1;
    /**
     * Each code must differ from the others because onActivityResult chooses which activity to
     * forward to by this value alone.
     */
    private static final int RQ_POLICY_PICKER = 2;
    private static final int RQ_USER_POLICY_VIEWER = 3;
    private static final int RQ_CONSENT_ACTIVITY = 4;

    private Context context;
    private PDFViewCtrl viewCtrl;
    /**
     * Set by acquirePolicy, or by decryptFile from the opened file. encryptFile and viewPolicy
     * read it, and both take a different path when it is null.
     */
    private UserPolicy userPolicy;
    private UserSessionStore sessionStore;
    /**
     * Holds only the most recently started operation; each acquire, encrypt, decrypt or protected
     * write overwrites it, so cancel reaches just that one.
     */
    private IAsyncControl asyncControl;
    /**
     * Created lazily by getKeyManager and then reused for every acquisition, file open and cache
     * migration.
     */
    private AuthRequestHandler keyManager;
    /**
     * Outcome flag shared by encrypt and decrypt. Each sets it false before starting, the creation
     * callback sets it true after the stream work finishes, and the method reads it only after
     * await returns.
     */
    private boolean succeeded;
    /**
     * Starts with five right names, but viewPolicy clears it and refills it from the current
     * policy before every display.
     */
    private LinkedHashSet<String> rights = new LinkedHashSet<>(Arrays.asList("OWNER", "VIEW", "EDIT", "EXTRACT", "PRINT"));
    private Handler handler;
    /**
     * Holds the latest notifying result that arrived while no listener was set; it is cleared once
     * a result reaches a listener.
     */
    private ResultMessage pendingResult;
    private Listener listener;
    /**
     * Email in use. Each email-driven flow reads it from the session store first, and it is
     * replaced by the policy's issued-to address once a policy is obtained.
     */
    private String email;

    /**
     * Constructs a new protection manager with the context to display views from and the UI container
     *
     * @param context      The view context for containing child views
     * @param viewCtrl     The viewCtrl for showing activities
     * @param sessionStore The storage area
     */
    public ProtectionManager(Context context, PDFViewCtrl viewCtrl, UserSessionStore sessionStore) {
        this.context = context;
        this.viewCtrl = viewCtrl;
        this.sessionStore = sessionStore;
    }

    /**
     * Fetches the keyManager and creates it once if not available
     *
     * @return The one and only instance of the key manager
     */
    public AuthRequestHandler getKeyManager() throws NoSuchAlgorithmException, InvalidKeySpecException, UnsupportedEncodingException {
        // The first call creates the instance and passes the constructor's checked exceptions on
        // to the caller; later calls return the same object.
        if (keyManager == null) {
            keyManager = new AuthRequestHandler(context, viewCtrl);
        }
        return keyManager;
    }

    /**
     * Lazily creates one handler bound to the main looper, so results posted by dispatchResult
     * reach the listener on the UI thread whatever thread produced them.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Only messages sent with a Runnable as obj take this path. Runnables given to
                    // post are run by the Handler's own dispatch and never reach handleMessage; an
                    // obj of another type would throw ClassCastException here.
                    Runnable work = (Runnable) msg.obj;
                    if (work != null) {
                        work.run();
                    }
                }
            };
        }

        return handler;
    }

    /**
     * Get the current user policy
     *
     * @return The current user policy that this protection manager is managing
     */
    public UserPolicy getUserPolicy() {
        return userPolicy;
    }

    /**
     * Shows the rights of the current user policy in the policy viewer activity. Does nothing if
     * no policy has been acquired yet. If the viewer reports an edit request, the email ID is
     * fetched again.
     */
    public void viewPolicy() {
        // The viewer reports 1 when the user asks to edit, which starts the email lookup with
        // reporting on and no pending job; cancelling the viewer has no effect.
        CompletionCallback<Integer> completion = new CompletionCallback<Integer>() {
            @Override
            public void onSuccess(Integer enableEdit) {
                if (enableEdit.intValue() == 1) {
                    runAfterEmail(true, null);
                }
            }

            @Override
            public void onCancel() {

            }
        };

        try {
            // The field is read once, so the null check and the display use the same policy.
            UserPolicy policy = userPolicy;
            if (policy == null) {
                return;
            }
            Activity activity = viewCtrl.getAttachedActivity();
            if (activity == null) {
                return;
            }
            // The shared set is replaced by the rights the current policy grants, so the viewer
            // never shows the defaults or an earlier policy's rights.
            rights.clear();
            rights.addAll(((InternalUserPolicy) policy).getUserRights());
            // The viewer gets 1 when the policy was issued to its owner and 0 otherwise.
            UserPolicyViewerActivity.show(RQ_USER_POLICY_VIEWER, activity, policy, rights, userPolicy.isIssuedToOwner() ? 1 : 0, completion);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure here, including a policy that is not an InternalUserPolicy, is reported
            // to the listener as Faulted.
            dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
        }
    }

    /**
     * Unlike acquirePolicy, this does not block: when the email must be asked for, it shows the
     * email activity and returns. The continuation then runs from the activity's callback. The
     * policy is captured at call time, so the continuation gets the policy from when the request
     * began.
     */
    private void fetchEmailAndRun(final boolean reportResult, final Runnable pendingJob) {
        final UserPolicy policy = userPolicy;
        email = sessionStore.getEmail();
        if (RightsUtils.isEmpty(email)) {
            CompletionCallback<String> acquire = new CompletionCallback<String>() {

                @Override
                public void onCancel() {
                    // This is built with notify false, so dispatchResult drops it and the listener
                    // does not see the cancellation.
                    dispatchResult(new ResultMessage(ResultState.Cancelled, context.getString(R.string.email_activity_cancelled), false));
                }

                @Override
                public void onSuccess(String email) {
                    dispatchResult(new ResultMessage(ResultState.Completed, context.getString(R.string.email_id_was_recieved), false));
                    resumeWithEmail(email, policy, reportResult, pendingJob);
                }
            };

            // Also has notify false, so this progress message is not posted either.
            dispatchResult(new ResultMessage(ResultState.Starting, context.getString(R.string.getting_user_email_id), false));
            try {
                // The stored email, empty at this point, is passed to the activity as its initial
                // value.
                EmailActivity.show(RQ_EMAIL_ACQUIRE, viewCtrl.getAttachedActivity(), acquire, sessionStore.getEmail());
            } catch (Exception ex) {
                ex.printStackTrace();
                dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
            }
        } else {
            // A stored email skips the activity, and the continuation runs at once on the calling
            // thread.
            resumeWithEmail(email, policy, reportResult, pendingJob);
        }
    }

    /**
     * Forwards an activity result to the rights management activity that requested it.
     *
     * @param requestCode Code to identify the started activity
     * @param resultCode  Result code of the request
     * @param data        Data passed back from the activity
     */
    public static void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Static, so the host activity can forward results without holding a manager; request
        // codes other than the four defined here are ignored.
        switch (requestCode) {
            case RQ_EMAIL_ACQUIRE:
                EmailActivity.onActivityResult(resultCode, data);
                break;
            case RQ_POLICY_PICKER:
                PolicyPickerActivity.onActivityResult(resultCode, data);
                break;
            case RQ_USER_POLICY_VIEWER:
                UserPolicyViewerActivity.onActivityResult(resultCode, data);
                break;
            case RQ_CONSENT_ACTIVITY:
                ConsentActivity.onActivityResult(resultCode, data);
                break;
        }
    }

    /**
     * Sets the current listener
     *
     * @param listener The new listener to get callbacks
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Cancels any operation in progress
     */
    public void cancel() {
        // Reaches only the last operation stored in asyncControl; before any operation has
        // started, the call does nothing.
        if (asyncControl != null) {
            asyncControl.cancel();
        }
    }

    /**
     * Dispatches the results by calling the listener
     *
     * @param result The result to dispatch
     */
    public void dispatchResult(final ResultMessage result) {
        // Example: a Faulted result built with notify true is posted to the main thread, while a
        // Starting result built with notify false is dropped without reaching the listener or
        // pendingResult.
        if (result.notify) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the runnable runs on the main thread, not when the
                    // result was built, so a listener set in between still receives it.
                    if (listener != null) {
                        pendingResult = null;
                        listener.onStatus(result);
                    } else {
                        pendingResult = result;
                    }
                }
            });
        }
    }

    /**
     * Gets the user email ID, asking for it if it is not stored yet, and then resumes with it
     *
     * @param pendingJob The pending job with no parameters and no return values
     */
    public void runAfterEmail(final boolean reportResult, final Runnable pendingJob) {
        // Public entry to fetchEmailAndRun; reportResult and pendingJob are passed through
        // unchanged.
        fetchEmailAndRun(reportResult, pendingJob);
    }

    /**
     * Acquires a policy for a user email ID
     *
     * @param sourceLicense The xml license to use for creating a policy from the server
     */
    @SuppressWarnings("unchecked")
    public void acquirePolicy(final byte[] sourceLicense) {
        // Each call uses its own latch, and the calling thread blocks at await until one of the
        // callbacks below releases it.
        final BlockingLatch latch = new BlockingLatch();
        latch.reset();
        CompletionCallback<String> acquire = new CompletionCallback<String>() {

            // Cancelling the email activity ends the acquisition; releasing lets the blocked
            // caller return with userPolicy unchanged.
            @Override
            public void onCancel() {
                latch.release();
                dispatchResult(new ResultMessage(ResultState.Cancelled, context.getString(R.string.email_activity_cancelled), false));
            }

            @Override
            public void onSuccess(final String email) {
                dispatchResult(new ResultMessage(ResultState.Completed, context.getString(R.string.email_id_was_recieved), false));

                //Now we have a valid email ID, acquire a user policy
                try {
                    // The library calls consents when the user must agree before the policy can be
                    // acquired, and the consent activity collects the answers.
                    ConsentCallback callback = new ConsentCallback() {
                        @Override
                        public void consents(Collection<Consent> consents, final ConsentCompletionCallback consentCompletionCallback) {
                            CompletionCallback<Collection<Consent>> consentDone = new CompletionCallback<Collection<Consent>>() {
                                @Override
                                public void onCancel() {
                                    //Release the latch first
                                    latch.release();
                                    dispatchResult(new ResultMessage(ResultState.Cancelled, context.getString(R.string.consent_activity_was_cancelled), false));
                                }

                                @Override
                                public void onSuccess(Collection<Consent> consents) {
                                    // After the consents are submitted, the latch stays held
                                    // because acquisition continues and its creation callback
                                    // releases it.
                                    try {
                                        consentCompletionCallback.submitConsentsWithConsentResults(consents);
                                    } catch (ProtectionException ex) {
                                        //Release the latch first
                                        latch.release();
                                        dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
                                    }
                                }
                            };

                            ConsentActivity.show(RQ_CONSENT_ACTIVITY, viewCtrl.getAttachedActivity(), consents, consentDone);
                        }
                    };

                    // The library answers asynchronously through the creation callback. The stored
                    // handle lets cancel abort this acquisition, and the entered email goes to the
                    // library together with the shared key manager.
                    asyncControl = UserPolicy.acquire(sourceLicense, email, getKeyManager(), callback, 0, new CreationCallback<UserPolicy>() {

                        @Override
                        public Context getContext() {
                            return context;
                        }

                        @Override
                        public void onCancel() {
                            //Release the latch first
                            latch.release();
                            dispatchResult(new ResultMessage(ResultState.Cancelled, context.getString(R.string.acquire_userPolicy_cancelled), true));
                        }

                        @Override
                        public void onFailure(ProtectionException ex) {
                            //Release the latch first
                            latch.release();
                            ex.printStackTrace();
                            dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
                        }

                        @Override
                        public void onSuccess(UserPolicy userPolicy) {
                            //Set the current policy before releasing the latch
                            ProtectionManager.this.email = userPolicy.getIssuedTo();
                            try {
                                getKeyManager().migrateCacheItem(email, ProtectionManager.this.email);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // With the issued-to address stored, later flows find a non-empty
                            // email and skip the email activity.
                            sessionStore.setEmail(ProtectionManager.this.email);
                            ProtectionManager.this.userPolicy = userPolicy;
                            // The caller returns right after await and may read getUserPolicy at
                            // once, so the field is assigned before this release.
                            latch.release();
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Setup errors, including a failure to create the key manager, release the
                    // latch so that the blocked caller returns.
                    latch.release();
                    dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
                }
            }
        };

        // A stored email makes onSuccess run directly on the calling thread with no prompt; an
        // empty one has the email activity supply it.
        email = sessionStore.getEmail();
        if (RightsUtils.isEmpty(email)) {
            dispatchResult(new ResultMessage(ResultState.Starting, context.getString(R.string.getting_user_email_id), false));
            try {
                EmailActivity.show(RQ_EMAIL_ACQUIRE, viewCtrl.getAttachedActivity(), acquire, sessionStore.getEmail());
                // Blocks until an email, consent or creation callback releases the latch. If
                // showing the activity throws, the catch reports it and the method returns without
                // waiting.
                latch.await();
            } catch (Exception ex) {
                ex.printStackTrace();
                dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
            }
        } else {
            acquire.onSuccess(email);
            latch.await();
        }
    }

    /**
     * Encrypt a block of data with the given user policy
     *
     * @param userPolicy The user policy to use for encryption
     * @param data       The data to encrypt
     * @return The encrypted data or null if the encryption has failed
     */
    @SuppressWarnings("unchecked")
    public byte[] encrypt(final UserPolicy userPolicy, final byte data[]) {
        // A null policy returns null with no status. data must not be null, since its length is
        // read before the try block.
        if (userPolicy == null) {
            return null;
        }
        final BlockingLatch latch = new BlockingLatch();
        latch.reset();
        // Example: 37 bytes give fullChunks 2 and lastStride 5, so a 48-byte buffer is written
        // with 11 zero bytes after the data; 32 bytes give lastStride 0 and are written unchanged.
        final int fullChunks = data.length / 16;
        final int lastStride = data.length % 16;
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Reset before the call, so a true left by an earlier encrypt or decrypt is not taken as
        // this call's success.
        succeeded = false;

        try {
            asyncControl = CustomProtectedOutputStream.create(output, userPolicy, new CreationCallback<CustomProtectedOutputStream>() {
                @Override
                public Context getContext() {
                    return context;
                }

                @Override
                public void onCancel() {
                    dispatchResult(new ResultMessage(ResultState.Cancelled, context.getString(R.string.custom_protected_creation_was_cancelled), true));
                    latch.release();
                }

                @Override
                public void onFailure(ProtectionException ex) {
                    ex.printStackTrace();
                    dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
                    latch.release();
                }

                @Override
                public void onSuccess(CustomProtectedOutputStream protectedStream) {
                    // A null stream or a write exception leaves succeeded false, but the latch is
                    // still released so the caller returns null.
                    if (protectedStream != null) {
                        try {
                            //Protect it and then write it out to the file
                            if (lastStride == 0) {
                                protectedStream.write(data);
                            } else { //Add padding here
                                byte[] paddedBuffer = new byte[16 * (fullChunks + 1)];
                                System.arraycopy(data, 0, paddedBuffer, 0, data.length);
                                protectedStream.write(paddedBuffer);
                            }
                            protectedStream.flush();
                            // Flushed and closed on the callback's thread before the latch is
                            // released, so the waiting thread copies output only after writing has
                            // finished.
                            protectedStream.close();
                            succeeded = true;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    latch.release();
                }
            });

            // After the wait, bytes are returned only when succeeded is true; cancellation and
            // failure were already reported and fall through to null.
            latch.await();
            if (succeeded) {
                try {
                    output.flush();
                    return output.toByteArray();
                } finally {
                    output.close();
                }
            }
        } catch (Exception ex) {
            // Releasing here lets no thread stay blocked on this latch when an exception escapes
            // after the latch was created.
            latch.release();
            ex.printStackTrace();
            dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
        }
        return null;
    }

    /**
     * Decrypts a block of protected data using the given user policy
     *
     * @param userPolicy The user policy to use for decryption
     * @param data       The data to decrypt
     * @return The decrypted data or null if the decryption has failed
     */
    public byte[] decrypt(final UserPolicy userPolicy, final byte[] data) {
        // A null policy returns null without a status message.
        if (userPolicy == null) {
            return null;
        }
        final BlockingLatch latch = new BlockingLatch();
        latch.reset();
        succeeded = false;

        try {
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Example: 40 bytes give fullChunks 2, so a 48-byte buffer (40 input bytes, 8 zeros)
            // is wrapped and 48 is passed as the length; 48 bytes are wrapped as they are with
            // length 48.
            final int fullChunks = data.length / 16;
            final ByteArrayInputStream input;
            final int paddedBufferLen;
            if (data.length % 16 != 0) { //Add padding here to bring it to 16 byte alignment before passing on to the decryption thing
                byte[] paddedBuffer = new byte[16 * (fullChunks + 1)];
                System.arraycopy(data, 0, paddedBuffer, 0, data.length);
                input = new ByteArrayInputStream(paddedBuffer);
                paddedBufferLen = paddedBuffer.length;
            } else {
                //Pass the data as is
                input = new ByteArrayInputStream(data);
                paddedBufferLen = data.length;
            }

            // The length given to the library is always that of the buffer actually wrapped by
            // input.
            asyncControl = CustomProtectedInputStream.create(userPolicy, input, paddedBufferLen, new CreationCallback<CustomProtectedInputStream>() {
                @Override
                public Context getContext() {
                    return context;
                }

                @Override
                public void onCancel() {
                    dispatchResult(new ResultMessage(ResultState.Cancelled, context.getString(R.string.custom_protected_creation_was_cancelled), true));
                    latch.release();
                }

                @Override
                public void onFailure(ProtectionException ex) {
                    ex.printStackTrace();
                    dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
                    latch.release();
                }

                @Override
                public void onSuccess(CustomProtectedInputStream protectedStream) {
                    if (protectedStream != null) {
                        //Now, sadly, we need to loop and unprotect the data
                        try {
                            // Reads 8 KiB at a time until read returns -1. Only reaching the end
                            // sets succeeded, so an exception midway yields null even if some
                            // bytes were already written to output.
                            byte[] buffer = new byte[8192];
                            int read;
                            do {
                                read = protectedStream.read(buffer);
                                if (-1 != read) {
                                    output.write(buffer, 0, read);
                                } else {
                                    succeeded = true;
                                    break;
                                }
                            } while (true);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            try {
                                // Closed on both the normal and the exception path; a close
                                // failure is only logged.
                                protectedStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    latch.release();
                }
            });

            latch.await();
            // Only a fully read stream returns bytes; cancellation, failure or a partial read fall
            // through to null.
            if (succeeded) {
                try {
                    output.flush();
                    return output.toByteArray();
                } finally {
                    output.close();
                }
            }
        } catch (Exception ex) {
            latch.release();
            ex.printStackTrace();
            dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
        }
        return null;
    }

    /**
     * Decrypts a file into the given destination
     *
     * @param source      The source
     * @param target      The destination
     * @param userEmailId The email ID to supply to the protection manager
     * @param done        The completion callback to call after the file has been written to,
     *                    successfully or not
     */
    public void decryptFile(final FileInputStream source, final FileOutputStream target, final String userEmailId, final OperationCallback<Integer, Void, Void> done) {

        // onEmailReceived gets the given ID before the flow starts, and again once the protected
        // stream has opened.
        onEmailReceived(userEmailId);
        // Blocks the calling thread as acquirePolicy does, until an email, consent or stream
        // callback releases the latch.
        final BlockingLatch latch = new BlockingLatch();
        latch.reset();
        CompletionCallback<String> acquire = new CompletionCallback<String>() {
            @Override
            public void onCancel() {
                dispatchResult(new ResultMessage(ResultState.Cancelled, context.getString(R.string.email_activity_cancelled), false));
                latch.release();
            }

            @Override
            public void onSuccess(final String email) {
                dispatchResult(new ResultMessage(ResultState.Completed, context.getString(R.string.email_id_was_recieved), false));

                try {
                    ConsentCallback callback = new ConsentCallback() {
                        @Override
                        public void consents(Collection<Consent> consents, final ConsentCompletionCallback consentCompletionCallback) {
                            CompletionCallback<Collection<Consent>> consentDone = new CompletionCallback<Collection<Consent>>() {
                                @Override
                                public void onCancel() {
                                    //Release the latch first
                                    latch.release();
                                    dispatchResult(new ResultMessage(ResultState.Cancelled, context.getString(R.string.consent_activity_was_cancelled), false));
                                }

                                @Override
                                public void onSuccess(Collection<Consent> consents) {
                                    try {
                                        consentCompletionCallback.submitConsentsWithConsentResults(consents);
                                    } catch (ProtectionException ex) {
                                        //Release the latch first
                                        latch.release();
                                        dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
                                    }
                                }
                            };

                            ConsentActivity.show(RQ_CONSENT_ACTIVITY, viewCtrl.getAttachedActivity(), consents, consentDone);
                        }
                    };

                    // On success the file's policy replaces userPolicy, so a later encryptFile or
                    // viewPolicy uses the policy of the file decrypted last.
                    CreationCallback<ProtectedFileInputStream> protectedStreamDone = new CreationCallback<ProtectedFileInputStream>() {
                        @Override
                        public Context getContext() {
                            return context;
                        }

                        @Override
                        public void onSuccess(ProtectedFileInputStream protectedStream) {
                            try {
                                onEmailReceived(userEmailId);
                                //Get the user policy and send it back to the caller
                                userPolicy = protectedStream.getUserPolicy();
                                // The email and the stored address change only when the stream
                                // yields a policy; the contents are copied either way.
                                if (userPolicy != null) {
                                    ProtectionManager.this.email = userPolicy.getIssuedTo();
                                    try {
                                        getKeyManager().migrateCacheItem(email, ProtectionManager.this.email);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    sessionStore.setEmail(ProtectionManager.this.email);
                                }
                                // Copies 16 KiB at a time, and closes both target and the
                                // protected stream before Completed is reported and done is
                                // called.
                                byte[] buffer = new byte[1024 * 16];
                                int read;
                                while ((read = protectedStream.read(buffer, 0, buffer.length)) != -1) {
                                    target.write(buffer, 0, read);
                                }
                                target.flush();
                                target.close();
                                protectedStream.close();
                                dispatchResult(new ResultMessage(ResultState.Completed, context.getString(R.string.content_was_consumed), true, ContentMode.Decrypted));
                                if (done != null) {
                                    // done is called only here, after a full copy, with the rights
                                    // of the file's policy; the cancel, failure and exception
                                    // paths report only through dispatchResult.
                                    done.complete(true, RightsUtils.rightsOf(userPolicy), null, null);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
                            }
                            latch.release();
                        }

                        @Override
                        public void onCancel() {
                            dispatchResult(new ResultMessage(ResultState.Cancelled, context.getString(R.string.protected_fileInputStream_creation_was_cancelled), true));
                            latch.release();
                        }

                        @Override
                        public void onFailure(ProtectionException ex) {
                            dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
                            latch.release();
                        }
                    };


                    dispatchResult(new ResultMessage(ResultState.Starting, context.getString(R.string.rv_sign_waiting), true));
                    // Opens with the email passed to onSuccess, which is the stored or entered
                    // address, not userEmailId.
                    ProtectedFileInputStream.create(source, email, getKeyManager(), callback, 0, protectedStreamDone);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
                    latch.release();
                }
            }
        };

        // Branches as acquirePolicy does: a stored email runs onSuccess on this thread, and an
        // empty one shows the email activity first.
        this.email = sessionStore.getEmail();
        if (RightsUtils.isEmpty(this.email)) {
            dispatchResult(new ResultMessage(ResultState.Starting, context.getString(R.string.getting_user_email_id), false));
            try {
                EmailActivity.show(RQ_EMAIL_ACQUIRE, viewCtrl.getAttachedActivity(), acquire, sessionStore.getEmail());
                latch.await();
            } catch (Exception ex) {
                ex.printStackTrace();
                dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
            }
        } else {
            acquire.onSuccess(email);
            latch.await();
        }
    }

    /**
     * Encrypts a file into the given destination
     *
     * @param source The source
     * @param target The destination
     * @param done   The completion callback to call after the file has been written to,
     *               successfully or not
     */
    public void encryptFile(final FileInputStream source, final FileOutputStream target, final OperationCallback<Void, Void, Void> done) {
        // With no policy, the write goes to fetchEmailAndRun as the pending job and this method
        // returns without blocking; with a policy, writeProtected blocks until the file is
        // written.
        if (userPolicy == null) {
            fetchEmailAndRun(false, new Runnable() {
                @Override
                public void run() {
                    writeProtected(source, target, done);
                }
            });
        } else {
            writeProtected(source, target, done);
        }
    }

    /**
     * Protects with the userPolicy field rather than a parameter, so that field must be set before
     * this runs.
     */
    private void writeProtected(final InputStream source, final OutputStream target, final OperationCallback<Void, Void, Void> done) {
        final BlockingLatch latch = new BlockingLatch();
        latch.reset();
        // In each path through this callback, the latch is released and done, when given, is
        // called once with the outcome.
        CreationCallback<ProtectedFileOutputStream> protectedStreamReady = new CreationCallback<ProtectedFileOutputStream>() {
            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public void onCancel() {
                dispatchResult(new ResultMessage(ResultState.Cancelled, context.getString(R.string.protected_fileoutputStream_creation_was_cancelled), true));
                latch.release();
                if (done != null) {
                    done.complete(false, null, null, null);
                }
            }

            @Override
            public void onFailure(ProtectionException ex) {
                dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
                latch.release();
                if (done != null) {
                    done.complete(false, null, null, null);
                }
            }

            @Override
            public void onSuccess(ProtectedFileOutputStream protectedFileOutputStream) {
                byte[] buffer = new byte[1024 * 16];
                int read;
                try {
                    // Copies 16 KiB at a time. The source is closed after the copy, and the
                    // protected stream is flushed and closed before Completed is reported.
                    while ((read = source.read(buffer, 0, buffer.length)) != -1) {
                        protectedFileOutputStream.write(buffer, 0, read);
                    }
                    source.close();
                    protectedFileOutputStream.flush();
                    protectedFileOutputStream.close();
                    dispatchResult(new ResultMessage(ResultState.Completed, context.getString(R.string.content_protected), true, ContentMode.Decrypted));
                    if (done != null) {
                        done.complete(true, null, null, null);
                    }
                } catch (Exception ex) {
                    // A copy failure is logged and passed to done as false; no Faulted result is
                    // sent for it.
                    ex.printStackTrace();
                    if (done != null) {
                        done.complete(false, null, null, null);
                    }
                }
                latch.release();
            }
        };

        try {
            // If create throws, the latch is never awaited; the error is reported as Faulted and
            // done receives false.
            asyncControl = ProtectedFileOutputStream.create(target, userPolicy, ".pdf", protectedStreamReady);
            latch.await();
        } catch (Exception ex) {
            dispatchResult(new ResultMessage(ResultState.Faulted, ex.getMessage(), true));
            if (done != null) {
                done.complete(false, null, null, null);
            }
        }
    }

    private void resumeWithEmail(String email, UserPolicy currentPolicy, boolean showProtected, Runnable pendingJob) {
    }

    public void onEmailReceived(String userEmailId) {
    }

    /**
     * The listener to get operation results
     */
    public interface Listener {
        /**
         * Gives you an opportunity to display a result of the operation
         *
         * @param result The result of the operation
         */
        void onStatus(ResultMessage result);
    }

    /**
     * The content modes for get requests
     */
    public enum ContentMode {
        Encrypted,
        Decrypted,
        None
    }

    /**
     * Stage carried by each ResultMessage, so the listener can tell progress messages from final
     * outcomes.
     */
    public enum ResultState {
        NotStarted,
        Starting,
        Running,
        Completed,
        Cancelled,
        Faulted
    }

    /**
     * Encapsulates a result message and display characteristics
     */
    public static class ResultMessage {
        private String message;
        /**
         * Decides whether dispatchResult delivers the message at all; messages built with false
         * are dropped.
         */
        private boolean notify;
        private ResultState state;
        /**
         * The Completed results of decryptFile and writeProtected carry Decrypted, and every other
         * result carries None.
         */
        private ContentMode operation;

        /**
         * Sets the content mode to None, for results not tied to a finished content operation.
         */
        ResultMessage(ResultState state, String message, boolean notify) {
            this(state, message, notify, ContentMode.None);
        }

        ResultMessage(ResultState state, String message, boolean notify, ContentMode operation) {
            this.message = message;
            this.state = state;
            this.notify = notify;
            this.operation = operation;
        }

        public String getMessage() {
            return message;
        }

        public ResultState getState() {
            return state;
        }

        public ContentMode getOperation() {
            return operation;
        }
    }

}
