/*
 * A plain mutable account model. Its public fields are filled by deserialization or set directly,
 * and its getters turn a null string into "" and a null nested holder into an empty one.
 * hasSession combines the id and session getters to tell a signed-in account from a guest.
 * LastLoginUser and AuthorityInfo are nested holders that follow the same defaults.
 */
package com.lorvodex.account.entities;

/**
 * The account of the person using the app: who they are and the session the server gave them,
 * plus what is remembered about the last login for the quick-login screen. An instance with an
 * empty user id or session id stands for a guest.
 */
public class UserInfo {

    /**
     * The fields are public and writable, so deserialization or callers can store null despite the
     * "" default. Read them through the getters.
     */
    public String userid = "";

    public String nickname = "";

    public String avatar = "";

    /** 0 unknown, 1 male, 2 female (as the server sends it). */
    public int gender;

    /** Where the user says they are, as free text. */
    public String location = "";

    /** The kind of official verification the account has; 0 for none. */
    public int redOfficialVerifyType;

    public String sessionId = "";

    public String userToken = "";

    public String secureSession = "";

    public boolean needVerifyId;

    public boolean userExist;

    public boolean need_show_tag_guide;

    public boolean recommendIllegal;

    /** What the account may do in the app. */
    public AuthorityInfo authorityInfo = new AuthorityInfo();

    /** How the user last logged in ("weibo", "qq", "huawei", "wechat", "phone" ...); kept over logout. */
    public String lastLoginType = "";

    /** Name and avatar of the user who last logged in on this device; kept over logout. */
    public LastLoginUser lastLoginUser = new LastLoginUser();

    public String getUserid() {
        return userid == null ? "" : userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    /** The avatar image URL, under the name the web bridge uses. */
    public String getImages() {
        return getAvatar();
    }

    public String getLocation() {
        return location == null ? "" : location;
    }

    public int getRedOfficialVerifyType() {
        return redOfficialVerifyType;
    }

    public String getSecureSession() {
        return secureSession == null ? "" : secureSession;
    }

    public String getSessionId() {
        return sessionId == null ? "" : sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** Replaces the session id by hand (developer settings). */
    public void setSessionNum(String sessionId) {
        // Delegates to setSessionId, so both method names change the same field.
        setSessionId(sessionId);
    }

    public String getUserToken() {
        return userToken == null ? "" : userToken;
    }

    public boolean getNeedVerifyId() {
        return needVerifyId;
    }

    public boolean getUserExist() {
        return userExist;
    }

    public boolean getNeed_show_tag_guide() {
        return need_show_tag_guide;
    }

    public boolean isRecommendIllegal() {
        return recommendIllegal;
    }

    public String getLastLoginType() {
        return lastLoginType == null ? "" : lastLoginType;
    }

    /**
     * A null field yields a fresh empty holder that is not stored back, so changes made to the
     * returned object are lost. Assign the field to keep them.
     */
    public LastLoginUser getLastLoginUser() {
        return lastLoginUser == null ? new LastLoginUser() : lastLoginUser;
    }

    /**
     * The same rule as getLastLoginUser applies: a null field gives an unstored holder with both
     * flags false.
     */
    public AuthorityInfo getAuthorityInfo() {
        return authorityInfo == null ? new AuthorityInfo() : authorityInfo;
    }

    /** True when the account carries both a user id and a session. */
    public boolean hasSession() {
        // Both must be non-empty. A user id of "u1" with a null session id reads the session as ""
        // and so returns false.
        return getUserid().length() > 0 && getSessionId().length() > 0;
    }

    /**
     * The name and avatar shown for quick login by the user who logged in last.
     */
    public static class LastLoginUser {

        public String nickname = "";

        public String avatar = "";

    /** 0 unknown, 1 male, 2 female (as the server sends it). */
    public int gender;

    /** Where the user says they are, as free text. */
    public String location = "";

    /** The kind of official verification the account has; 0 for none. */
    public int redOfficialVerifyType;

        public LastLoginUser() {
        }

        /**
         * There are no null checks here; the getters map null to "".
         */
        public LastLoginUser(String nickname, String avatar) {
            this.nickname = nickname;
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }
    }

    /**
     * What the account may do: whether it is a brand (enterprise) account and whether the creator
     * centre is offered to it.
     */
    public static class AuthorityInfo {

        /**
         * Defaults to false, which is also what getAuthorityInfo yields when the holder is
         * missing.
         */
        public boolean brandAccount;

        public boolean showCreator;

        public boolean getBrandAccount() {
            return brandAccount;
        }

        public boolean getShowCreator() {
            return showCreator;
        }
    }
}
