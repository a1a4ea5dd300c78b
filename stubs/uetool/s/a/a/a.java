package s.a.a;

/**
 * Stand-in for the UETool UI-inspection library (R8-renamed to s.a.a.a in this app; no registry
 * serves it): only the two calls the developer settings make, b() to show the tool's floating
 * menu and a() to dismiss it. The stand-in keeps whether the menu is shown; it draws nothing.
 */
public final class a {

    private static volatile boolean menuShown;

    private a() {
    }

    /** Dismisses the floating menu. */
    public static void a() {
        menuShown = false;
    }

    /** Shows the floating menu. */
    public static boolean b() {
        menuShown = true;
        return true;
    }
}
