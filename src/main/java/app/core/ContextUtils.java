/*
 * Maps any context to its application context, which outlives a single activity.
 */
package app.core;

import android.content.Context;

public abstract class ContextUtils {
  public static Context getApplicationContext(Context context) {
    return context.getApplicationContext();
  }
}
