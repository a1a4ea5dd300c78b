/*
 * Empty interface with no members, implemented by AppSettings.
 */
package app.settings;

public interface SettingsContract {
}
