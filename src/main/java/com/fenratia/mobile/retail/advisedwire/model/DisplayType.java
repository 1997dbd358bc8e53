/*
 * Display kinds that a PageElement's DisplayType JSON key can take.
 */
package com.fenratia.mobile.retail.advisedwire.model;

public enum DisplayType {
    CompletionMessage,
    FlyOver,
    HtmlSection,
    OneColumn,
    SectionHeader,
    TwoButton,
    TwoColumn;
}
