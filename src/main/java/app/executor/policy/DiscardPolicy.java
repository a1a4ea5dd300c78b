/*
 * Stateless RepeatPolicy with identity equality and no shared instance field.
 */
package app.executor.policy;

public final class DiscardPolicy extends RepeatPolicy {

    static {
        new DiscardPolicy();
    }

    public DiscardPolicy() {
        super(null);
    }


    @Override public String toString() {
        return "DiscardPolicy";
    }
}
