package app.config

/**
 * The remote configuration store, for Kotlin callers and the Java callers of KtxKt.getStore().
 */
val store: ConfigStore
    get() = ConfigStoreProvider.get()
