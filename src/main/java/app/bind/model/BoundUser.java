/*
 * Display details of a user returned by the bind request; the constructor defaults both fields to
 * empty strings.
 */
package app.bind.model;

public final class BoundUser {

    public final String nickname;
    public final String images;

    public BoundUser() {
        nickname = "";
        images = "";
    }

    public final String getImages() {
        return this.images;
    }

    public final String getNickname() {
        return this.nickname;
    }
}
