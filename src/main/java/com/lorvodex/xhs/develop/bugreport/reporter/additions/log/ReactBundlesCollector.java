/*
 * Reads the current React bundle data from the extra module entry and offers it as an attachment
 * named RN_Bundles, built on the IO scheduler during the map step.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.additions.log;

import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo;

import ext.react.bundle.core.model.ReactBundleInfo;

import java.io.ByteArrayInputStream;

import app.module.ModuleLoader;
import app.discover.launch.ExtraModuleEntry;

import io.reactivex.Observable;

import app.push.dispatch.ThreadManager;

/**
 * @Description: 收集当前使用的RN bundle数据
 */
public final class ReactBundlesCollector implements AdditionInfo.Collector{

    @Override
    public Observable<? extends AdditionInfo> generateAdditionInfo() {
        return Observable.just(this)
                .observeOn(ThreadManager.ioScheduler())
                .map(it -> {
                    ExtraModuleEntry extraModuleEntry = (ExtraModuleEntry) ModuleLoader.get(ExtraModuleEntry.class);
                    // A missing module entry or bundle info falls through as null rather than
                    // throwing.
                    ReactBundleInfo rnBundleInfo = extraModuleEntry != null ? (ReactBundleInfo)extraModuleEntry.getData() : null;
                    String bundles = rnBundleInfo != null ? rnBundleInfo.getBundles() : null;
                    // Null becomes an empty string, so the attachment then holds only the one line
                    // feed byte from append.
                    if(bundles == null){
                        bundles = "";
                    }
                    OneCopyLogBuffer buffer = new OneCopyLogBuffer(bundles.length());
                    buffer.append(bundles);
                    // Limits the stream to the bytes written, since the array can be longer than
                    // the count.
                    ByteArrayInputStream fileInStream = new ByteArrayInputStream(buffer.getBuf(), 0, buffer.getCount());
                    LogInfo logInfo = new LogInfo(fileInStream, "RN_Bundles","RN_Bundles.json");
                    return logInfo;
                });
    }
}
