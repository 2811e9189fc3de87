// Stand-in for the app-to-app pay SDK's result (not served; a billing SDK): its kind and code.
package vendor.messaging.client.open.model;

public class Response {
    public int kind;
    public int code;

    public int getKind() {
        return kind;
    }
}
