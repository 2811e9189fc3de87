/*
 * Charger kinds, or NONE, stored in a LeveledDir snapshot's plugType field.
 */
package app.power;

public enum  ChargerType {
    NONE, AC, USB, WIRELESS
}
