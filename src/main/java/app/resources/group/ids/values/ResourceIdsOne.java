/*
 * Holds one int constant, 0x7f0d0000, whose low 16 bits are zero.
 */
package app.resources.group.ids.values;

public final class ResourceIdsOne
{
    public static final int resourceId01 = 0x7f0d0000;
}
