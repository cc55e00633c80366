/*
 * Static helpers over a fixed table holding the values 1 to 10.
 */
package app.ui.list;

public abstract class IntArrays {
    public static final int[] sampleValues =
            {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    public static int previousIndex(int i){
        // zero stands for a missing value
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }

    /**
     * n must be 0 to 10: a larger n overruns sampleValues and a negative n fails when the array is
     * created. copyPrefix(3) gives {1, 2, 3}.
     */
    public static int[] copyPrefix(int n){
        int[] result = new int[n];
        System.arraycopy (sampleValues, 0, result, 0, n);
        return result;
    }
}
