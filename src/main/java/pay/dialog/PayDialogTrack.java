/*
 * Callback interface through which PayChannelDialog reports its creation, channel changes,
 * confirmation and dismissal.
 */
package pay.dialog;

public interface PayDialogTrack {
    // initializing the interface also loads the holder instance
    boolean HOLDER_LOADED = loadHolder();

    static boolean loadHolder() {
        InstanceHolder holder = InstanceHolder.INSTANCE;
        return true;
    }

    /**
     * PayChannelDialog passes 2 for the first channel button and 1 for the second.
     */
    void onChannelChanged(int channel);

    void onConfirm();

    void onCreate();

    void onDismiss();

    public static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
    }
}
