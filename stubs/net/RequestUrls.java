// Plain stand-in for the QQ Open SDK (vendor jar, not on Maven Central): the base of its open API,
// under the name the code uses. There is no QQ service here, so there is no base.
package net;

public final class RequestUrls {
    private RequestUrls() {
    }

    public static String get() {
        return "";
    }
}
