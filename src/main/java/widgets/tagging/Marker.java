package widgets.tagging;

/**
 * @Description: 标记
 */
public interface Marker {

}
