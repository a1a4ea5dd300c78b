/*
 * The host's one request to this manager is to refresh the bundles, however the implementation
 * does it.
 */
package rn.bridge.host.core.manager;

/**
 * The React Native module's bridge manager as the host sees it: the extra module hands it out
 * once the RN module is loaded, and the host asks it to update the RN bundles.
 */
public interface RnBridgeManager {
    void updateResources();
}
