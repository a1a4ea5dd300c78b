package lib.core.app.data.bean;

/** The meta data of a note (its id and title). */
public class NoteMeta {
    public String id;
    public String title;
}
