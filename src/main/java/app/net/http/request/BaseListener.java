/*
 * Abstract base that gives task-checker implementations a public no-argument constructor.
 */
package app.net.http.request;

import app.net.request.callback.BaseTaskChecker;

public abstract class BaseListener<T> implements BaseTaskChecker<T> {
    public BaseListener() {
    }
}
