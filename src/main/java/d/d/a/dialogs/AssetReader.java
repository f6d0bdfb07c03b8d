/*
 * Loads a text asset from the app's assets into a String.
 */
package d.d.a.dialogs;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public final class AssetReader {

    /**
     * Reads an asset as UTF-8 text. On a read error, whatever was read so far is returned.
     */
    public static String readAsset(Context context, String fileName) {
        // Null or empty names return an empty string without opening anything.
        if (fileName == null || fileName.isEmpty()) {
            return "";
        }

        InputStream is = null;
        Writer writer = null;
        try {
            is = context.getAssets().open(fileName);

            // The writer is created only after the asset opens, so an asset that cannot be opened
            // leaves it null and the method returns an empty string.
            writer = new StringWriter();
            char[] buffer = new char[1024];
            Reader reader = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"));
            int n;
            // Copies in chunks of up to 1024 chars until read returns -1; a 2500-char asset takes
            // reads of 1024, 1024 and 452.
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // Only the underlying stream is closed; a failure to close is printed and does not
            // change the result.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return writer == null ? "" : writer.toString();
    }

}
