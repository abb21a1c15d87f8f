// Stand-in for the Facebook Audience Network SDK, which the app cannot use from a registry (the
// served 5.1.0 lacks calls it makes): no ad is ever loaded or shown.
package com.facebook.ads;

public interface Ad {

    String getPlacementId();
}
