package calmevex.core.ui.guide.internal;

/**
 * What the guide window hands its guide view while the hint is fully shown.
 */
public interface GuideCallback {
}
