/*
 * Wraps a single StoryOutput as one entry of the Stories list.
 */
package com.nortazo.schemas.v2.markets.newsbycategory;

import java.io.Serializable;

public class StoriesItem implements Serializable {
    private StoryOutput storyOutput;
    private java.lang.Object choiceValue;

    public java.lang.Object getChoiceValue() {
        return choiceValue;
    }

    public StoryOutput getStoryOutput() {
        return storyOutput;
    }

    public void setStoryOutput(StoryOutput inStoryOutput) {
        this.storyOutput = inStoryOutput;
        // Both fields are assigned the same reference, so getChoiceValue returns whatever
        // StoryOutput was last set, or null if the setter was given null.
        this.choiceValue = inStoryOutput;
    }
}
