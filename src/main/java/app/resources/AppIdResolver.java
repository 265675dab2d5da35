package app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import util.ContextValidator;

public abstract class AppIdResolver {
  public static String getAppId(Context context, String str, String str2) {
    ContextValidator.checkNotNull(context);
    Resources resources = context.getResources();
    // A null or empty package defaults to the one owning the reference resource.
    if (TextUtils.isEmpty(str2)) {
      str2 = StringResources.getResourcePackageName2(context);
    }
    // Null when google_app_id is not defined there.
    return StringResources.getStringResource("google_app_id", resources, str2);
  }
}
