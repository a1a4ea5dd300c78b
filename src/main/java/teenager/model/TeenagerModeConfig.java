/*
 * A plain holder for Gson to fill; data starts non-null, so getData().getTeenagerMode() is false
 * when the payload omits data.
 */
package teenager.model;

/**
 * The "teenagerMode" configuration pushed to the app, read with Gson: {"data": {"teenagerMode": true}}.
 */
public final class TeenagerModeConfig {
    private Data data = new Data();

    public Data getData() {
        return data;
    }

    public static final class Data {
        private boolean teenagerMode;

        public boolean getTeenagerMode() {
            return teenagerMode;
        }
    }
}
