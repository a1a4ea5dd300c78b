package app.rn.config;

import java.util.List;

/**
 * The React Native configuration: which hosts serve React Native pages, so that links to them
 * open natively.
 */
public interface HostProvider {

    /**
     * The hosts of React Native pages; null when none is configured.
     */
    List<String> f();
}
