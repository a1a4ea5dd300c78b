/*
 * Static setters that write injected values straight into the text controller's public fields; the
 * component calls them during injection.
 */
package app.setting.text;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import io.reactivex.subjects.PublishSubject;

public final class TextItemControllerInjector {
    public static void injectActivity(TextItemController textItemController, XhsActivity xhsActivity) {
        textItemController.activity = xhsActivity;
    }

    public static void injectClickSubject(TextItemController textItemController, PublishSubject<String> subject) {
        textItemController.clickSubject = subject;
    }

    /**
     * Receives the dependency's theme-change subject.
     */
    public static void injectSwitchSubject(TextItemController textItemController, PublishSubject<Boolean> subject) {
        textItemController.switchSubject = subject;
    }
}
