/*
 * Mutable holder for one user's username and password; the no-argument constructor leaves both
 * null until their setters are called.
 */
package com.bratetec.rsscounter.internaldata;

public class Users {
    private String username, password;

    public Users() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
