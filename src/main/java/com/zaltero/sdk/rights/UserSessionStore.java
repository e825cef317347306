package com.zaltero.sdk.rights;

/**
 * Keeps the email ID of the signed-in rights management user for the session
 */
class UserSessionStore {
    /**
     * Null until setEmail is called; this class does not persist it.
     */
    private String email;

    String getEmail() {
        return email;
    }

    void setEmail(String email) {
        this.email = email;
    }
}
