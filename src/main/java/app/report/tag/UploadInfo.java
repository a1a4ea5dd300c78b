/*
 * Maps the JSON key upload_time onto uploadTime, kept as a string.
 */
package app.report.tag;

import com.google.gson.annotations.SerializedName;

public class UploadInfo {

  @SerializedName("upload_time")
  public String uploadTime;
}
