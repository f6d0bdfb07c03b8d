// Stand-in for GPUImage's GPUImageLookupFilter, rendered on the CPU: maps each colour through a 512x512 lookup table
// (the second image) of 64 cells, 8 to a row, each 64x64: blue picks the cell (mixing the two nearest), red the column
// and green the row within it.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

public class GPUImageLookupFilter extends GPUImageTwoInputFilter {
    @Override
    int filterPixel(int color, float x, float y, int[] table, int tableWidth, int tableHeight) {
        float blue = Color.blue(color) / 255f * 63f;
        int cell1 = (int) Math.floor(blue);
        int cell2 = (int) Math.ceil(blue);
        int low = lookup(table, tableWidth, tableHeight, cell1, color);
        int high = lookup(table, tableWidth, tableHeight, cell2, color);
        float mix = blue - cell1;
        return Color.argb(Color.alpha(color),
                Math.round(Color.red(low) + (Color.red(high) - Color.red(low)) * mix),
                Math.round(Color.green(low) + (Color.green(high) - Color.green(low)) * mix),
                Math.round(Color.blue(low) + (Color.blue(high) - Color.blue(low)) * mix));
    }

    /** The table's colour for the red and green of color in the given cell; the table may be scaled from 512. */
    private static int lookup(int[] table, int tableWidth, int tableHeight, int cell, int color) {
        float u = ((cell % 8) * 64 + 0.5f + Color.red(color) / 255f * 63f) / 512f;
        float v = ((cell / 8) * 64 + 0.5f + Color.green(color) / 255f * 63f) / 512f;
        return table[(int) (v * tableHeight) * tableWidth + (int) (u * tableWidth)];
    }
}
