/*
 * Retrofit interface with one GET call to the octopus_dns path; it emits the parsed body as an
 * RxJava Observable of ReportTagGroup.
 */
package com.lorvodex.xhs.net.longlink;

import app.report.tag.ReportTagGroup;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface LonglinkServices {
    @GET("/api/sns/v2/system_service/octopus_dns")
    Observable<ReportTagGroup> getOctopusDNS();
}
