/*
 * Dependency handed to AboutBuilder; it adds no members of its own.
 */
package com.lorvodex.xhs.v2.about;

import about.page.AboutBuilder;

public final class AboutLinkerCallback implements AboutBuilder.AboutDependency {
    public AboutLinkerCallback() {
    }
}
