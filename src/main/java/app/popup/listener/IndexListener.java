/*
 * Single-method callback contract that receives an integer index through setIndex and returns
 * nothing.
 */
package app.popup.listener;

public interface IndexListener {
    void setIndex(int index);
}
