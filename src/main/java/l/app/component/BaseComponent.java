package l.app.component;

/**
 * Base of the app's component singletons (e.g. app.report.upload.FallbackComponent): an object
 * that other modules reach by its INSTANCE.
 */
public abstract class BaseComponent {
}
