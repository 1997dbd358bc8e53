package com.fenratia.mobile.widget;

/**
 * Empty package level class.
 */
class WidgetPlaceholder{

	/** No-op Constructor for new WidgetPlaceholder, package level access **/
	WidgetPlaceholder(){
		
	}
}
