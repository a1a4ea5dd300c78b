/*
 * Declares the two Retrofit endpoints of the bug-report service. One posts a ReportInfo body and
 * emits the created Issue. The other sends a multipart request that pairs an issue part with a
 * file part and emits the resulting Attachment. Task calls both and blocks on their results.
 */
package com.lorvodex.xhs.develop.bugreport;

import com.lorvodex.xhs.develop.bugreport.entity.Attachment;
import com.lorvodex.xhs.develop.bugreport.entity.Issue;
import com.lorvodex.xhs.develop.bugreport.reporter.ReportInfo;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Api {
    // $$INSTANCE is static, so it is taken from the Companion type.
    public static final Companion Companion = Api.Companion.$$INSTANCE;
    public static final String BASE_URL = "https://qa.app.example/api/infra/bug_report/";

    /**
     * Absolute URLs in the annotations override the base URL of whatever Retrofit instance builds
     * this interface, so BASE_URL is not consulted by these calls.
     */
    @POST("https://qa.app.example/api/infra/bug_report/issue")
    Observable<Issue> issue(@Body ReportInfo info);

    @Multipart
    @POST("https://qa.app.example/api/infra/bug_report/file/upload")
    Observable<Attachment> uploadFile(@Part MultipartBody.Part issue, @Part MultipartBody.Part file);

    public static final class Companion {
        public static final String BASE_URL = "https://qa.app.example/api/infra/bug_report/";
        public static final Companion $$INSTANCE = new Companion();
    }
}
