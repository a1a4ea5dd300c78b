/*
 * Builds and owns the app's HTTP stack: a DNS chain, a TLS socket factory and a connection pool
 * that the main API client and the RN client share. initXYNetwork is the entry point. It sets up
 * logging, diagnostics and the DNS resolver, loads the IP caches and schedules delayed DNS,
 * quality and ordering tasks. It then builds the clients through initSkynetRetrofitClients and
 * registers them with XhsApi. The dns field is the shared mutable state: the DNS override in
 * initXYNetwork or a panel switch replaces it, and the clients are rebuilt because each client
 * keeps the dns it was given when built. Background tasks keep IpAddressManager's per-host IP
 * lists current and reorder them by IpQualityManager priority tables.
 */
package app.net.trace

import app.module.ModuleLoader

import app.util.ChannelUtils

import app.config.ConfigStoreProvider

import app.core.service.ServiceLocator

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvodex.net.api.XhsApi
import com.lorvodex.shield.http.XhsHttpInterceptor
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.xhs.develop.bugreport.BugReporter
import app.index.layouts.RnModule
import app.net.host.DnsResolver
import app.net.host.IpMappingDns
import app.net.dns.SystemDns
import app.net.dns.DnsAdapter
import app.net.dns.DnsDelegate
import app.net.dns.HostOverrideDns
import app.net.dns.IpLookupDns
import app.net.error.ErrorRouter
import app.net.interceptor.RateLimitInterceptor
import app.net.interceptor.XhsHostRequestFilterBase
import l.f0.u1.e0.commonparams.CommonParams
import l.f0.u1.e0.commonparams.TraceIdInterceptor
import app.settings.AppSettings
import app.resolver.core.NetworkUtils
import app.image.tracking.NetLogger.INSTANCE as NetLogger
import app.net.trace.ResponseTraceInterceptor
import app.net.client.HttpClient
import app.net.client.NetClient
import app.net.client.NetClientBuilder
import app.net.metrics.MetricsHandler as EventListenerFactory
import app.net.client.ErrorHandler
import app.captcha.CaptchaInterceptor
import app.log.LogBuilder
import app.log.LogBusinessType
import app.log.LogLevel
import app.log.AppLogger
import app.jsbridge.PanelHandlerHolder.PanelHandler
import app.jsbridge.PanelHandlerHolder
import app.apm.ApmEventBuilder
import app.apm.ApmEventBuilder.TraceParamsBuilder
import app.apm.ApmEventType
import app.task.priority.PriorityTask
import app.util.AppUtils
import app.push.dispatch.ThreadManager
import net.mitevel.IpAddressManager.INSTANCE as IpAddressManager
import net.mitevel.IpQualityManager.INSTANCE as IpQualityManager
import net.mivetra.LogInterceptor
import net.mivetra.LogcatLogger
import net.mivetra.NetFloatingManager.INSTANCE as NetFloatingManager
import java.net.UnknownHostException
import java.security.GeneralSecurityException
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.Util
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

@Suppress("UNCHECKED_CAST")
object XhsNetworkModule {

    /**
     * Platform default trust manager, set once in init and passed with sslSocketFactory to every
     * builder that configures TLS here.
     */
    private val trustManager: X509TrustManager
    private val sslSocketFactory: SSLSocketFactory
    /**
     * Replaced by switchDnsMode and by the override branch of initXYNetwork; clients and builders
     * copy the current value when they are built, so a replacement reaches only clients built
     * afterwards.
     */
    private var dns: DnsDelegate
    private var dnsResolver: DnsResolver
    /**
     * One pool shared by the main API client and the RN client: at most 20 idle connections, each
     * kept alive up to 180 seconds.
     */
    private var connectionPool = ConnectionPool(20, 180L, TimeUnit.SECONDS)

    /**
     * Set only by the panel switch; true means the clients were rebuilt with plain system DNS.
     */
    private var localDnsOnly = false

