// Stand-in for GPUImage's GPUImageScreenBlendFilter, rendered on the CPU: screens the second image, stretched over the
// first, onto it (1 - (1 - a)(1 - b) in each channel), so its black leaves the picture as it is and its light shows.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageScreenBlendFilter extends GPUImageTwoInputFilter {
    @Override
    int filterPixel(int color, float x, float y, int[] second, int secondWidth, int secondHeight) {
        int over = second[(int) (y * secondHeight) * secondWidth + (int) (x * secondWidth)];
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = color >>> shift & 0xff;
            int b = over >>> shift & 0xff;
            result |= (255 - (255 - a) * (255 - b) / 255) << shift;
        }
        return result;
    }
}
