/*
 * Exposes one resource id of this app for code that needs a reference into its resources.
 */
package common;

import com.free.samis.theme.R;

public abstract class ResourceIds {
  /** A resource of this app, so its package is the app's resource package. */
  public static final int referenceId = R.string.app_name;
}
