package app.battery.monitor.ui.pager;

/** Stand-in for DiscreteScrollView's DSVOrientation (not served): the direction items move in. */
public enum AppConfig2 {
    HORIZONTAL, VERTICAL
}
