/*
 * The notice page implements this interface and gets update(true) when a new iron-fans notice is
 * waiting.
 */
package app.matrix.ironfans;

/**
 * Registered in the ServiceLocator by the page that shows the iron-fans notice; told when a new
 * iron-fans notice arrived (dialog or in-app push).
 */
public interface IronFansNoticeService {

    void update(boolean hasNew);
}
