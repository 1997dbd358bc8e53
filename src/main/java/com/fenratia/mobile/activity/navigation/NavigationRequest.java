/*
 * Mutable holder for one navigation. The type and key choose the destination, the extras carry its
 * parameters, and the flags, animation setting and context control how NavigationRouter launches
 * it.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.Context;

import java.util.Map;

public class NavigationRequest
{
    /**
     * Defaults to 0, which matches no case in NavigationRouter, so a request is ignored until a
     * known type is set.
     */
    private int type;
    private String key;
    private Map<String,String> extras;
    /**
     * -1 means no flags were set. NavigationRouter then keeps its own default flags; any other
     * value replaces them.
     */
    private int flags = -1;
    private boolean animated = true;
    private Context context;
    private boolean clearTop;
    private int category;

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public Map<String,String> getExtras()
    {
        return extras;
    }

    public void setExtras(Map<String,String> extras)
    {
        this.extras = extras;
    }

    public int getFlags()
    {
        return flags;
    }

    public void setFlags(int flags)
    {
        this.flags = flags;
    }

    public boolean isAnimated()
    {
        return animated;
    }

    public void setAnimated(boolean animated)
    {
        this.animated = animated;
    }

    public Context getContext()
    {
        return context;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    public boolean isClearTop()
    {
        return clearTop;
    }

    public void setClearTop(boolean clearTop)
    {
        this.clearTop = clearTop;
    }

    public int getCategory()
    {
        return category;
    }

    public void setCategory(int category)
    {
        this.category = category;
    }
}
