/*
 * Serializable type with no fields; ChartData holds it as extraData.
 */
package com.nortazo.schemas.v2.charts.growthof10k;

import java.io.Serializable;

@SuppressWarnings({ "serial" })
public class ExtraData  implements Serializable {
    
}
