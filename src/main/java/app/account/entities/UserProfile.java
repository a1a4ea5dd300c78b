/*
 * Holds the openid, nickname and image of a third-party account; each field starts as an empty
 * string rather than null.
 */
package app.account.entities;

/**
 * The profile of a third-party account as the server gives it for an auth code.
 */
public final class UserProfile {
    public String openid = "";
    public String nickname = "";
    public String image = "";

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }
}
