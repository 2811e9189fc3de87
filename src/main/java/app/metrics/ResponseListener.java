package app.metrics;

public interface ResponseListener<T> {
    void onResponse(Outcome<T> result);

    void onError(Exception e);
}
