/*
 * Snapshots the experiment values and the default config store into one JSON document and offers
 * it as an attachment named exp_config. The work runs in the map step after observeOn moves it to
 * the IO scheduler, so the stores are read when the stream is subscribed, not when
 * generateAdditionInfo is called.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.additions.log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo;

import java.io.ByteArrayInputStream;
import java.util.Map;

import lib.core.config.ApiServiceProvider;
import app.config.ConfigStore;
import app.config.ConfigStoreProvider;

import io.reactivex.Observable;

import app.push.dispatch.ThreadManager;

/**
 * 收集AB实验和配置文件信息
 * 收集后被序列化成json字符串
 */
public final class ConfigInfoCollector implements AdditionInfo.Collector {

	@Override
	public Observable<? extends AdditionInfo> generateAdditionInfo() {
		return Observable.just(this)
				.observeOn(ThreadManager.ioScheduler())
				.map(it -> {
					// The cast requires the provider to be a ConfigStore; a failing cast or read
					// surfaces as onError in the stream.
					ExpConfig expConfig = new ExpConfig(((ConfigStore) ApiServiceProvider.get()).getExperiments(),
							ConfigStoreProvider.getDefault().getAll());
					Gson gson = new Gson();
					String json = gson.toJson(expConfig);

					OneCopyLogBuffer buffer = new OneCopyLogBuffer(json.length());
					buffer.append(json);

					// Wraps the buffer's own array, limited to the bytes actually written.
					ByteArrayInputStream fileInStream = new ByteArrayInputStream(
							buffer.getBuf(), 0, buffer.getCount());
					LogInfo it1 = new LogInfo(fileInStream, "exp_config", "实验配置.json");
					return it1;
				});
	}

	public static final class ExpConfig {
		@SerializedName("exps")
		public final Map<String, String> exps;
		@SerializedName("configs")
		public final Map<String, String> configs;

		public ExpConfig(Map<String, String> exps,
				Map<String, String> configs) {
			this.exps = exps;
			this.configs = configs;
		}

		public final Map<String, String> getExps() {
			return this.exps;
		}

		public final Map<String, String> getConfigs() {
			return this.configs;
		}

	}
}
