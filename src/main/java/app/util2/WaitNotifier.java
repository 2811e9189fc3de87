/*
 * Acts as a one-shot gate: await blocks only while active is true, and wake signals a waiter and
 * clears active so later awaits return at once.
 */
package app.util2;

public class WaitNotifier {
    public volatile boolean active = true;

    public void wake() {
        super.notify();
        this.active = false;
    }

    public void clear() { wake(); }

    public void await(long milliseconds) {
        if (this.active) {
            try {
                // Zero means wait with no timeout.
                if (milliseconds == 0) {


                    super.wait();
                } else {

                    super.wait(milliseconds);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();

            }
        }
    }
}
