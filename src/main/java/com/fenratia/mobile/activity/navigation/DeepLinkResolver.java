/*
 * Turns a notification's link into a NavigationRequest for NavigationRouter. The URI scheme picks
 * the request type, the first path segment becomes the key, and the query parameters become
 * extras.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.Context;
import android.net.Uri;

import com.fenratia.mobile.widget.AccountDetailsPair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class DeepLinkResolver
{
    private static final String APP_SCHEME = "app";

    public NavigationRequest resolveRequest(Context ctx, AccountDetailsPair notification)
    {
        NavigationRequest request = null;

        if ((notification != null) && (notification.getDetails() != null) && (notification.getDetails().getHref() != null))
        {
            request = new NavigationRequest( );
            request.setContext( ctx );

            String uriString = notification.getDetails().getHref();
            Uri uri = Uri.parse(uriString);

            if (uri != null)
            {
                if (uri.getScheme() != null)
                {
                    int type = schemeToType(uri.getScheme());

                    if (type != -1) {
                        request.setType(type);
                    }
                }

                List<String> pathSegments = uri.getPathSegments();

                if (pathSegments.size() > 0)
                {
                    request.setKey( pathSegments.get(0) );
                }

                Map<String,String> extras = parseQueryParams(uri);

                // Extras stay null rather than empty when the link has no query, and the router
                // checks for null before it reads them.
                if (!extras.isEmpty()) {
                    request.setExtras( extras );
                }

            }
        }

        return request;
    }

    private int schemeToType(String scheme)
    {
        int type = -1;

        if (StringUtils.equalsIgnoreCase(scheme, APP_SCHEME))
        {
            type = NavigationRouter.NAV_TYPE_ACTIVITY;
        }

        return type;
    }

    private Map<String,String> parseQueryParams(Uri uri)
    {
        Map<String, String> params = new HashMap<String, String>(0);

        for (String key : uri.getQueryParameterNames())
        {
            // For a repeated parameter name only the first value is kept, because
            // getQueryParameter returns the first occurrence.
            params.put(key, uri.getQueryParameter( key) );
        }

        return params;
    }
}
