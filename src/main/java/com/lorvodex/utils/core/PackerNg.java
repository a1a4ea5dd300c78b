/*
 * Reads a market, a category and an SEM string from blocks appended to the end of the installed
 * APK file. It caches them in static fields and in shared preferences. The getters lock on the
 * class and call loadMarketInfo only while their field is null. loadMarketInfo clears the cached
 * preference keys when the saved version code differs from the app's, then reads each value from
 * preferences or, failing that, from the APK tail through MarketFileReader. When neither market
 * nor category is found, the SEM block is decoded as JSON to supply them, and read failures are
 * recorded in the returned MarketInfo.
 */
package com.lorvodex.utils.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.DataInput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import app.util.AppUtils;
import app.util.SharedPrefsUtils;

import org.json.JSONObject;

public class PackerNg {
  /**
   * Process-wide cache filled by getMarket; null means not loaded yet, and once it holds a
   * non-null value it is never reloaded, so a later call with a different default still gets the
   * first result.
   */
  public static String market;
  public static String category;
  public static String sem;

  /**
   * Synchronized on the class so concurrent first calls share one load; defaultValue matters only
   * on that first load, and only when no market could be read.
   */
  public static String getMarket(Context context, String defaultValue) {
    synchronized (PackerNg.class) {
      if (market == null) {
        market = loadMarketInfo(context, defaultValue).market;
      }
      return market;
    }
  }

  public static String getMarket(Context context) {
    return getMarket(context, "");
  }

  /**
   * Runs a full loadMarketInfo, which reads all three values, but keeps only the category; a
   * failed read yields an empty string, which is then cached like a real value.
   */
  public static String getCategory(Context context) {
    synchronized (PackerNg.class) {
      if (category == null) {
        category = loadMarketInfo(context, "").category;
      }
      return category;
    }
  }

  public static String getSem(Context context) {
    synchronized (PackerNg.class) {
      if (sem == null) {
        sem = loadMarketInfo(context, "").sem;
      }
      return sem;
    }
  }

  /**
   * True only when the version code saved by loadMarketInfo equals the running app's; the -1
   * default makes a fresh install count as stale.
   */
  public static boolean isMarketInfoCurrent(Context context) {
    return AppUtils.getVersionCode(context) == SharedPrefsUtils.getDefault().getInt("market_info_version", -1);
  }