    /**
     * RequestFilter
     */
    internal object XhsHostRequestFilter : XhsHostRequestFilterBase<Request> {
        /**
         * Returns false for any request whose body content type contains "multipart", whatever the
         * host; otherwise true only when the host ends with the app's domain suffix. A bodiless
         * GET to that host gives true, and a multipart upload to the same host gives false.
         */
        override fun test(request: Request): Boolean {
            request.body()?.contentType()?.let {
                if (it.toString().lowercase(Locale.getDefault()).contains("multipart")) {
                    return false
                }
            }
            val host = request.url().host()
            return host.endsWith("appsite.example")
        }
    }

    /**
     * NetConfig Listener
     */
    private class NetConfigListener : NetInfoListener {
        /**
         * Pre-connect fires only on the transition from a non-Wi-Fi network to Wi-Fi, and only
         * after apiClient exists; a change that arrives before initApiClients has run is skipped
         * silently.
         */
        override fun onChanged(old: ProxyNetInfo, new: ProxyNetInfo) {
            if (AppConfig.instance.isIpConfigEnabled()) {
                IpAddressManager.applyConfig(new.getIpConfig())
            }
            if (AppConfig.instance.isPreConnectEnabled()) {
                if (old.isWifi.not() && new.isWifi) {
                    apiClient?.let {
                        NetLogService.info("PRE-CONNECT", "start pre connect")
                        PreConnector.connect(
                            it,
                            "https://edith.appsite.example/speedtest"
                        )
                    }
                }
            }
        }
    }

    /**
     * Null until initApiClients runs; replaced with a fresh client on every call to
     * initSkynetRetrofitClients.
     */
    private var apiClient: NetClient? = null

    init {
        // Resolvers are added in this order: IP lookup, then system DNS, then the server IP
        // mapping from config.
        dnsResolver = DnsResolver.Builder().apply {
            add(IpLookupDns())
            add(SystemDns())
            add(IpMappingDns(AppConfig.instance.serverDnsConfig.ip_mapping))
        }.build()

        // Must run after dnsResolver is assigned, because createDnsChain wraps the dnsResolver
        // value that exists at that moment.
        dns = createLocalDns()

        trustManager = Util.platformTrustManager()
        sslSocketFactory = createSslSocketFactory(trustManager)!!
    }

    /**
     * Initialises the platform SSL context with only the given trust manager, no key managers and
     * the default random source. A GeneralSecurityException becomes an AssertionError, so the
     * object's initialisation fails instead of continuing without TLS.
     */
    private fun createSslSocketFactory(trustManager: X509TrustManager): SSLSocketFactory? {
        try {
            val platform = Platform.get()
            val sslContext = platform.sslContext
            sslContext.init(null, arrayOf(trustManager), null)
            return sslContext.socketFactory
        } catch (e: GeneralSecurityException) {
            throw AssertionError("No System TLS", e)
        }
    }

