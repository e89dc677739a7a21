// Plain stand-in for the QQ Open SDK (vendor jar, not on Maven Central), under the name the code calls
// its entry point by: holds the app id, context and file-provider authority; signs nothing in.
package qq;

import android.content.Context;

public class QqApi {
    /**
     * These flags are stored and never read here, whereas the QQ SDK holds back its calls until
     * permission has been granted.
     */
    private static boolean privacyAgreed;
    private static boolean permissionGranted;
    private final String appId;
    private final Context context;
    private final String authority;

    private QqApi(String appId, Context context, String authority) {
        this.appId = appId;
        this.context = context;
        this.authority = authority;
    }

    public static void setPrivacyAgreed(boolean agreed) {
        privacyAgreed = agreed;
    }

    public static void setPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static QqApi create(String appId, Context context, String authority) {
        return new QqApi(appId, context, authority);
    }

    public static QqApi createInstance(String appId, Context context, String authority) {
        return create(appId, context, authority);
    }
}
