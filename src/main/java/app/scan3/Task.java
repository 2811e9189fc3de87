/*
 * A unit of work with a single run method that takes no arguments and returns nothing.
 */
package app.scan3;

public interface Task {

    void run();
}
