/*
 * Empty class that declares no fields or methods of its own.
 */
package app.binding;

public class BindingMarker {}
