package app.listener;

// A compiled program (the base of SqlStatement), handed to BindingListener.onChanged.
public interface AppConfig2 {
}
