/*
 * Profile settings value holding a nickname, gender, avatar and auth state, read and written by
 * Gson under the serialized names shown. The three strings are final, but the auth state can
 * change after construction through its setter, and that changes what equals and hashCode return.
 * The no-argument constructor passes mask 15, so all four arguments fall back to "" and 0.
 */
package app.login.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigData {
    @SerializedName("nickname")
    public final String nickname;
    @SerializedName("gender")
    public final String gender;
    @SerializedName("avatar")
    public final String avatar;
    /**
     * The only mutable field; changing it while the object sits in a hash-based collection leaves
     * it in the wrong bucket, because hashCode reads it.
     */
    @SerializedName("auth_state")
    public int authState;

    public final int getAuthState() {
        return this.authState;
    }

    public final void setAuthState(int authState) {
        this.authState = authState;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public ConfigData() {
        this(null, null, null, 0, 15, null);
    }

    /**
     * Each string is checked for null before any field is set, so a failed check throws before
     * anything is assigned.
     */
    public ConfigData(String nickname, String gender, String avatar, int authState) {
        Intrinsics.checkParameterIsNotNull(nickname, "nickname");
        Intrinsics.checkParameterIsNotNull(gender, "gender");
        Intrinsics.checkParameterIsNotNull(avatar, "avatar");
        this.nickname = nickname;
        this.gender = gender;
        this.avatar = avatar;
        this.authState = authState;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public ConfigData(String nickname, String gender, String avatar, int authState, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : nickname,
                (mask & 2) != 0 ? "" : gender,
                (mask & 4) != 0 ? "" : avatar,
                (mask & 8) != 0 ? 0 : authState);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ConfigData) {
                ConfigData other = (ConfigData) o;
                // All four fields must match; the strings use null-tolerant equality and the state
                // is compared by value.
                if (Intrinsics.areEqual((Object) nickname, (Object) other.nickname) && Intrinsics.areEqual((Object) gender, (Object) other.gender)
                        && Intrinsics.areEqual((Object) avatar, (Object) other.avatar) && authState == other.authState) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String nickname = this.nickname;
        int avatarHash = 0;
        int nicknameHash;
        if (nickname != null) {
            nicknameHash = nickname.hashCode();
        } else {
            nicknameHash = 0;
        }
        String gender = this.gender;
        int genderHash;
        if (gender != null) {
            genderHash = gender.hashCode();
        } else {
            genderHash = 0;
        }
        String avatar = this.avatar;
        if (avatar != null) {
            avatarHash = avatar.hashCode();
        }
        // Folds the fields in declaration order with factor 31, and null strings count as 0; for
        // example, hashes 1, 2, 3 and state 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return ((nicknameHash * 31 + genderHash) * 31 + avatarHash) * 31 + authState;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ConfigData(nickname=");
        builder.append(nickname);
        builder.append(", gender=");
        builder.append(gender);
        builder.append(", avatar=");
        builder.append(avatar);
        // The label uses the serialized name auth_state, not the field name authState.
        builder.append(", auth_state=");
        builder.append(authState);
        builder.append(")");
        return builder.toString();
    }

}
