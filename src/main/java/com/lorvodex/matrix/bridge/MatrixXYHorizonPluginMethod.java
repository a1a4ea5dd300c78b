/*
 * Hands out itself as the bridge instance, so callers get this object with the base methods it
 * inherits.
 */
package com.lorvodex.matrix.bridge;

import com.lorvodex.bridgecore.XYHorizonInstance;

/**
 * The bridge plugin of the matrix (feed and profile) pages. The start-up hook subscribes it once;
 * it offers the bridge methods of the base instance, as no page of the tree names a matrix method.
 */
public final class MatrixXYHorizonPluginMethod extends XYHorizonInstance {

    @Override
    public XYHorizonInstance getInstance() {
        return this;
    }
}
