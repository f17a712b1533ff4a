// Stand-in for Google Play services' Api (com.google.android.gms:play-services-base), not used from
// Maven here: an API a GoogleApiClient is built with, taking options of type O.
package com.google.android.gms.common.api;

public final class Api<O> {
    public Api() {
    }
}
