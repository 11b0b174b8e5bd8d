package com.weldatra.oversea.demain;

/**
 * The Facebook account of a login: its access token, then its profile from the Graph "me" reply.
 */
public class FacebookUser {

    private String token;
    private String id;
    private String name;
    private String email;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Empty when the user did not grant the email permission. */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
