/*
 * Lazily creates one shared DefaultFactory and returns it on every later call. The whole method
 * holds the class lock, so concurrent first calls create only one instance.
 */
package app.factory2;

public class DefaultFactory implements Factory {
    public static DefaultFactory instance;

    public static DefaultFactory getInstance() {
        synchronized (DefaultFactory.class) {
            if (instance == null) {
                synchronized (DefaultFactory.class) {
                    if (instance == null) {
                        instance = new DefaultFactory();
                    }
                }
            }
            return instance;
        }
    }
}
