/*
 * Declares no fields or methods of its own.
 */
package com.fenratia.mobile.event.bus;

public class EmptyMarker {
}
