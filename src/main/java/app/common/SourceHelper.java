package app.common;

/**
 * The source that note pages opened from a board's note list report (where the reader came from).
 */
public final class SourceHelper {

    public static final String SOURCE_BOARD = "board";

    private SourceHelper() {
    }

    public static String getSource() {
        return SOURCE_BOARD;
    }
}
