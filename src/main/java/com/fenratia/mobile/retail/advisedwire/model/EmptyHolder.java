/*
 * Package-private class with no fields, methods or constructors declared.
 */
package com.fenratia.mobile.retail.advisedwire.model;

class EmptyHolder {
}
