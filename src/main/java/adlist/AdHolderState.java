/*
 * Mutable state for one list ad slot: whether it is visible, loading or loaded, plus the loaded
 * Ad, which starts out null.
 */
package adlist;

import ad.bootstrap.Ad;

public final class AdHolderState {
    public boolean visible = false;
    public boolean loading = false;
    public boolean loaded = false;
    public Ad ad;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
