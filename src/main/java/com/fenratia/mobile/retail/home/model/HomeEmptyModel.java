/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.fenratia.mobile.retail.home.model;

public class HomeEmptyModel {
}