    /**
     * Every setting is read from AppConfig at build time, so timeout config changes take effect
     * only when the client is rebuilt. TLS, the pool and dns are the module's shared instances.
     * The sign interceptor uses the "main" category with XhsHostRequestFilter.
     */
    private fun createApiClient(userAgent: String): NetClient {
        val apiInterceptor = createLogInterceptor("API")
        val builder = NetClientBuilder()
        builder.add(CommonParams())
        builder.add(TraceIdInterceptor())
        builder.add(CaptchaInterceptor())
        builder.add(ResponseTraceInterceptor())
        builder.add(ApiClientInterceptor())
        builder.add(ApiCallInterceptor())
        builder.logger(apiInterceptor)
        builder.add(TraceInterceptor.headerInterceptor())
        builder.add(RateLimitInterceptor())
        builder.add(RetryInterceptor())
        builder.setUserAgent(userAgent)
        builder.add(TraceInterceptor.createEventListener())
        builder.add(TraceInterceptor.createTraceReporter())
        builder.connectTimeout(
            clampConnectTimeoutMs(AppConfig.instance.netTimeoutConfig.net_socket_connect_timeout),
            TimeUnit.MILLISECONDS
        )
        builder.pingInterval(clampPingIntervalMs(AppConfig.instance.netTimeoutConfig.net_h2_ping_interval), TimeUnit.MILLISECONDS)
        builder.readTimeout(clampReadTimeoutMs(AppConfig.instance.netTimeoutConfig.net_socket_read_timeout), TimeUnit.MILLISECONDS)
        builder.writeTimeout(clampWriteTimeoutMs(AppConfig.instance.netTimeoutConfig.net_socket_write_timeout), TimeUnit.MILLISECONDS)
        builder.callTimeout(clampCallTimeoutMs(AppConfig.instance.netTimeoutConfig.net_call_timeout), TimeUnit.MILLISECONDS)
        builder.sslSocketFactory(sslSocketFactory, trustManager)
        builder.connectionPool(connectionPool)
        builder.signInterceptor(createHttpInterceptor("main"))
        builder.dns(dns)
        return builder.build()
    }

    /**
     * Both branches use 15-second connect and read timeouts. Only the enableNet branch adds rate
     * limiting, trace interceptors and the network event listener. The returned builder is left
     * unbuilt for the caller to finish.
     */
    fun createOkHttpBuilder(context: Context, enableNet: Boolean): OkHttpClient.Builder {
        return if (enableNet) {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(RateLimitInterceptor())
                .addNetworkInterceptor(TraceInterceptor.networkInterceptor())
                .addInterceptor(TraceInterceptor.eventInterceptor())
                .eventListener(TraceInterceptor.createBuilderOkhttpNetworkListener())
        } else {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
        }
    }

    private class NetworkSwitchCallback : PanelHandler {
        /**
         * Stores the flag before switching, so isLocalDnsOnly already reports the new mode while
         * the clients are being rebuilt; always reports the switch as handled.
         */
        override fun handle(enable: Boolean): Boolean {
            localDnsOnly = enable
            switchDnsMode(enable)
            return true
        }
    }

    /**
     * enable=true swaps in plain system DNS with no host override or resolver chain; false
     * restores the override-wrapped chain. Rebuilding all clients is required because existing
     * clients keep their old dns.
     */
    private fun switchDnsMode(enable: Boolean) {
        dns = if (enable) createDefaultDns() else createLocalDns()
        initSkynetRetrofitClients()
        NetLogger.logInfo("API_NET_INFO", "[SwitchUsingLocalDnsOnly:] enable:$enable")
    }

