package l.app.entity.draft;

/**
 * A saved note draft of the publishing module, as the profile page lists and deletes it.
 */
public class Draft {
}
