/*
 * Stateless RxJava Function, shared through INSTANCE, that maps each value through
 * TabViewHelper.resolveView.
 */
package app.tab.view;

import io.reactivex.functions.Function;

public final class ValueMapper implements Function {
    public static final ValueMapper INSTANCE = new ValueMapper();

    private ValueMapper() {
    }

    @Override
    public final Object apply(Object value) throws Exception {
        return TabViewHelper.resolveView(value);
    }
}
