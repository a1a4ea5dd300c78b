/*
 * Host callback, injected as the content controller's listener, for switching the current tab.
 */
package app.index.builders.content;

public interface ContentHost {

  void setCurrentTab(int currentTab);
}
