/*
 * Looks up string resources by name and finds which package to search, returning null rather than
 * throwing when a string is absent.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;

import common.ResourceIds;

public abstract class StringResources {
  public static final String getStringResource(String name, Resources resources, String packageName) {
    int identifier = resources.getIdentifier(name, "string", packageName);
    // getIdentifier returns 0 when no string resource with this name exists in the package, so
    // null is returned without calling getString.
    if (identifier == 0) {
      return null;
    }
    try {
      return resources.getString(identifier);
    } catch (Resources.NotFoundException e) {
      return null;
    }
  }

  public static String getResourcePackageName(Context context) {
    try {
      // The package that owns ResourceIds.referenceId is used; if that id cannot be resolved, the
      // app's own package name is used instead.
      return context.getResources().getResourcePackageName(ResourceIds.referenceId);
    } catch (Resources.NotFoundException e) {
      return context.getPackageName();
    }
  }
}
