package com.weldatra.oversea.api.response;

/**
 * A login reply: the server's user id, the account's details and the session token.
 */
public class LoginResponse extends BaseResponse {

    private String username;
    private String email;
    private String nickname;
    private boolean bound;
    private String dy_token;

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isBound() {
        return bound;
    }

    public String getDy_token() {
        return dy_token;
    }
}
