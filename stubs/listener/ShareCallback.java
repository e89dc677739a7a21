// Plain stand-in for the QQ Open SDK (vendor jar, not on Maven Central): the answer listener of its
// requests, under the name the code uses.
package listener;

public interface ShareCallback {
    void onComplete(Object response);

    void onError(int code, String message);

    void onCancel();
}
