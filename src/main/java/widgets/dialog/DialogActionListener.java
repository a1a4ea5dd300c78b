/*
 * Receives the actionId of the dialog button that was tapped.
 */
package widgets.dialog;

public interface DialogActionListener {

  public void onClick(int id);
}