    private class IpCacheReportTask(name: String) : PriorityTask(name) {
        /**
         * Gathers the resolved IP lists and stored quality data for both API hosts into one map,
         * sends it as a single custom APM trace event, then writes each entry to the app log.
         */
        override fun execute() {
            val paramsMap = HashMap<String, Any>()
            paramsMap["iplist_www"] = IpAddressManager.resolveDomain("www.appsite.example")
            paramsMap["iplist_edith"] = IpAddressManager.resolveDomain("edith.appsite.example")
            paramsMap["ipquality_www"] =
                IpQualityManager.getStoredQuality("www.appsite.example")
            paramsMap["ipquality_edith"] =
                IpQualityManager.getStoredQuality("edith.appsite.example")
            val apmEventBuilder = ApmEventBuilder()
            apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE)
            val traceParamsBuilder = TraceParamsBuilder()
            traceParamsBuilder.setTag("API-IPCACHE-INFO")
            traceParamsBuilder.setParams(paramsMap)
            apmEventBuilder.setParams(traceParamsBuilder)
            apmEventBuilder.send()
            for ((key, value) in paramsMap) {
                AppLogger.logInfo("API-INFO-IP-CACHE", "key:$key,value=$value")
            }
        }
    }

    private class IpOrderTask(name: String) : PriorityTask(name) {
        override fun execute() {
            refreshHostCache()
        }
    }

    private class DnsUpdateTask(name: String) : PriorityTask(name) {
        override fun execute() {
            if (ConfigCenter.isEnabled()) {
                // A lookup that throws UnknownHostException yields an empty list, so one host
                // failing does not stop the other from updating.
                val edithIps = try {
                    dnsResolver.lookup("edith.appsite.example")
                } catch (e: UnknownHostException) {
                    NetLogger.logDebug(
                        "API_NET_DEBUG",
                        "dns paring failed."
                    )
                    emptyList()
                }
                val wwwIps = try {
                    dnsResolver.lookup("www.appsite.example")
                } catch (e: UnknownHostException) {
                    NetLogger.logDebug(
                        "API_NET_DEBUG",
                        "dns paring failed."
                    )
                    emptyList()
                }

                // An empty result leaves the cached list untouched. Priority is reapplied only
                // when updateIpList returns true, which the call pattern uses to signal that the
                // stored list changed.
                if (wwwIps.isNotEmpty()) {
                    if (IpAddressManager.updateIpList("www.appsite.example", wwwIps)) {
                        IpAddressManager.adjustIpPriority(
                            "www.appsite.example",
                            IpQualityManager.getPriorityTable("www.appsite.example")
                        )
                    }
                }

                if (edithIps.isNotEmpty()) {
                    if (IpAddressManager.updateIpList(
                            "edith.appsite.example",
                            edithIps
                        )
                    ) {
                        IpAddressManager.adjustIpPriority(
                            "edith.appsite.example",
                            IpQualityManager.getPriorityTable("edith.appsite.example")
                        )
                    }
                }
            }
        }
    }

    private class TcpStarTask(name: String) : PriorityTask(name) {
        override fun execute() {
            // Triggers quality measurement for all tracked IPs; the priority tables used by
            // IpOrderTask and DnsUpdateTask read what these measurements store.
            IpQualityManager.measureAll()
        }
    }

    /**
     * Reads the current dnsResolver field; callers must set dnsResolver before calling.
     */
    private fun createDnsChain(): DnsAdapter {
        // This builder is configured but never built; the adapter wraps the shared resolver.
        DnsResolver.Builder().apply {
            if (AppConfig.instance.apiDnsConfig.enable) {
                add(IpMappingDns(AppConfig.instance.apiDnsConfig.ip_mapping))
            }
            if (AppConfig.instance.jarvisConfig.jarvis_enable) {
                add(IpLookupDns())
            }
            add(SystemDns())
        }
        // The adapter keeps the resolver object that exists at this call. initXYNetwork therefore
        // rebuilds dns after it replaces dnsResolver.
        // Only a later createLocalDns call, or a direct lookup such as DnsUpdateTask, sees the
        // replacement.
        return DnsAdapter(dnsResolver)
    }

    private fun createDefaultDns(): DnsDelegate {
        // Uses system DNS alone, without HostOverrideDns or the IP lookup and mapping resolvers.
        return DnsAdapter(SystemDns())
    }

    private fun createLocalDns(): DnsDelegate {
        // Wraps the resolver chain in HostOverrideDns, so host overrides sit in front of the chain
        // lookups.
        return HostOverrideDns(createDnsChain())
    }

    private fun registerDnsSwitchCallback() {
        PanelHandlerHolder.INSTANCE.setHandler(NetworkSwitchCallback())
    }

    private fun registerNetConfigListener(application: Application) {
        ConfigCenter.addListener(NetConfigListener())
    }

    /**
     * The server and Edith clients share the same HttpClient, error handler, Gson, event listener
     * factory and executor. They differ only in base URL, the server flag, the IP listener and the
     * verifier added.
     */
    private fun initServerClient(
        httpClient: HttpClient,
        errorHandler: ErrorHandler,
        gson: Gson,
        eventListener: EventListenerFactory,
        executor: Executor
    ) {
        val client = RetrofitClientBuilder().apply {
            baseUrl(AppSettings.getServerBaseUrl())
            client(httpClient)
            callFactory(executor)
            errorHandler(errorHandler)
            gson(gson)
            useServer(true)
            add(ServerIpListener())
            add(ServerNoopVerifier())
            add(TraceInterceptor.dnsInterceptor())
            eventListener(eventListener)
        }.build()
        XhsApi.setServerClient(client)
    }

    private fun initEdithClient(
        httpClient: HttpClient,
        errorHandler: ErrorHandler,
        gson: Gson,
        eventListener: EventListenerFactory,
        executor: Executor
    ) {
        val client = RetrofitClientBuilder().apply {
            baseUrl(AppSettings.getServerBaseUrlEdith())
            client(httpClient)
            callFactory(executor)
            errorHandler(errorHandler)
            gson(gson)
            useEdith(true)
            add(ApiIpListener())
            add(HostnameNoopVerifier())
            add(TraceInterceptor.dnsInterceptor())
            eventListener(eventListener)
        }.build()
        XhsApi.setEdithClient(client)
    }

    /**
     * Every call creates a new interceptor instance; all of them share the single
     * XhsHostRequestFilter object as their request test.
     */
    private fun createHttpInterceptor(category: String): XhsHttpInterceptor {
        return XhsHttpInterceptor.newInstance(category, XhsHostRequestFilter)
    }

    /**
     * Sends log output both to logcat and to the bug reporter logger; the level is read from
     * NetLogConfig at creation time.
     */
    private fun createLogInterceptor(tag: String): LogInterceptor {
        return LogInterceptor(tag).apply {
            add(LogcatLogger())
            add(BugReporter.skynetLogger)
            setLevel(NetLogConfig.level().convertToHttpLogLevel())
        }
    }

    private fun initApiClients(context: Context) {
        // Falls back to an empty user agent when no UserAgentProvider is registered or it returns
        // null.
        val userAgent = ServiceLocator.get(UserAgentProvider::class.java)?.getUserAgent(context) ?: ""
        NetFloatingManager.init(context)
        val eventListener = TraceInterceptor.createEventListenerFactory()
        apiClient = createApiClient(userAgent)
        val errorHandler = ApiErrorHandler(context)
        val gson = GsonHolder.getGson()
        val executor = NetExecutors.instance.getApiExecutor()
        // The non-null assertions rely on apiClient having been assigned three lines above within
        // this same call.
        initServerClient(apiClient!!, errorHandler, gson, eventListener, executor)
        initEdithClient(apiClient!!, errorHandler, gson, eventListener, executor)
    }

    /**
     * Rebuilds and re-registers the API, server, Edith and other-domain clients with the current
     * dns and config. initXYNetwork calls it, and so does every panel DNS switch.
     */
    fun initSkynetRetrofitClients() {
        XhsApi.initLog().append("XhsNetworkModule#initSkynetRetrofitClients#1")
        initApiClients(XYUtilsCenter.getApp())
        XhsApi.initLog().append("XhsNetworkModule#initSkynetRetrofitClients#2")
        initOtherDomainSkynetClient(XYUtilsCenter.getApp())
        XhsApi.initLog().append("XhsNetworkModule#initSkynetRetrofitClients#3")
    }

    /**
     * The order matters. The logger is registered first so later steps can log. dnsResolver and
     * dns are final before any client is built. Caches load before the tasks that update them are
     * scheduled. The DNS switch callback is registered last, so a switch always replaces clients
     * that already exist.
     */
    fun initXYNetwork() {
        XhsApi.initLog().append("XhsNetworkModule#initXYNetwork#1")
        val app = XYUtilsCenter.getApp()
        NetworkConfigurator.setChannel(ChannelUtils.getChannel())
        registerNetworkLogger()
        NetDiagnose.init(app, "netdiagnose")
        // The HTTP DNS flag comes from the config store and defaults to false when the key is
        // absent.
        NetworkUtils.init(
            app,
            ConfigStoreProvider.get().get<Boolean>(
                "android_httpdns_flag_2",
                BooleanTypeToken().getType(),
                false
            )
        )

        // Only an explicit true enables the override. The new resolver places the override mapping
        // first, ahead of IP lookup, system DNS and the server mapping.
        if (AppConfig.instance.dnsOverrideConfig.enable == true) {
            dnsResolver = DnsResolver.Builder().apply {
                add(IpMappingDns(AppConfig.instance.dnsOverrideConfig.ip_mapping))
                add(IpLookupDns())
                add(SystemDns())
                add(IpMappingDns(AppConfig.instance.serverDnsConfig.ip_mapping))
            }.build()
            dns = createLocalDns()
        }
        ConfigCenter.register(AppConfig.instance.netInfoConfig())
        NetInfoCenter.init(app)
        // Referencing the object makes sure it is initialized.
        ErrorRouter::class.java
        initDnsCaches()
        registerNetConfigListener(app)
        scheduleTcpStarTask()
        scheduleDnsUpdateTask()
        scheduleIpOrderTask()
        XhsApi.initLog().append("XhsNetworkModule#initXYNetwork#2")
        initSkynetRetrofitClients()
        XhsApi.initLog().append("XhsNetworkModule#initXYNetwork#3")
        registerDnsSwitchCallback()
    }

    /**
     * False until the panel switch first enables local-only DNS.
     */
    fun isLocalDnsOnly(): Boolean = localDnsOnly

    private fun scheduleTcpStarTask() {
        // The scheduled delays are 6000 for DNS update, 7000 for quality measurement and 10000 for
        // reordering, so the update runs before measurement and reordering comes last.
        ThreadManager.scheduleRunnable(TcpStarTask("tcpstar"), 7000)
    }

    private fun scheduleNsReportTask() {
        ThreadManager.executeIo(IpCacheReportTask("ns-rep"))
    }

    private fun scheduleDnsUpdateTask() {
        ThreadManager.scheduleRunnable(DnsUpdateTask("dnsupdate"), 6000)
    }

    private fun scheduleIpOrderTask() {
        ThreadManager.scheduleRunnable(IpOrderTask("iporder"), 10000)
    }

    private fun initDnsCaches() {
        // init must run before loadCache; immediate measurement and the IP cache report are both
        // gated by their own config flags.
        IpAddressManager.init()
        IpAddressManager.loadCache()
        // Referencing the object makes sure it is initialized.
        IpQualityManager
        if (FeatureToggles.isEnabled()) {
            IpAddressManager.measureAll()
        }
        if (AppConfig.instance.isNsReportEnabled()) {
            scheduleNsReportTask()
        }
    }

    /**
     * Performs no lookups; it only reorders the cached IP lists of both hosts using the current
     * priority tables, and only when IP ordering is enabled.
     */
    private fun refreshHostCache() {
        if (AppConfig.instance.isIpOrderEnabled()) {
            val wwwQuality =
                IpQualityManager.getPriorityTable("www.appsite.example")
            val edithQuality =
                IpQualityManager.getPriorityTable("edith.appsite.example")
            IpAddressManager.adjustIpPriority("www.appsite.example", wwwQuality)
            IpAddressManager.adjustIpPriority("edith.appsite.example", edithQuality)
        }
    }

    /**
     * Supplies the reified Boolean Type that the config store getter needs.
     */
    private class BooleanTypeToken : TypeToken<Boolean>()

    /**
     * Returns quietly when no RnModule is loaded. The as-cast throws if the factory is not an
     * RnClientFactory. Configuration happens only when the builder is an OkHttpClient.Builder. The
     * dns captured here is not replaced by later DNS switches.
     */
    fun configureRnClient(context: Context) {
        val rnModule = ModuleLoader.get(RnModule::class.java) ?: return
        val rnFactory = rnModule.clientFactory() as RnClientFactory
        val builder = rnFactory.createClientBuilder(context)
        if (builder is OkHttpClient.Builder) {
            builder.dns(dns)
            builder.sslSocketFactory(sslSocketFactory, trustManager)
            builder.connectionPool(connectionPool)
            // OkHttp runs application interceptors in the order added, so trace runs first, then
            // rate limiting and the request limiter, then logging, and signing runs last before
            // the network interceptors.
            builder
                .addInterceptor(TraceInterceptor.commonInterceptor())
                .eventListener(TraceInterceptor.createOkhttpNetworkListener())
                .addNetworkInterceptor(TraceInterceptor.rnNetworkInterceptor())
                .addInterceptor(RateLimitInterceptor())
                .addInterceptor(
                    RequestLimiter(
                        CommonParams(),
                        false
                    )
                )
                .addInterceptor(LogInterceptor("RnOkHttp").apply {
                    add(LogcatLogger())
                    add(BugReporter.skynetLogger)
                    setLevel(NetLogConfig.level().convertToHttpLogLevel())
                })
                .addInterceptor(createHttpInterceptor("main"))
            // Builds the finished client and registers it for pre-connecting.
            PreConnectRegistry.register(
                builder.build()
            )
        }
    }

    private fun initOtherDomainSkynetClient(context: Context) {
        // No dns, socket factory or connection pool is set on this builder, unlike
        // createApiClient.
        val builder = NetClientBuilder()
        // Fixed hosts that a setting points at another server (AppSettings.setHostServer) go there.
        builder.add(okhttp3.Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(AppSettings.resolveHost(chain.request().url().toString())).build())
        })
        // The network type is captured once, when this client is built, and changes only on the
        // next rebuild.
        builder.setUserAgent("${AppUtils.getUserAgent()} NetType/${NetTypeUtils.getNetType(context)}")
        builder.logger(
            HttpLoggingInterceptor()
                .setLevel(NetLogConfig.level().convertToOkHttpLogLevel())
        )
        builder.add(RateLimitInterceptor())
        builder.add(TraceInterceptor.stripInterceptor())
        builder.add(TraceInterceptor.networkInterceptor())
        builder.add(CommonParams())
        builder.add(TraceInterceptor.errorInterceptor())
        val clientBuilder = RetrofitClientBuilder().apply {
            // The base URL is fixed here; the rewriting interceptor above can still redirect
            // individual requests.
            baseUrl("https://qa.appsite.example/")
            client(builder.build())
            callFactory(NetExecutors.instance.getApiExecutor())
        }
        XhsApi.initLog().append("XhsNetworkModule#initOtherDomainSkynetClient#1")
        XhsApi.setOtherDomainClient(clientBuilder.build())
        XhsApi.initLog().append("XhsNetworkModule#initOtherDomainSkynetClient#2")
    }

    private fun registerNetworkLogger() {
        NetLogService.setLogger(NetworkLogger())
    }

    private class NetworkLogger : NetLogService.Logger {
        /**
         * Each level method sends one APP_LOG entry with the text "tag:msg", its own log level and
         * a "network" field; only the level differs between the three methods.
         */
        override fun d(tag: String, msg: String) {
            LogBuilder(LogBusinessType.APP_LOG).apply {
                appendMessage("$tag:$msg")
                setLevel(LogLevel.DEBUG)
                addField("", "network")
                send()
            }
        }

        override fun e(tag: String, msg: String) {
            LogBuilder(LogBusinessType.APP_LOG).apply {
                appendMessage("$tag:$msg")
                setLevel(LogLevel.ERROR)
                addField("", "network")
                send()
            }
        }

        override fun i(tag: String, msg: String) {
            LogBuilder(LogBusinessType.APP_LOG).apply {
                appendMessage("$tag:$msg")
                setLevel(LogLevel.INFO)
                addField("", "network")
                send()
            }
        }
    }
}
