/*
 * Holds the point a flexbox layout starts from: adapter position, flex line, main coordinate and
 * whether layout runs from the end. reset sets position and line to -1 and coordinate to
 * Integer.MIN_VALUE, clears valid and assignedFromSavedState, and derives layoutFromEnd from the
 * manager's wrap and direction. assignCoordinate then fills coordinate from the manager's padding
 * edges. Both methods are static and read the FlexboxLayoutManager given at construction.
 */
package app.flexbox.layout;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public final class AnchorInfo {
    /**
     * reset sets this to false, and no method in this class sets it to true.
     */
    public boolean valid;
    public boolean layoutFromEnd;
    /**
     * Cleared by reset; this class never sets it to true.
     */
    public boolean assignedFromSavedState;
    public int position;
    public int flexLinePosition;
    /**
     * Holds Integer.MIN_VALUE after reset until assignCoordinate overwrites it with a
     * padding-based edge.
     */
    public int coordinate;
    /**
     * Set to 0 in the constructor; neither reset nor assignCoordinate touches it.
     */
    public int perpendicularCoordinate;
    public final FlexboxLayoutManager layoutManager;

    public AnchorInfo(FlexboxLayoutManager flexboxLayoutManager) {
        this.layoutManager = flexboxLayoutManager;
        this.perpendicularCoordinate = 0;
    }

    /**
     * When isMainAxisDirectionHorizontal() is false and mIsRtl is set, the start edge is measured
     * back from the width. For example, width 1080 with startAfterPadding 40 gives 1040. The end
     * edge uses getEndAfterPadding() on both paths.
     */
    public static void assignCoordinate(AnchorInfo anchorInfo) {
        int startAfterPadding;
        FlexboxLayoutManager flexboxLayoutManager = anchorInfo.layoutManager;
        // Only a non-horizontal main axis with mIsRtl set takes the mirrored start edge. A
        // horizontal main axis uses the plain edges even when mIsRtl is set.
        if (!flexboxLayoutManager.isMainAxisDirectionHorizontal() && flexboxLayoutManager.mIsRtl) {
            // layoutFromEnd picks the end edge here and below. Call this after reset, or after
            // layoutFromEnd is set some other way, or the coordinate follows a stale flag.
            if (anchorInfo.layoutFromEnd) {
                startAfterPadding = flexboxLayoutManager.mOrientationHelper.getEndAfterPadding();
            } else {
                startAfterPadding = flexboxLayoutManager.getWidth() - flexboxLayoutManager.mOrientationHelper.getStartAfterPadding();
            }
        } else {
            if (anchorInfo.layoutFromEnd) {
                startAfterPadding = flexboxLayoutManager.mOrientationHelper.getEndAfterPadding();
            } else {
                startAfterPadding = flexboxLayoutManager.mOrientationHelper.getStartAfterPadding();
            }
        }
        anchorInfo.coordinate = startAfterPadding;
    }

    public static void reset(AnchorInfo anchorInfo) {
        boolean fromEndByWrap;
        boolean fromEndByDirection;
        // perpendicularCoordinate is left untouched, so it keeps whatever it held before the
        // reset.
        anchorInfo.position = -1;
        anchorInfo.flexLinePosition = -1;
        anchorInfo.coordinate = Integer.MIN_VALUE;
        anchorInfo.valid = false;
        anchorInfo.assignedFromSavedState = false;
        FlexboxLayoutManager flexboxLayoutManager = anchorInfo.layoutManager;
        // layoutFromEnd is true when mFlexWrap == 2. When mFlexWrap == 0 it depends on
        // mFlexDirection, which must be 1 when isMainAxisDirectionHorizontal() is true and 3
        // otherwise.
        if (flexboxLayoutManager.isMainAxisDirectionHorizontal()) {
            int wrap = flexboxLayoutManager.mFlexWrap;
            // With no wrap, direction alone decides: ROW_REVERSE gives true and any other
            // direction gives false.
            if (wrap == FlexWrap.NOWRAP) {
                if (flexboxLayoutManager.mFlexDirection == FlexDirection.ROW_REVERSE) {
                    fromEndByDirection = true;
                } else {
                    fromEndByDirection = false;
                }
                anchorInfo.layoutFromEnd = fromEndByDirection;
                return;
            }
            // When wrapping, only WRAP_REVERSE lays out from the end; any other wrap value gives
            // false whatever the direction.
            if (wrap == FlexWrap.WRAP_REVERSE) {
                fromEndByWrap = true;
            } else {
                fromEndByWrap = false;
            }
            anchorInfo.layoutFromEnd = fromEndByWrap;
            return;
        }
        int wrap = flexboxLayoutManager.mFlexWrap;
        // The vertical main axis follows the same rule as above, with COLUMN_REVERSE in place of
        // ROW_REVERSE.
        if (wrap == FlexWrap.NOWRAP) {
            if (flexboxLayoutManager.mFlexDirection == FlexDirection.COLUMN_REVERSE) {
                fromEndByDirection = true;
            } else {
                fromEndByDirection = false;
            }
            anchorInfo.layoutFromEnd = fromEndByDirection;
            return;
        }
        if (wrap == FlexWrap.WRAP_REVERSE) {
            fromEndByWrap = true;
        } else {
            fromEndByWrap = false;
        }
        anchorInfo.layoutFromEnd = fromEndByWrap;
    }

    /**
     * Prints every field except layoutManager.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnchorInfo{mPosition=");
        sb.append(this.position);
        sb.append(", mFlexLinePosition=");
        sb.append(this.flexLinePosition);
        sb.append(", mCoordinate=");
        sb.append(this.coordinate);
        sb.append(", mPerpendicularCoordinate=");
        sb.append(this.perpendicularCoordinate);
        sb.append(", mLayoutFromEnd=");
        sb.append(this.layoutFromEnd);
        sb.append(", mValid=");
        sb.append(this.valid);
        sb.append(", mAssignedFromSavedState=");
        sb.append(this.assignedFromSavedState);
        sb.append('}');
        return sb.toString();
    }
}
