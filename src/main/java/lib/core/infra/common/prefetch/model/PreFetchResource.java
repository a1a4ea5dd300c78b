/*
 * Plain model whose public images list a parser may fill or set to null.
 */
package lib.core.infra.common.prefetch.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The resources the remote config asks the app to fetch ahead ("all_pre_fetch_resource"): image
 * URLs to put in the image disk cache.
 */
public final class PreFetchResource {
    public List<String> images = new ArrayList<>();

    public List<String> getImages() {
        // A null list yields a fresh empty list, so callers can iterate without checks.
        return images != null ? images : new ArrayList<String>();
    }
}
