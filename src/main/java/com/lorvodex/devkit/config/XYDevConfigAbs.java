package com.lorvodex.devkit.config;

import com.lorvodex.devkit.action.DevkitAction;

import java.util.List;

/**
 * A module's contribution to the developer kit: the rows it adds, named by its
 * {@link com.lorvodex.xhs.annotation.XYDevConfig} annotation.
 */
public abstract class XYDevConfigAbs {

    public abstract List<DevkitAction> config();
}
