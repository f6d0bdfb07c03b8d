// Stand-in for GPUImage's GPUImageToneCurveFilter, rendered on the CPU: maps each channel through the curves of a
// Photoshop .acv file (the RGB curve, then red, green and blue), each a natural cubic spline through its points; a
// channel goes through its own curve, then through the RGB one.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    // rgb, red, green, blue: output level for each input level
    private final int[][] curves = {identity(), identity(), identity(), identity()};

    /** Reads an .acv file: big-endian shorts, a version, a curve count, then per curve its point count and its
     * points as (output, input) pairs from 0 to 255. */
    public void setFromCurveFileInputStream(InputStream input) {
        try {
            DataInputStream in = new DataInputStream(input);
            in.readShort();
            int count = Math.min(in.readShort(), curves.length);
            for (int c = 0; c < count; c++) {
                int n = in.readShort();
                float[] xs = new float[n];
                float[] ys = new float[n];
                for (int p = 0; p < n; p++) {
                    ys[p] = in.readShort();
                    xs[p] = in.readShort();
                }
                curves[c] = spline(xs, ys);
            }
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void filterPixels(int[] pixels, int width, int height) {
        int[] rgb = curves[0];
        for (int i = 0; i < width * height; i++) {
            int color = pixels[i];
            pixels[i] = Color.argb(Color.alpha(color), rgb[curves[1][Color.red(color)]],
                    rgb[curves[2][Color.green(color)]], rgb[curves[3][Color.blue(color)]]);
        }
    }

    private static int[] identity() {
        int[] curve = new int[256];
        for (int i = 0; i < 256; i++) curve[i] = i;
        return curve;
    }

    /** The natural cubic spline through the points (xs ascending), flat beyond the end points, clamped to 0..255. */
    private static int[] spline(float[] xs, float[] ys) {
        int n = xs.length;
        float[] y2 = new float[n];
        float[] u = new float[n];
        for (int i = 1; i < n - 1; i++) {
            float sig = (xs[i] - xs[i - 1]) / (xs[i + 1] - xs[i - 1]);
            float p = sig * y2[i - 1] + 2f;
            y2[i] = (sig - 1f) / p;
            u[i] = (ys[i + 1] - ys[i]) / (xs[i + 1] - xs[i]) - (ys[i] - ys[i - 1]) / (xs[i] - xs[i - 1]);
            u[i] = (6f * u[i] / (xs[i + 1] - xs[i - 1]) - sig * u[i - 1]) / p;
        }
        for (int k = n - 2; k >= 0; k--) y2[k] = y2[k] * y2[k + 1] + u[k];
        int[] curve = new int[256];
        int k = 0;
        for (int t = 0; t < 256; t++) {
            float value;
            if (t <= xs[0]) {
                value = ys[0];
            } else if (t >= xs[n - 1]) {
                value = ys[n - 1];
            } else {
                while (t > xs[k + 1]) k++;
                float h = xs[k + 1] - xs[k];
                float a = (xs[k + 1] - t) / h;
                float b = (t - xs[k]) / h;
                value = a * ys[k] + b * ys[k + 1] + ((a * a * a - a) * y2[k] + (b * b * b - b) * y2[k + 1]) * h * h / 6f;
            }
            curve[t] = Math.max(0, Math.min(255, Math.round(value)));
        }
        return curve;
    }
}
