package com.fenratia.mobile;

/**
 * The SSO hand-off file shared between the app and its partner app (JSON {a,b,c}): a is the page to
 * open, b the token, c the account id.
 */
public class SsoToken {

    public String a;

    public String b;

    public String c;

    public SsoToken(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
