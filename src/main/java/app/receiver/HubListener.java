/*
 * Callback that receives a data object each time a notification is delivered.
 */
package app.receiver;

public interface HubListener {
  void onNotify(Object data);
}
