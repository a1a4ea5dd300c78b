/*
 * Generic in the element type of the report stream; AdsManager keeps one under a wildcard type.
 */
package lib.core.ads.splash.report;

import com.lorvodex.advert.intersitial.bean.SplashAd;

import io.reactivex.Observable;

/**
 * Files a problem report about one splash ad; the app registers one with AdsManager.
 */
public interface IssueReporter<T> {
    Observable<T> reportIssue(SplashAd ad);
}
