/*
 * Mutable holder for flexbox layout progress: space available, item and layout directions, adapter
 * and flex line positions, offsets, and recycle and hasScrolled flags. toString prints most of
 * these with an m prefix but leaves out recycle and hasScrolled.
 */
package app.flexbox.layout;

public final class LayoutState {
    public int available;
    public int itemDirection;
    public int layoutDirection;
    public int flexLinePosition;
    public int lastScrollDelta;
    public boolean recycle;
    public int position;
    public int offset;
    public int scrollingOffset;
    public boolean hasScrolled;

    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(this.available);
        sb.append(", mFlexLinePosition=");
        sb.append(this.flexLinePosition);
        sb.append(", mPosition=");
        sb.append(this.position);
        sb.append(", mOffset=");
        sb.append(this.offset);
        sb.append(", mScrollingOffset=");
        sb.append(this.scrollingOffset);
        sb.append(", mLastScrollDelta=");
        sb.append(this.lastScrollDelta);
        sb.append(", mItemDirection=");
        sb.append(this.itemDirection);
        sb.append(", mLayoutDirection=");
        return androidx.activity.StringConcat.appendToString(sb, this.layoutDirection, '}');
    }
}
