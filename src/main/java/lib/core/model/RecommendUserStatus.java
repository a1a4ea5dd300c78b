/*
 * Two plain fields: a flag for whether to show recommendations, and their count.
 */
package lib.core.model;

/** Whether friends are recommended to the user, and how many. */
public class RecommendUserStatus {
    public boolean show;
    public int num;
}
