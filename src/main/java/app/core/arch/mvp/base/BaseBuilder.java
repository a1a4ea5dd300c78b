/*
 * Keeps the dependency that the parent component hands to the builder, for the subclass that
 * builds the router.
 */
package app.core.arch.mvp.base;

/**
 * Builds one router with everything below it; the dependency is what the parent component
 * offers to the component built here.
 */
public abstract class BaseBuilder<R, D> {
    /**
     * This is set once in the constructor and never replaced; getDependency returns it to
     * subclasses.
     */
    private final D dependency;

    public BaseBuilder(D dependency) {
        this.dependency = dependency;
    }

    public final D getDependency() {
        return dependency;
    }
}
