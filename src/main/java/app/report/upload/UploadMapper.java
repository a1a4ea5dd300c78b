/*
 * Stateless RxJava function that turns each File into an upload request via
 * ReportUploader.uploadImage2. Its shared instance is the flatMap step of the upload chain.
 */
package app.report.upload;

import java.io.File;

import io.reactivex.functions.Function;

public final class UploadMapper implements Function {
   public static final UploadMapper INSTANCE = new UploadMapper();

   private UploadMapper() {
   }

   @Override
   public final Object apply(Object file) throws Exception {
      return ReportUploader.uploadImage2((File)file);
   }
}
