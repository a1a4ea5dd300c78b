/*
 * Holds the id and nickname of one recently mentioned user, as plain public fields.
 */
package lib.core.model;

/** A user recently mentioned with @. */
public class RecentAtBean {
    public String userid;
    public String nickname;
}
