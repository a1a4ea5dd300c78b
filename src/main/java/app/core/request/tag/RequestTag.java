/*
 * An immutable pair of strings in which null becomes empty: RequestTag(null, "x") reports group ""
 * and content "x", and the getters never return null.
 */
package app.core.request.tag;

/** A request's business group and content, attached as its tag for the metrics. */
public final class RequestTag {

    private final String group;
    private final String content;

    public RequestTag(String group, String content) {
        this.group = group == null ? "" : group;
        this.content = content == null ? "" : content;
    }

    public String getGroup() {
        return group;
    }

    public String getContent() {
        return content;
    }
}
