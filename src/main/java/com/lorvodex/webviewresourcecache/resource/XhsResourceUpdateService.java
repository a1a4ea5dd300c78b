/*
 * Keeps the local web resource cache up to date from an IntentService, whose onHandleIntent runs
 * on a worker thread. When built-in resources are switched on, onHandleIntent first fills any
 * empty in-memory store (HTML match rules, Ajax pre-requests, static resources) from
 * ResourceRuleStorage, then fetchResourceList requests the newest list. Each rule list the
 * response carries is saved under the same storage key its loader reads, then pushed into memory.
 * Zip items refill the queue, which downloadNext drains one item at a time, updating only the
 * items that WebResourceCache reports as stale. Launcher starts the service from any Context.
 */
package com.lorvodex.webviewresourcecache.resource;

import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.app.net.base.response.model.ApiResponse;
import app.common.util.WebLogger;
import web.cache.ResourceChain;
import app.resource.download.CacheLoader;
import app.resource.download.ResourceZipUpdater;
import app.resource.download.WebResourceCache;
import app.webresource.model.MatchRules;
import app.webresource.model.PreRequests;
import app.webresource.model.ResourceZipItem;
import app.webresource.model.StaticsResource;
import app.webresource.model.WebZipResourceResult;
import app.cache.AjaxPreRequestCache;
import app.cache.HtmlPreloadCacheProvider;
import app.cache.ResourceCache;
import app.resource.storage.ResourceRuleStorage;

import com.lorvodex.net.api.XhsApi;


import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;

/**
 * Desc:local web resource update service
 */
public final class XhsResourceUpdateService extends IntentService {
    public static final String TAG = "ResourceUpdateService";
    /**
     * Entry point for callers: INSTANCE.start(context) sends the intent that leads to
     * onHandleIntent.
     */
    public static final Launcher INSTANCE = new Launcher();
    /**
     * Holds pending zip items; refreshQueue replaces the whole contents, so items from an earlier
     * list that were not yet taken are dropped.
     */
    public final ConcurrentLinkedQueue<ResourceZipItem> queue = new ConcurrentLinkedQueue<>();

    public XhsResourceUpdateService() {
        super(TAG);
    }


    /**
     * A failed request, a missing payload, or an exception thrown inside the success handler all
     * end in ErrorLogger, which only prints them; nothing is saved in those cases.
     */
    public final void fetchResourceList() {
        // The list comes in the API envelope, which the other-domain client hands over whole (its
        // host follows AppSettings.setHostServer)
        Observable<ApiResponse<WebZipResourceResult>> ob = XhsApi.getOtherDomainApi(WebResourceService.class)
                .newestWVZipResourceList();
        ob.map(ResponseMapper.instance)
                .subscribe(new Consumer<WebZipResourceResult>() {
                    @Override
                    public final void accept(final WebZipResourceResult it) {
                        // The queue is refilled and drained before any rule list is saved, so the
                        // zip downloads are started before the new rules take effect.
                        refreshQueue(it.getResources());

                        List<MatchRules> htmlMatchRules = it.getMatchRules();
                        List<PreRequests> ajaxPreRequests = it.getPreRequesets();
                        List<StaticsResource> staticsResources = it.getStaticResources();
                        // A null list leaves both the stored and the in-memory rules as they were,
                        // while an empty list replaces them with an empty one.
                        if (htmlMatchRules != null) {
                            XhsResourceUpdateService.this.saveMatchRules(htmlMatchRules);
                            // toList makes a new list for memory, so later changes to the response
                            // list don't reach the provider.
                            HtmlPreloadCacheProvider.Companion.setRules(CollectionsKt.toList(htmlMatchRules));
                            WebLogger.logTagged(XhsResourceUpdateService.TAG, "XhsHtmlPreLoadCacheProvider.builtInHtmlResource size is: " + HtmlPreloadCacheProvider.Companion.getRules().size());

                        }
                        if (ajaxPreRequests != null) {
                            XhsResourceUpdateService.this.savePreRequests(ajaxPreRequests);
                            AjaxPreRequestCache.Companion.setRules(CollectionsKt.toList(ajaxPreRequests));
                            WebLogger.logTagged(XhsResourceUpdateService.TAG, "XhsAjaxPreRequestCacheProvider.preRequestResource size is: " + AjaxPreRequestCache.Companion.getRules().size());

                        }

                        if (staticsResources != null) {
                            XhsResourceUpdateService.this.saveStaticResources(staticsResources);
                            // Static resources are handed one by one to CacheLoader, only after
                            // the whole list has been saved.
                            for (StaticsResource item : staticsResources) {

                                CacheLoader.instance.processItem(item);
                            }
                        }

                    }
                }, ErrorLogger.instance);

    }

