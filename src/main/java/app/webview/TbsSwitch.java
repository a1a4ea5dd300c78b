/*
 * A process-wide flag, set by WebInitializer from config, that tells CookieHelper which cookie
 * manager to use.
 */
package app.webview;

public final class TbsSwitch {

	public static boolean useTbs;
	public static final TbsSwitch INSTANCE = new TbsSwitch();

	public final void setUseTbs(boolean status) {
		useTbs = status;
	}

	public final boolean getUseTbs() {
		return useTbs;
	}
}
