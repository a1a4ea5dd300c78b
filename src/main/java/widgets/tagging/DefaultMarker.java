/*
 * Marker implementation that adds no members of its own.
 */
package widgets.tagging;

public class DefaultMarker implements Marker {

}
