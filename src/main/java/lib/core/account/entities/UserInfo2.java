package lib.core.account.entities;

import com.lorvodex.account.entities.UserInfo;

/**
 * The stored account with the user's public profile id; the account manager always holds one of
 * these, which is why callers may cast its UserInfo to this type.
 */
public class UserInfo2 extends UserInfo {

    /** The public id users see on the profile page. */
    public String redId = "";

    /**
     * The field is public and setRedId accepts null, so the getter maps null to the empty string;
     * callers reading through it never see null.
     */
    public String getRedId() {
        return redId == null ? "" : redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }
}