    /**
     * 刷新下载队列
     *
     * @param items 要下载的内置ZIP包资源列表
     */
    public final void refreshQueue(List<ResourceZipItem> items) {
        // With null items the queue ends up empty and downloadNext returns at once.
        queue.clear();
        if (items != null) {
            for (ResourceZipItem item : items) {
                queue.offer(item);
            }
        }
        downloadNext();

    }

    public final List<PreRequests> loadPreRequests() {
        ResourceRuleStorage storage = ResourceRuleStorage.INSTANCE;
        Application application = this.getApplication();
        // The key preRequests must match the one savePreRequests writes; the same pairing holds
        // for matchRules and preStatics.
        return storage.getPreRequestRules("preRequests", application);
    }

    public final void saveMatchRules(List<MatchRules> matchRules) {
        ResourceRuleStorage storage = ResourceRuleStorage.INSTANCE;
        Application application = this.getApplication();
        storage.saveResourceRules(matchRules, "matchRules", application);
    }

    public final List<MatchRules> loadMatchRules() {
        ResourceRuleStorage storage = ResourceRuleStorage.INSTANCE;
        Application application = this.getApplication();
        return storage.getResourceRules("matchRules", application);
    }

    public final void savePreRequests(List<PreRequests> preRequests) {
        ResourceRuleStorage storage = ResourceRuleStorage.INSTANCE;
        Application application = this.getApplication();
        storage.savePreRequestRules(preRequests, "preRequests", application);
    }

    public final List<StaticsResource> loadStaticResources() {
        ResourceRuleStorage storage = ResourceRuleStorage.INSTANCE;
        Application application = this.getApplication();
        return storage.getPrestaticsRules("preStatics", application);
    }

    public final void saveStaticResources(List<StaticsResource> staticsResources) {
        ResourceRuleStorage storage = ResourceRuleStorage.INSTANCE;
        Application application = this.getApplication();
        storage.savePrestaticsRules(staticsResources, "preStatics", application);
    }

    /**
     * 下载下一个资源
     */
    public final void downloadNext() {
        if (queue.isEmpty()){
            return;
        }
        ResourceZipItem resourceZipItem = queue.poll();
        if (resourceZipItem != null) {
            // Only items that WebResourceCache reports as needing an update go to
            // ResourceZipUpdater; the others are just logged.
            if (WebResourceCache.instance.needsUpdate(resourceZipItem)) {
                // 实际更新资源
                WebLogger.logTagged(TAG, "更新内置ZIP资源 " + resourceZipItem.getZip());
                ResourceZipUpdater.INSTANCE.updateZip(resourceZipItem);
            } else {
                // 已有该资源，无需下载
                WebLogger.logTagged(TAG, "already have " + resourceZipItem.getZip() + ", no need download");
            }
        }
        // The recursion takes one item per call until the queue is empty, so call depth grows with
        // queue length: 3 items give 4 nested calls, and the last one returns at the empty check.
        downloadNext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // With the switch off, nothing is loaded or fetched and only the log line is written.
        if (!ResourceChain.companion.isBuiltInEnabled()) {
            WebLogger.logTagged(TAG, "内置资源开关关闭");
            return;
        }
        // Saved rules are loaded only into an empty in-memory store, so rules already held in
        // memory are kept as they are before the fetch.
        if (HtmlPreloadCacheProvider.Companion.getRules().isEmpty()) {
            HtmlPreloadCacheProvider.Companion.setRules(this.loadMatchRules());
        }
        if (AjaxPreRequestCache.Companion.getRules().isEmpty()) {
            AjaxPreRequestCache.Companion.setRules(this.loadPreRequests());
        }
        if (ResourceCache.Companion.getWebResources().isEmpty()) {
            ResourceCache.Companion.setWebResources(this.loadStaticResources());
        }
        // An IllegalStateException thrown while the request is set up or subscribed is swallowed
        // here; other exceptions still propagate.
        try {

        fetchResourceList();
        }
        catch (IllegalStateException ile) {
            // 忽略 IllegalStateException
        }
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Uses startService, so each call queues another intent for the service's single worker,
         * and each intent runs the whole load-and-fetch sequence.
         */
        public final void start(Context context) {
            context.startService(new Intent(context, XhsResourceUpdateService.class));
        }
    }
}
