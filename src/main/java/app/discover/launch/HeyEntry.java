/*
 * Factory for the Hey service: it records whether it may load during application onCreate and
 * builds a HeyModule tied to itself.
 */
package app.discover.launch;

import app.module.BaseModuleFactory;
import moduleapi.hey.HeyService;

public class HeyEntry extends BaseModuleFactory<HeyService> {


    public HeyEntry(boolean canLoadWhenApplicationOncreate) {
        setCanLoadWhenApplicationOncreate(canLoadWhenApplicationOncreate);
    }

    @Override
    public HeyService createModule() {
        return new HeyModule(this);
    }
}
