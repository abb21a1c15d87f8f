// Stand-in for android-db-commons (com.getbase.android.db), which no registry serves: collects
// actions as ContentProviderOperations and applies them in one ContentResolver.applyBatch call.
package com.getbase.android.db.provider;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import java.util.ArrayList;

public class Batcher {

    private final ArrayList<ContentProviderOperation> operations = new ArrayList<>();

    private Batcher() {
    }

    public static Batcher begin() {
        return new Batcher();
    }

    public Batcher append(Update update) {
        operations.add(update.toOperation());
        return this;
    }

    public ContentProviderResult[] applyBatch(String authority, ContentResolver resolver)
            throws RemoteException, OperationApplicationException {
        return resolver.applyBatch(authority, operations);
    }
}
