/*
 * Reads the "google_app_id" string resource from the app's resources, picking the package to
 * search in when the caller gives none.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import util.ContextValidator;

public abstract class AppIdResolver {
  public static String getAppId(Context context, String str, String packageName) {
    ContextValidator.checkNotNull(context);
    Resources resources = context.getResources();
    // A null or empty package name falls back to the package that owns the shared reference
    // resource id.
    if (TextUtils.isEmpty(packageName)) {
      packageName = StringResources.getResourcePackageName(context);
    }
    return StringResources.getStringResource("google_app_id", resources, packageName);
  }
}
