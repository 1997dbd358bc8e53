/*
 * Pulls pairs of text out of an HTML string: for each "<p>" it takes the text between the next ">"
 * and the next "</span>", then the text from there up to the next "</p>", and appends both to the
 * result list in that order. The read methods share one cursor, position, and each moves it past
 * what it consumed. parse resets the cursor and the list, so the instance can be reused.
 */
package com.fenratia.mobile.activity.login.parser;

import java.util.ArrayList;

public class ParagraphSpanParser {
    private int position = 0;
    private String html;
    private ArrayList<String> results;
    
    private static final String TAG_END = ">";
    private static final String PARAGRAPH_OPEN = "<p>";
    private static final String PARAGRAPH_CLOSE = "</p>";
    private static final String SPAN_CLOSE = "</span>";
    /**
     * Minimum number of characters left after the cursor for the loop to go on.
     */
    private static final int MIN_CHARACTERS = 15;
    
    public ArrayList<String> parse(String html) {
        results = new ArrayList<String>();
        this.html = html;
        position = 0;
        
        // The loop stops when fewer than 15 characters remain, even if a "<p>" is still there, or
        // when no "<p>" follows the cursor.
        while (!isAtEnd() && html.indexOf(PARAGRAPH_OPEN, position) >= 0) {
            String span = readSpanText();
            String paragraph = readParagraphText();
            
            results.add(span);
            results.add(paragraph);
        }
        
        return results;
    }
    
    private String readSpanText() {
        // Each "<p>" must be followed by a ">", a "</span>" and a "</p>"; if one is missing,
        // indexOf gives -1 and substring throws.
        position = html.indexOf(PARAGRAPH_OPEN, position);
        position += PARAGRAPH_OPEN.length();
        
        // Skips the tag that follows "<p>". For "<p><span class=x>Hi</span> there</p>" the cursor
        // lands on "H", so this method returns "Hi" and readParagraphText then returns " there".
        position = html.indexOf(TAG_END, position) + 1;
        int start = position;
        
        // find next span close
        position = html.indexOf(SPAN_CLOSE, start);
        String text = html.substring(start, position);
        position += SPAN_CLOSE.length();
        
        return text;
    }
    
    /**
     * Starts where readSpanText stopped, just after "</span>", so it must run after it.
     */
    private String readParagraphText() {       
        int start = position;
        
        position = html.indexOf(PARAGRAPH_CLOSE, start);
        String text = html.substring(start, position);
        
        position += PARAGRAPH_CLOSE.length();
        
        return text;
    }
    
    private boolean isAtEnd() {
        int start = position;
        
        String remainder = html.substring(start);
        return remainder.length() < MIN_CHARACTERS;
    }
}
