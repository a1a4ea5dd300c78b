/*
 * Declares the Retrofit calls that report an uploaded log file and then confirm it is complete.
 * Each call is sent as a form-encoded POST and answered as an Observable of Result. Result carries
 * a numeric result, a long data value and an error message, and it compares and hashes on all
 * three. AckWithUrlDefaults fills in the platform field when a caller leaves it out, then forwards
 * to ackWithUrl. Reading beginFlag while the interface initializes loads InstanceHolder.
 */
package com.lorvodex.xhs.utils.xhslog;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UploadLogService {

    /**
     * The seven arguments become form fields under the names given, and appVersion is sent as the
     * integer version code.
     */
    @FormUrlEncoded
    @POST("https://qa.service.example/api/infra/log/upload")
    Observable<Result> ackWithUrl(
            @Field("cdnUrl") String cdnUrl,
            @Field("token") String token,
            @Field("appVersion") int versionCode,
            @Field("apmSid") String apmSid,
            @Field("userId") String userId,
            @Field("source") String source,
            @Field("platform") String platform);

    @FormUrlEncoded
    @POST("https://qa.service.example/api/infra/log/ackCompleted")
    Observable<Result> ackCompleted(@Field("token") String token);

    public static final class Result {
        public int result;
        public long data;
        public String errMessage;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o instanceof Result) {
                Result another = (Result) o;
                return this.result == another.result &&
                        this.data == another.data &&
                        Intrinsics.areEqual((Object) this.errMessage, (Object) another.errMessage);
            }

            return false;
        }

        @Override
        public int hashCode() {
            int result1 = result;
            // Folds the 64-bit data into 32 bits by xoring its two halves, the same mix
            // Long.hashCode uses; for data = 4294967297 (high half 1, low half 1) this step adds
            // 0.
            result1 = 31 * result1 + (int) (data ^ (data >>> 32));
            // A null errMessage adds 0, which keeps this in line with equals, where two null
            // messages count as equal.
            result1 = 31 * result1 + (errMessage != null ? errMessage.hashCode() : 0);
            return result1;
        }

        @Override
        public String toString() {
            return "Result(result=" + result + ", data=" + data + ", errMessage=" + errMessage + ")";
        }
    }

    static final class AckWithUrlDefaults {

        // Bit 0x40 of the mask marks the platform argument as left to its default.
        public static Observable ackWithUrlDefault(
                UploadLogService receiver,
                String cdnUrl,
                String token,
                int versionCode,
                String apmSid,
                String userId,
                String source,
                String platform, int mask, Object object
        ) {
            if ((mask & 0x40) != 0) {
                platform = "android";
            }

            // Only a null trailing object forwards the call; any other value throws, so callers
            // must pass null there.
            if (object == null) {
                return receiver.ackWithUrl(cdnUrl, token, versionCode, apmSid, userId, source, platform);
            } else {
                throw new UnsupportedOperationException("Super calls with default " +
                        "arguments not supported in this target, function: ackWithUrl");
            }
        }
    }

    final class InstanceHolder {
        public static final InstanceHolder instance = new InstanceHolder();
    }

    /**
     * Always true; computing it forces InstanceHolder to load and build its single instance when
     * the interface is initialized.
     */
    public static final boolean beginFlag = __initBeginFlag();
    static boolean __initBeginFlag(){
        InstanceHolder instance = InstanceHolder.instance;
        return true;
    }
}
