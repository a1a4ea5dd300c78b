/*
 * Factory that creates a new MediaLibModule bound to itself on each createModule call.
 */
package app.discover.launch;

import app.api.MediaLibApi;
import app.module.BaseModuleFactory;

public class MediaLibModuleEntry extends BaseModuleFactory<MediaLibApi> {
    @Override
    public MediaLibApi createModule() {
        return new MediaLibModule(this);
    }
}
