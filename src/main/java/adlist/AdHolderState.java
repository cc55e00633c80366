package adlist;

import ad.bootstrap.Ad;

/**
 * Per-holder ad state. Every flag starts false and ad starts null.
 */
public final class AdHolderState {
    public boolean visible = false;
    public boolean loading = false;
    public boolean loaded = false;
    public Ad ad;
}
