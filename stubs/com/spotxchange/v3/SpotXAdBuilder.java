// Stand-in for the SpotX SDK, which no registry serves: sends no request; load gives at once an
// ad group that holds no ad.
package com.spotxchange.v3;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class SpotXAdBuilder {

    public boolean useHTTPS;

    SpotXAdBuilder() {
    }

    public SpotXAdBuilder param(String key, String value) {
        return this;
    }

    /** Returns an already completed future holding an empty SpotXAdGroup (never null). */
    public Future<SpotXAdGroup> load() {
        FutureTask<SpotXAdGroup> future = new FutureTask<>(new Callable<SpotXAdGroup>() {
            @Override
            public SpotXAdGroup call() {
                return new SpotXAdGroup();
            }
        });
        future.run();
        return future;
    }
}
