/*
 * Stateless RepeatPolicy with identity equality and no shared instance, so each new object
 * compares unequal to the others.
 */
package app.executor.policy;

public final class CreateNewPolicy extends RepeatPolicy {

    static {
        new CreateNewPolicy();
    }

    public CreateNewPolicy() {
        super(null);
    }

    @Override
    public String toString() {
        return "CreateNewPolicy";
    }
}
