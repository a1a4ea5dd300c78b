/*
 * Image loader that picks a loading route from the scheme of a URI string and puts the result into
 * an ImageView. loadImage classifies the string with ImageScheme; for assets, drawables and files
 * it strips the scheme, then decodes the image or looks it up by name. A string with no known
 * scheme that is all digits is treated as a resource id. Missing files, names with no match and
 * read errors return before touching the view. getInstance hands out one shared instance that
 * holds the application context.
 */
package image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public class DefaultImageLoader implements ImageLoader {
  public static volatile DefaultImageLoader instance;
  public static volatile Pattern numericPattern= Pattern.compile("[0-9]*");
  public final Context appContext;
  
  public DefaultImageLoader(Context context) {
    // Keeps the application context rather than the caller's, so the loader does not hold on to an
    // Activity.
    this.appContext = context.getApplicationContext();
  }
  
  public static DefaultImageLoader getInstance(Context context) {
    // Double-checked locking on the volatile field; only the first caller's context is used, and
    // contexts passed later are ignored.
    if (instance == null) {
      synchronized (DefaultImageLoader.class) {
        if (instance == null) {
          instance = new DefaultImageLoader(context);
        }
      }
    }
    return instance;
  }
  
  /**
   * 直接设置图片int类型
   *
   * @param resourceId 图片Int类型
   * @param imageView 加载图片
   */
  public void setImageResourceId(int resourceId, ImageView imageView) {
    // Zero and negative ids are skipped, as is a null view.
    if ((resourceId > 0) && (imageView != null)) {
      imageView.setImageResource(resourceId);
    }
  }
  
  /**
   * 各中图片统一初始化方法
   */
  public void loadImage(String uri, ImageView imageView) throws IOException {
    final ImageScheme scheme = ImageScheme.ofUri(uri);
    switch (scheme) {
      case FILE:
        loadFile(uri, imageView);
        return;
      case ASSETS:
        loadAsset(uri, imageView);
        return;
      case DRAWABLE:
        loadDrawable(uri, imageView);
        return;
      case HTTP:
      case HTTPS:
        loadUrl(uri, imageView);
        return;
      case CONTENT:
        loadContent(uri, imageView);
        return;
      default:
        // A string of digits only is taken as a resource id rather than a path. An empty string, or
        // digits beyond the int range, name no resource and leave the view unchanged.
        if (numericPattern.matcher(uri).matches()) {
          try {
            setImageResourceId(Integer.parseInt(uri), imageView);
          } catch (NumberFormatException e) {
            return;
          }
        } else {
          loadUnknown(uri, imageView);
        }
        return;
    }
  }
  
  public void loadUrl(String uri, Object imageView) throws IOException {
  }
  
  /**
   * 加载assets目录下图片
   *
   * @param imageUri 图片路径
   * @param imageView 加载图片
   * @throws IOException
   */
  public void loadAsset(String imageUri, ImageView imageView) throws IOException {
    final String URI_KEY = ImageScheme.ASSETS.crop(imageUri);
    Bitmap bitmap = null;
    // try-with-resources closes the asset stream; a missing asset lands in the catch and leaves
    // the view unchanged. BitmapFactory returns null for data it cannot decode, and that null is
    // then set as the image.
    try (final InputStream stream = appContext.getAssets().open(URI_KEY)) {
      bitmap = BitmapFactory.decodeStream(stream);
    } catch (IOException e) {
      e.printStackTrace();
      return;
    }
    if (imageView != null) {
      imageView.setImageBitmap(bitmap);
    }
  }
  
  /**
   * Content Provider content://
   */
  public void loadContent(String uri, ImageView imageView) throws FileNotFoundException {
  }
  
  /**
   * 加载资源图片
   *
   * @param imageUri 图片路径
   * @param imageView 加载图片
   */
  public void loadDrawable(String imageUri, ImageView imageView) {
    // 根据其名称得到图片
    final String URI_KEY = ImageScheme.DRAWABLE.crop(imageUri);
    // Looks up the name as a mipmap first and falls back to drawable only when that gives 0, so a
    // name present in both resolves to the mipmap.
    int id = appContext.getResources().getIdentifier(URI_KEY,
        "mipmap", appContext.getPackageName());
    if (id <= 0) {
      id = appContext.getResources().getIdentifier(URI_KEY,
          "drawable", appContext.getPackageName());
    }
    if (id > 0 && imageView != null) {
      imageView.setImageResource(id);
    }
  }
  
  
  /**
   * 加载文件图片
   *
   * @param imageUri 图片路径
   * @param imageView 加载图片
   */
  public void loadFile(String imageUri, ImageView imageView) throws IOException {
    final String URI_KEY = ImageScheme.FILE.crop(imageUri);
    Bitmap bitmap = null;
    // 判断文件是否存在
    File tmpF = new File(URI_KEY);
    // A missing file returns before decoding, leaving the view unchanged.
    if (!tmpF.exists()) {
      return;
    }
    try {
      bitmap = BitmapFactory.decodeFile(URI_KEY);
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
    if (imageView != null) {
      imageView.setImageBitmap(bitmap);
    }
  }
  
  public void loadUnknown(String uri, ImageView imageView) throws IOException {
  }
}
