/*
 * Application-level dependency component that adds nothing beyond IndexDependencies.
 */
package com.lorvodex.xhs.app;

import app.index.IndexDependencies;

public interface XhsApplicationComponent extends IndexDependencies {
}
