/*
 * Supplies the page code used when tracking page views and actions.
 */
package login.welcome;

public interface PageCodeProvider {
    String getPageCode();
}
