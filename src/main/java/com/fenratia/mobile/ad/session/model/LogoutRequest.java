/*
 * Empty logout body. Gson serializes it as an empty JSON object.
 */
package com.fenratia.mobile.ad.session.model;

public class LogoutRequest {
}
