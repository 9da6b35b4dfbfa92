// Placeholder for an internal part of Google Mobile Ads (a JSON value wrapper) that the copied, unreached code in app/contacts/JsonUtil.java names
// (only JsonUtil.formatMessage is called; nothing extends JsonUtil or calls this part); only the members it names, so that it compiles; nothing runs it.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class Xs {
    public JSONObject d;
}
