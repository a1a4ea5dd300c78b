/*
 * Feeds the current splash ad into bug reports. The collector emits a single
 * SplashAdsAdditionInfo, which exposes the ad as JSON named SplashAds in the file splashads.json.
 */
package app.splash.resource

import com.lorvodex.advert.intersitial.bean.SplashAd
import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo
import com.lorvodex.skynet.gson.GsonHelper
import io.reactivex.Observable
import java.io.ByteArrayInputStream
import java.io.InputStream

class SplashAdsAdditionProvider(@JvmField val ads: SplashAd) : AdditionInfo.Collector {

    override fun generateAdditionInfo(): Observable<out AdditionInfo> {
        return Observable.just(SplashAdsAdditionInfo(ads))
    }

    inner class SplashAdsAdditionInfo(@JvmField val ads: SplashAd) : AdditionInfo("SplashAds", "splashads.json") {

        /**
         * Serializes the ad again on each call, so the JSON reflects the ad at the time it is
         * read. toByteArray encodes as UTF-8.
         */
        override fun getInputStream(): InputStream {
            val gson = GsonHelper.getGson()
            val json = gson.toJson(ads)
            return json.toByteArray().inputStream()
        }

        /**
         * Nothing needs releasing, because the stream reads from an in-memory byte array.
         */
        override fun cleanup() {
        }

    }

}
