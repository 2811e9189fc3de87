// Stand-in for the app-to-app pay SDK's incoming request (not served; a billing SDK).
package vendor.messaging.client.open.model;

public class Request {
}
