package app.album.preview.tile;

import android.net.Uri;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class ImageSource {

  public final Uri uri;
  public final Integer orientation;

  public ImageSource(Uri uri) {
    String uriString = uri.toString();
    // substring(7) keeps the leading slash. If that path does not exist, the URI is taken as
    // percent-encoded and decoded once. If decoding fails, the URI is kept as given.
    if (uriString.startsWith("file:///") && !new File(uriString.substring(7)).exists()) {
      try {
        uri = Uri.parse(URLDecoder.decode(uriString, "UTF-8"));
      } catch (UnsupportedEncodingException e) {
        // Fallback to encoded URI. This exception is not expected.
      }
    }
    this.uri = uri;
    // This constructor never sets an orientation.
    this.orientation = null;
  }

  public static ImageSource fromFile(String path) {
    if (path == null) {
      throw new NullPointerException("Uri must not be null");
    }
    if (!path.contains("://")) {
      if (path.startsWith("/")) {
        path = path.substring(1);
      }
      path = "file:///" + path;
    }
    return new ImageSource(Uri.parse(path));
  }

  public Integer getOrientation() {
    return orientation;
  }

  public Uri getUri() {
    return uri;
  }
}
