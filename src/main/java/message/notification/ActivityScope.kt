package message.notification

import javax.inject.Scope

/**
 * One instance per notification page: what the page's component provides under this scope is
 * made once and shared.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
