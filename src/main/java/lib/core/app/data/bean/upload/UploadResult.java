/*
 * A holder with one public field, null until something assigns it.
 */
package lib.core.app.data.bean.upload;

/** The answer of an image upload: where the uploaded image can be fetched. */
public class UploadResult {
    public String url;
}
