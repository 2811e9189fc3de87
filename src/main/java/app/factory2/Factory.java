/*
 * Factory type whose instances are obtained from a Provider's create.
 */
package app.factory2;

public interface Factory {

    interface Provider {
        Factory create();
    }
}
