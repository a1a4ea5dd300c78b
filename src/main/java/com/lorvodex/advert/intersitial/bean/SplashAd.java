/*
 * A server ad model with accessor-style getters. The three-argument constructor turns a null id or
 * target URL into "", while title and resourceUrl have no default.
 */
package com.lorvodex.advert.intersitial.bean;

/**
 * One splash ad as the ads server sends it: its id, its type (types 4 and 5 open their target as a
 * routed page instead of the interstitial view) and the link it leads to.
 */
public class SplashAd {
    private String id = "";
    private int adType;
    private String targetUrl = "";
    private String title;
    private String resourceUrl;

    public SplashAd() {
    }

    public SplashAd(String id, int adType, String targetUrl) {
        this.id = id != null ? id : "";
        this.adType = adType;
        this.targetUrl = targetUrl != null ? targetUrl : "";
    }

    public String id() {
        return id;
    }

    public int adType() {
        return adType;
    }

    public String targetUrl() {
        return targetUrl;
    }

    /**
     * Returns the same id as id(), under a bean-style name.
     */
    public String getAdId() {
        return id;
    }

    /** The ad's title; null when the server sent none. */
    public String getTitle() {
        return title;
    }

    /** The image or video the ad shows; null when the server sent none. */
    public String getResourceUrl() {
        return resourceUrl;
    }
}
