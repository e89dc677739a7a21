// Plain stand-in for the QQ Open SDK (vendor jar, not on Maven Central): the signed-in session a
// request is made for, under the name the code uses (there is never a session here).
package request;

public class RequestParams {
}
