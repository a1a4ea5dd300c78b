/*
 * Keeps the array it was given; getBytes returns that same array, not a copy.
 */
package app.image;

/**
 * The encoded bytes of an image as they were fetched, before decoding.
 */
public final class ImageData {

    private final byte[] bytes;

    public ImageData(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
