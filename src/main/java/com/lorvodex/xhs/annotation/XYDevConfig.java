/*
 * Tags a type with a configuration name; runtime retention lets the name be read by reflection
 * while the app runs.
 */
package com.lorvodex.xhs.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names a developer-kit configuration ({@link com.lorvodex.devkit.config.XYDevConfigAbs}). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface XYDevConfig {
    String value();
}
