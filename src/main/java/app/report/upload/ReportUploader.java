/*
 * Static helpers for two jobs: uploading a report image and marking community message categories
 * as read. The upload is an RxJava chain. It renames the file to an ASCII-only name on the
 * background scheduler, then, on the main thread, flatMaps it into a multipart upload request.
 * Each read helper passes a fixed category path to readMessage. That method calls the message
 * service and, on a response, asks MessagesManager to recheck community messages.
 */
package app.report.upload;

import java.io.File;

import app.push.dispatch.ThreadManager;
import l.app.base.utils.FileUtils;
import lib.core.model.ApiResult;
import app.messages.MessagesManager;
import lib.core.app.data.bean.upload.UploadResult;
import app.net.service.ServiceLocator;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class ReportUploader {
   // Renames the file off the main thread, then uploads it; null when the file does not exist.
   public static Observable<UploadResult> compressAndUploadImage(File file) {
      if (!file.exists()) {
         return null;
      }
      // Only the existence check runs on the caller's thread. The chain is cold, so no rename or
      // upload happens until it is subscribed.
      return Observable.just(file).observeOn(ThreadManager.backgroundScheduler()).map(ImageNameMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).flatMap(UploadMapper.INSTANCE);
   }

   // Names holding spaces, control or non-ASCII characters are replaced by "report_<time>.jpg".
   public static File renameReportFile(File file) {
      String name = file.getName();
      boolean valid = true;
      int length = name.length();
      int index = 0;

      boolean isPlainName;
      // valid never changes, so isPlainName ends true when the loop runs off the end and false
      // only on a rejected character. An empty name counts as plain.
      while(true) {
         isPlainName = valid;
         if(index >= length) {
            break;
         }

         char ch = name.charAt(index);
         // Example: "a b.jpg" stops at index 1 on the space and is renamed, while "a_b.jpg" passes
         // every character.
         if(32 >= ch || 127 <= ch) {
            isPlainName = false;
            break;
         }

         ++index;
      }

      if(isPlainName) {
         return file;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("report_");
         builder.append(System.currentTimeMillis());
         builder.append(".jpg");
         // Target comes from FileUtils.createFile in the .report location, named by the current
         // millisecond count, for example report_123.jpg.
         File renamed = FileUtils.createFile(".report", builder.toString());
         // If renameTo fails, the original file is returned, so the upload goes ahead under its
         // original name.
         return file.renameTo(renamed)?renamed:file;
      }
   }

   /**
    * Each read helper below only fixes the category path handed to readMessage.
    */
   public static void readBlackCardMessage() {
      readMessage("store/black_card");
   }

   public static void readConnectionsMessage() {
      readMessage("you/connections");
   }

   public static void readLikesMessage() {
      readMessage("you/likes");
   }

   public static void readMentionsMessage() {
      readMessage("you/mentions");
   }

   /**
    * Response contents are ignored: any onNext triggers a recheck, while completion and errors do
    * nothing. The subscription uses the unbound scope, so no lifecycle disposes it.
    */
   public static void readMessage(String type) {
      ((ObservableSubscribeProxy)ServiceLocator.messageService().readCommunityMessage(type).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))).subscribe(new DefaultObserver<Response<ApiResult>>() {
         @Override
         public void onNext(Response<ApiResult> response) {
            MessagesManager.getInstance().detectCommunityMessages();
         }

         @Override
         public void onComplete() {
         }

         @Override
         public void onError(Throwable e) {
         }
      });
   }

   public static void readPushMessage() {
      readMessage("notification/push");
   }

   public static void readSysMessage() {
      readMessage("notification/sys");
   }

   public static ObservableSource uploadImage2(File file) throws Exception {
      // The body streams the file as given; the form part below carries its current name.
      RequestBody body = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
      MultipartBody.Builder builder = new MultipartBody.Builder();
      // Field name upfile and the file's name after any rename decide how the server sees the
      // upload.
      builder.addFormDataPart("upfile", file.getName(), body);
      // Returns the service's request unsubscribed; compressAndUploadImage subscribes to it
      // through flatMap.
      return ServiceLocator.imService().uploadImage("pm", builder.build());
   }
}
