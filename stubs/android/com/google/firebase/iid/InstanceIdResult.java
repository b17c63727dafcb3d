// Stand-in for Firebase's InstanceIdResult: Firebase (Play services) does not exist under Robolectric.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
