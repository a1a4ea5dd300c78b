/*
 * Launch hook that sets up networking and crash-related uploads at app start. onCreate initialises
 * security reporting, the network module and NetInitManager in that order, marking each step in
 * XhsApi.trace, then points the upload client at the resolved host. It schedules tombstone and OOM
 * uploads only when their remote config flags are on, posts a log flush on every start, and
 * finally configures the shared downloader. onAsynCreate just queues two IO tasks: a DNS probe and
 * network metric reporting.
 */
package com.lorvodex.xhs.app;

import android.annotation.SuppressLint;
import android.app.Application;

import com.lorvodex.net.api.XhsApi;
import com.lorvodex.uploader.api.RobusterClient;

import kotlin.jvm.JvmClassMappingKt;

import app.messages.AlphaSettings;
import app.settings.AppSettings;
import app.net.trace.NetInitManager;
import app.net.trace.SecurityInitializer;
import app.net.trace.XhsNetworkModule;
import app.net.dns.DnsFactory;
import lib.core.config.ApiServiceProvider;
import app.config.ConfigStore;
import libs.xhs.download.prd.PrdDownloader;
import libs.xhs.download.prd.PrdDownloaderInit;
import app.lifecycle.AppLaunchHook;
import app.util.ThreadUtils;
import app.push.dispatch.ThreadManager;

import okhttp3.OkHttpClient;

public final class SkynetApplication extends AppLaunchHook {
    public static final SkynetApplication INSTANCE = new SkynetApplication();

    /**
     * Builds the downloader on a fresh OkHttpClient.Builder, adds the custom DNS only when the
     * AlphaSettings flag is on, and registers the result with PrdDownloaderInit; debug mode is
     * always on and both timeouts are 30000.
     */
    private final void initPrdDownloader(Application application) {
        PrdDownloader.Builder builder = PrdDownloader.builder();
        if (AlphaSettings.INSTANCE.isCapaDownloaderDns()) {
            builder.setDns(DnsFactory.instance.createDns());
        }
        builder.setClientBuilder(new OkHttpClient.Builder());
        PrdDownloader downloader = builder.build();
        downloader.setDebug(true);
        downloader.setConnectTimeout(30000);
        downloader.setReadTimeout(30000);
        PrdDownloaderInit.init(application, downloader);
    }

    @Override
    public void onAsynCreate(Application application) {
        ThreadManager.executeIo(new SkynetApplication$onAsynCreate$1("ns-p"));
        ThreadManager.executeIo(new SkynetApplication$onAsynCreate$2("cro-p"));
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onCreate(Application application) {
        // The trace markers record how far onCreate has reached between the init steps.
        XhsApi.trace.append("SkynetApplication#onCreate#1");
        SecurityInitializer.INSTANCE.reportInitCost(application);
        XhsApi.trace.append("SkynetApplication#onCreate#2");
        XhsNetworkModule.INSTANCE.initXYNetwork();
        XhsApi.trace.append("SkynetApplication#onCreate#3");
        NetInitManager.instance.init();
        // The upload server (heap dumps, tombstones, logs) is a fixed host that a setting may point elsewhere.
        RobusterClient.setUploadBaseUrl(AppSettings.resolveHost(RobusterClient.UPLOAD_BASE_URL));
        // Each flag is read from ConfigStore as a Boolean and unboxed; when it is on, the
        // tombstone task is scheduled on ThreadManager after 5000, while the OOM upload below is
        // posted through ThreadUtils after the same delay.
        if (((Boolean) ((ConfigStore) ApiServiceProvider.getConfigProvider()).get("android_tombstone_upload", JvmClassMappingKt.getKotlinClass(Boolean.TYPE))).booleanValue()) {
            ThreadManager.scheduleRunnable(new SkynetApplication$onCreate$1("tomb_up"), 5000L);
        }
        if (((Boolean) ((ConfigStore) ApiServiceProvider.getConfigProvider()).get("andr_oom_upload", JvmClassMappingKt.getKotlinClass(Boolean.TYPE))).booleanValue()) {
            ThreadUtils.postDelayed(5000L, SkynetApplication$onCreate$2.INSTANCE);
        }
        // The log flush does not depend on any config flag.
        ThreadUtils.postDelayed(5000L, SkynetApplication$onCreate$3.INSTANCE);
        initPrdDownloader(application);
    }
}
