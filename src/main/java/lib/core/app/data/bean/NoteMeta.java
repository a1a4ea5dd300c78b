/*
 * A plain holder with public fields; getType returns the type field as it is, or null when unset.
 */
package lib.core.app.data.bean;

/** The meta data of a note (its id and title). */
public class NoteMeta {
    public String id;
    public String title;
    /** normal, multi (several images) or video. */
    public String type;

    public String getType() {
        return type;
    }
}
