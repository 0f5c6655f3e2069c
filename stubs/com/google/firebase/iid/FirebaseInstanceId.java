// Stand-in for FirebaseInstanceId (firebase-iid 20.1.5), the push token source: the served one needs an
// initialized FirebaseApp and registers with Firebase's servers, which are not here. This one hands
// out one token for the process.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    /**
     * New for each process, unlike the library's instance ID, which persists across restarts.
     */
    private final String id = UUID.randomUUID().toString();
    private final String token = "token-" + id;

    public static FirebaseInstanceId getInstance() { return INSTANCE; }

    public String getToken() { return token; }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override public String getId() { return id; }

            @Override public String getToken() { return token; }
        });
    }
}
