package app.notify;

/** A callback that is handed a value and answers whether it handled it. */
public interface Predicate<T> {
    boolean check(T t);
}
