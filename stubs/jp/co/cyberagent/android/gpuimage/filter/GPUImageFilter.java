// Stand-in for GPUImage's GPUImageFilter, rendered on the CPU: the pass-through filter and the base of the others.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
    /**
     * The stand-in's render step: filters the ARGB pixels of a width x height image in place. This one leaves them
     * as they are.
     */
    public void filterPixels(int[] pixels, int width, int height) {
    }
}
