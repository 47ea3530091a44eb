// Stand-in for the ads SDK's load callback.
package adload;

import adcore.AdError;

public abstract class AdLoadListener {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(AdError error);
}
