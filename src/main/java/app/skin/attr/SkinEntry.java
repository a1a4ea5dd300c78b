/*
 * Bundles a name and an index with the SkinHandler that applies them; the public fields are set
 * once by the constructor and read back through matching getters.
 */
package app.skin.attr;

import app.skin.handler.SkinHandler;

public class SkinEntry {
    public String name;
    public int index;
    public SkinHandler handler;

    public SkinEntry(String name, int index, SkinHandler handler) {
        this.name = name;
        this.handler = handler;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public SkinHandler getHandler() {
        return handler;
    }
}
