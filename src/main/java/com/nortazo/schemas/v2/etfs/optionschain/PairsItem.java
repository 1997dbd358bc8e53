/*
 * Holds one PutCallPairedOutput for the Pairs list; setting it also stores it as the untyped
 * choice value, so getChoiceValue returns that same object.
 */
package com.nortazo.schemas.v2.etfs.optionschain;

import java.io.Serializable;

public class PairsItem  implements Serializable {
	
    private Object choiceValue;
	
	private PutCallPairedOutput putCallPairedOutput;
    
    /**
     * Constructor
     */
    public PairsItem() {
    }
    /**
     * get choiceValue value
     * @return choiceValue
     */
    public Object getChoiceValue(
    	) {
       return choiceValue;
    }


    /**
     * @return putCallPairedOutput
     */
    public PutCallPairedOutput getPutCallPairedOutput(
    	) {
    	return putCallPairedOutput;
    }
    /**
     * set choiceValue value
     * @param  putCallPairedOutput
     */
    public void setPutCallPairedOutput(
    		PutCallPairedOutput putCallPairedOutput
    ) {
        this.putCallPairedOutput = putCallPairedOutput;
        // choiceValue has no setter of its own, so it stays null until this runs and then mirrors
        // the last pair set, null included.
        this.choiceValue = putCallPairedOutput;
    }
}
