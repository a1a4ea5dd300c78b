package app.codec;

/**
 * The app's decoder of the strings it keeps encoded in its code. This build does not decode
 * them: decode hands the text back as it is written in the code.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String encoded, int key) {
        return encoded;
    }
}
