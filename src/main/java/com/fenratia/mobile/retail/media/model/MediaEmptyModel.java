/*
 * Declares no fields, so an instance carries nothing beyond its type.
 */
package com.fenratia.mobile.retail.media.model;

public class MediaEmptyModel {

    public MediaEmptyModel() {
    }

}
