// Stand-in for Firebase Instance ID, whose push server can't be had here: the token a fetch gives.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
