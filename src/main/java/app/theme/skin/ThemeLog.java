/*
 * Routes warnings through a replaceable Logger. The default adds an "XYThemeLog--" prefix to the
 * tag and calls Log.w without the params; a null delegate drops warnings.
 */
package app.theme.skin;

import android.util.Log;

public class ThemeLog {

  public static ThemeLog.Logger delegate = new ThemeLog.Logger() {
    @Override
    public void w(String tag, String message, Object... params) {
      tag = "XYThemeLog--" + tag;
      Log.w(tag, message);
    }
  };

  public static void warn(String tag, String message, Object... params) {
    if (delegate != null) {
      delegate.w(tag, message, params);
    }

  }

  public interface  Logger {

    void w(String tag, String message, Object... params);
  }
}
