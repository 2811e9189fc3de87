// Stand-in for org.alex.alexplugin.AlexChaosPlugin (a plugin of the chaos JS bridge SDK, not served): registered by class only.
package org.alex.alexplugin;

public class AlexChaosPlugin {
}