  public static MarketInfo loadMarketInfo(Context context, String defaultValue) {
    // cached values belong to one app version; drop them after an update
    if (!isMarketInfoCurrent(context)) {
      SharedPrefsUtils.getDefault().remove("PackerNg_market");
      SharedPrefsUtils.getDefault().remove("PackerNg_category");
      SharedPrefsUtils.getDefault().remove("PackerNg_SEM");
      SharedPrefsUtils.getDefault().putIntAsync("market_info_version", AppUtils.getVersionCode(context));
    }
    String marketValue;
    Exception marketError;
    try {
      // A stored key short-circuits the file read even when its value is an empty string, so "" is
      // how a known absence is remembered.
      if (SharedPrefsUtils.getDefault().contains("PackerNg_market")) {
        marketValue = SharedPrefsUtils.getDefault().getString("PackerNg_market", "");
      } else {
        // Any failure other than MarketNullException leaves the key unset, so the next load
        // retries the file.
        marketValue = MarketFileReader.readMarket(new File(MarketFileReader.findApkPath(context)));
        SharedPrefsUtils.getDefault().putStringAsync("PackerNg_market", marketValue);
      }
      marketError = null;
    } catch (MarketNullException e) {
      // the APK carries no market block; remember that so the file is not read again
      SharedPrefsUtils.getDefault().putStringAsync("PackerNg_market", "");
      marketValue = null;
      marketError = e;
    } catch (Exception e) {
      marketValue = null;
      marketError = e;
    }
    String categoryValue;
    Exception categoryError;
    try {
      // Same cache-or-read pattern as the market; readCategory walks past the market block first,
      // so a missing market block also makes this read fail.
      if (SharedPrefsUtils.getDefault().contains("PackerNg_category")) {
        categoryValue = SharedPrefsUtils.getDefault().getString("PackerNg_category", "");
      } else {
        categoryValue = MarketFileReader.readCategory(new File(MarketFileReader.findApkPath(context)));
        SharedPrefsUtils.getDefault().putStringAsync("PackerNg_category", categoryValue);
      }
      categoryError = null;
    } catch (CategoryNullException e) {
      SharedPrefsUtils.getDefault().putStringAsync("PackerNg_category", "");
      categoryValue = null;
      categoryError = e;
    } catch (Exception e) {
      categoryValue = null;
      categoryError = e;
    }
    String semValue;
    Exception semError;
    try {
      // Entered when both values are null or empty, which includes the empty strings cached after
      // earlier misses; otherwise the SEM string saved by a previous load is returned as is.
      if (TextUtils.isEmpty(marketValue) && TextUtils.isEmpty(categoryValue)) {
        // no market or category block: fall back to the SEM comment, a Base64 encoded JSON carrying both
        semValue = MarketFileReader.readSem(new File(MarketFileReader.findApkPath(context)));
        if (!TextUtils.isEmpty(semValue)) {
          // The first occurrence of the marker text is removed, then the rest is Base64 decoded,
          // read as UTF-8 and URL-decoded to get JSON; bad input throws and is recorded as
          // semError.
          semValue = URLDecoder.decode(new String(Base64.decode(semValue.trim().replaceFirst("CDNSignMagic42", ""), 8), StandardCharsets.UTF_8), "UTF-8");
          if (!TextUtils.isEmpty(semValue)) {
            JSONObject object = new JSONObject(semValue);
            boolean hasMarket = false;
            if (object.has("market") && !TextUtils.isEmpty(object.getString("market"))) {
              marketValue = object.getString("market");
              SharedPrefsUtils.getDefault().putStringAsync("PackerNg_market", marketValue);
              hasMarket = true;
            }
            boolean hasCategory = false;
            if (object.has("category") && !TextUtils.isEmpty(object.getString("category"))) {
              categoryValue = object.getString("category");
              SharedPrefsUtils.getDefault().putStringAsync("PackerNg_category", categoryValue);
              hasCategory = true;
            }
            // The decoded JSON is cached only when it supplied both fields; otherwise it is still
            // returned, but it is decoded again from the APK on the next load.
            if (hasMarket && hasCategory) {
              SharedPrefsUtils.getDefault().putStringAsync("PackerNg_SEM", semValue);
            }
          }
        }
      } else {
        semValue = SharedPrefsUtils.getDefault().getString("PackerNg_SEM", "");
      }
      semError = null;
    } catch (Exception e) {
      semValue = null;
      semError = e;
    }
    // Null marks a failed read; an empty string from the cache passes through unchanged and is not
    // replaced by defaultValue.
    if (marketValue == null) {
      marketValue = defaultValue;
    }
    if (categoryValue == null) {
      categoryValue = defaultValue;
    }
    if (semValue == null) {
      semValue = defaultValue;
    }
    return new MarketInfo(marketValue, categoryValue, semValue, marketError, categoryError, semError);
  }

  /**
   * Thrown by readCategory when the category magic is absent; loadMarketInfo treats it as a
   * settled absence and caches an empty category.
   */
  public static class CategoryNullException
      extends IOException
  {
    public CategoryNullException() {}
  }

  public static class MarketExistsException
      extends IOException
  {
    public MarketExistsException() {}

    public MarketExistsException(String message)
    {
      super(message);
    }
  }

  /**
   * Reads blocks backwards from the end of a file, where each block is content, then a two-byte
   * little-endian length, then a five-byte magic, so the last seven bytes locate the content.
   */
  public static class MarketFileReader
  {
    public static final byte[] categoryMagic = { 33, 67, 65, 84, 33 };
    public static final byte[] marketMagic = { 33, 90, 88, 75, 33 };
    public static final byte[] semMagic = { 33, 83, 69, 77, 33 };

    public static String findApkPath(Object context)
        throws ClassNotFoundException, InvocationTargetException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException
    {
      return getApkPath(context);
    }

