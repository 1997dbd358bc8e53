/*
 * Holds the award type codes as constants on a source-only annotation; EAward.getAwardTypeName
 * compares its type string with each one to pick a display name.
 */
package com.fenratia.mobile.equityawards.viewmodel.information;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AwardType {

    String TYPE_NQ = "NQ";
    String TYPE_ISO = "ISO";
    String TYPE_PSO = "PSO";
    String TYPE_RSA = "RSA";
    String TYPE_PSA = "PSA";
    String TYPE_RSU = "RSU";
    String TYPE_PSU = "PSU";
    String TYPE_SAR = "SAR";
    String TYPE_CASH = "CASH";
    String TYPE_PCASH = "PCASH";


}
