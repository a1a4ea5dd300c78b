/*
 * Shared single instance of a component subclass that adds no members of its own.
 */
package app.report.upload;

import l.app.component.BaseComponent;

public final class FallbackComponent extends BaseComponent {
   public static final FallbackComponent INSTANCE = new FallbackComponent();
}
