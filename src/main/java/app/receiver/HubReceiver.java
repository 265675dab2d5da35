/*
 * Forwards every broadcast it receives, with its context and intent, to the ReceiverHub it was
 * made with.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The receiver a ReceiverHub registers; it hands each broadcast to the hub. */
class HubReceiver extends BroadcastReceiver {
  private final ReceiverHub hub;

  /**
   * The second argument is not kept.
   */
  HubReceiver(ReceiverHub hub, Object unused) {
    this.hub = hub;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    hub.onReceive(context, intent);
  }
}