    /**
     * Works through reflection, so the parameter is typed as Object; the path falls back from
     * sourceDir to publicSourceDir to getPackageCodePath and may still be null.
     */
    public static String getApkPath(Object context)
        throws ClassNotFoundException, InvocationTargetException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException
    {
      Class contextClass = Class.forName("android.content.Context");
      Class applicationInfoClass = Class.forName("android.content.pm.ApplicationInfo");
      Object applicationInfo = contextClass.getMethod("getApplicationInfo", new Class[0]).invoke(context, new Object[0]);
      String sourceDir = (String)applicationInfoClass.getField("sourceDir").get(applicationInfo);
      String path = sourceDir;
      if (sourceDir == null) {
        path = (String)applicationInfoClass.getField("publicSourceDir").get(applicationInfo);
      }
      if (path == null) {
        path = (String)contextClass.getMethod("getPackageCodePath", new Class[0]).invoke(context, new Object[0]);
      }
      return path;
    }

    /**
     * The length check comes first, so a buffer of the wrong size never matches; the market and
     * SEM matchers work the same way against their own magic.
     */
    public static boolean matchesCategoryMagic(byte[] bytes)
    {
      if (bytes.length != categoryMagic.length) {
        return false;
      }
      for (int i = 0; i < categoryMagic.length; i++) {
        if (bytes[i] != categoryMagic[i]) {
          return false;
        }
      }
      return true;
    }

    public static boolean matchesMarketMagic(byte[] bytes)
    {
      if (bytes.length != marketMagic.length) {
        return false;
      }
      for (int i = 0; i < marketMagic.length; i++) {
        if (bytes[i] != marketMagic[i]) {
          return false;
        }
      }
      return true;
    }

    public static boolean matchesSemMagic(byte[] bytes)
    {
      if (bytes.length != semMagic.length) {
        return false;
      }
      for (int i = 0; i < semMagic.length; i++) {
        if (bytes[i] != semMagic[i]) {
          return false;
        }
      }
      return true;
    }

