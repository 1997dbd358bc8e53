/*
 * Single injected store of SSO token responses, looked up by redirect URL. getKeys lists each
 * entry's redirect URL in order. findValue returns the name of the first entry whose redirect URL
 * equals the key, or null.
 */
package com.fenratia.mobile.account;

import com.google.inject.Singleton;
import com.fenratia.mobile.f.sso.model.SsoTokenResponse;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class AccountStore implements PositionSource
{
    List<SsoTokenResponse> items = new ArrayList<>();

    @Override
    public void setItems(List<SsoTokenResponse> value)
    {
        items = value;
    }

    @Override
    public List<SsoTokenResponse> getItems()
    {
        return items;
    }

    @Override
    public List<String> getKeys()
    {
        List<String> list = new ArrayList<>();
        for (SsoTokenResponse v : items)
        {
            list.add(v.getRedirectUrl());
        }

        return list;
    }

    @Override
    public String findValue(String key)
    {
        String value = null;
        for (SsoTokenResponse v : items)
        {
            if (v.getRedirectUrl().equals(key))
            {
                value = v.getName();
                break;
            }

        }

        return value;
    }

    @Override
    public boolean isReady()
    {
        // Ready once at least one token response is held; the list starts empty.
        return !items.isEmpty();
    }
}
