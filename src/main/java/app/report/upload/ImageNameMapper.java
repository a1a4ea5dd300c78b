/*
 * Stateless RxJava function that passes each File to ReportUploader.renameReportFile. Its one
 * shared instance is the map step of the upload chain.
 */
package app.report.upload;

import java.io.File;

import io.reactivex.functions.Function;

public final class ImageNameMapper implements Function {
   public static final ImageNameMapper INSTANCE = new ImageNameMapper();

   private ImageNameMapper() {
   }

   @Override
   public final Object apply(Object file) {
      return ReportUploader.renameReportFile((File)file);
   }
}
