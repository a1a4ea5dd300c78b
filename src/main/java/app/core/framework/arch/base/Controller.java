package app.core.framework.arch.base;

import app.framework.BaseController;

/**
 * The controller base under the name some screens use.
 */
public abstract class Controller<P, C, L> extends BaseController<P, C, L> {
}