    /**
     * Reads two bytes as a signed little-endian short, for example 0x10 then 0x00 gives 16; a
     * length above 32767 comes back negative and is rejected by the readers' size <= 0 checks.
     */
    public static short readShort(DataInput input)
        throws IOException
    {
      byte[] bytes = new byte[2];
      input.readFully(bytes);
      return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    // the file ends with: category, its length, category magic, market, its length, market magic
    public static String readCategory(File file)
        throws IOException
    {
      RandomAccessFile raf = new RandomAccessFile(file, "r");
      try
      {
        long length = raf.length();
        byte[] magic = new byte[marketMagic.length];
        // A file shorter than the magic gives a negative offset, which seek rejects with an
        // IOException.
        long marketMagicOffset = length - marketMagic.length;
        raf.seek(marketMagicOffset);
        raf.readFully(magic);
        if (!matchesMarketMagic(magic)) {
          throw new PackerNg.MarketNotFoundException("isMagicMatched false");
        }
        long marketSizeOffset = marketMagicOffset - 2L;
        raf.seek(marketSizeOffset);
        short marketSize = readShort(raf);
        if (marketSize <= 0) {
          throw new PackerNg.MarketNotFoundException("market content not found");
        }
        // Example: with a file length of 100 and a market size of 10, the market magic is at 95,
        // its length at 93, the market content at 83, the category magic at 78 and the category
        // length at 76, with the content just before that.
        long marketOffset = marketSizeOffset - marketSize;
        raf.seek(marketOffset);
        byte[] categoryMagicBytes = new byte[categoryMagic.length];
        long categoryMagicOffset = marketOffset - categoryMagic.length;
        raf.seek(categoryMagicOffset);
        raf.readFully(categoryMagicBytes);
        if (!matchesCategoryMagic(categoryMagicBytes)) {
          throw new PackerNg.CategoryNullException();
        }
        long categorySizeOffset = categoryMagicOffset - 2L;
        raf.seek(categorySizeOffset);
        short categorySize = readShort(raf);
        if (categorySize <= 0) {
          throw new PackerNg.MarketNotFoundException("category content not found");
        }
        raf.seek(categorySizeOffset - categorySize);
        byte[] content = new byte[categorySize];
        raf.readFully(content);
        // Trimmed UTF-8 text, so a block of only whitespace yields an empty string.
        return new String(content, "UTF-8").trim();
      }
      finally
      {
        raf.close();
      }
    }

    public static String readMarket(File file)
        throws IOException
    {
      return readMarketComment(file);
    }

    // the file ends with: market, its length, market magic
    public static String readMarketComment(File file)
        throws IOException
    {
      // Unlike the other readers, a missing magic here raises MarketNullException, which
      // loadMarketInfo caches as an empty market.
      RandomAccessFile raf = new RandomAccessFile(file, "r");
      try
      {
        long length = raf.length();
        byte[] magic = new byte[marketMagic.length];
        // Example: with a file length of 100 and a stored size of 12, the magic is at 95, the
        // length at 93 and the content at 81 through 92.
        long magicOffset = length - marketMagic.length;
        raf.seek(magicOffset);
        raf.readFully(magic);
        if (!matchesMarketMagic(magic)) {
          throw new PackerNg.MarketNullException();
        }
        long sizeOffset = magicOffset - 2L;
        raf.seek(sizeOffset);
        short size = readShort(raf);
        if (size <= 0) {
          throw new PackerNg.MarketNotFoundException("Zip comment content not found");
        }
        raf.seek(sizeOffset - size);
        byte[] content = new byte[size];
        raf.readFully(content);
        return new String(content, "UTF-8").trim();
      }
      finally
      {
        raf.close();
      }
    }

    // the file ends with: SEM content, its length, SEM magic
    public static String readSem(File file)
        throws IOException
    {
      // Uses the same layout as the market block with its own magic; errors from close are
      // swallowed so they cannot replace the result or the read error.
      RandomAccessFile raf = new RandomAccessFile(file, "r");
      try
      {
        long length = raf.length();
        byte[] magic = new byte[semMagic.length];
        long magicOffset = length - semMagic.length;
        raf.seek(magicOffset);
        raf.readFully(magic);
        if (!matchesSemMagic(magic)) {
          throw new PackerNg.MarketNotFoundException("Zip SEM comment magic bytes not found");
        }
        long sizeOffset = magicOffset - 2L;
        raf.seek(sizeOffset);
        short size = readShort(raf);
        if (size <= 0) {
          throw new PackerNg.MarketNotFoundException("Zip SEM comment content not found");
        }
        raf.seek(sizeOffset - size);
        byte[] content = new byte[size];
        raf.readFully(content);
        return new String(content, "UTF-8").trim();
      }
      finally
      {
        try
        {
          raf.close();
        }
        catch (Exception ignored) {}
      }
    }
  }

  /**
   * Result of loadMarketInfo; a non-null error records why the file read failed, even when the SEM
   * fallback later filled the value.
   */
  public static final class MarketInfo
  {
    public final String category;
    public final Exception categoryError;
    public final String market;
    public final Exception marketError;
    public final String sem;

    public MarketInfo(String market, String category, String sem, Exception marketError, Exception categoryError, Exception semError)
    {
      this.market = market;
      this.category = category;
      this.sem = sem;
      this.marketError = marketError;
      this.categoryError = categoryError;
    }

    @Override
    public String toString()
    {
      StringBuilder builder = new StringBuilder();
      builder.append("MarketInfo{market='");
      builder.append(this.market);
      builder.append('\'');
      builder.append(", marketError=");
      builder.append(this.marketError);
      builder.append(", categoryError=");
      builder.append(this.categoryError);
      builder.append('}');
      return builder.toString();
    }
  }

  public static class MarketNotFoundException
      extends IOException
  {
    public MarketNotFoundException() {}

    public MarketNotFoundException(String message)
    {
      super(message);
    }
  }

  /**
   * Signals that the file ends without the market magic; unlike MarketNotFoundException,
   * loadMarketInfo caches it as an empty market.
   */
  public static class MarketNullException
      extends IOException
  {
    public MarketNullException() {}
  }
}
