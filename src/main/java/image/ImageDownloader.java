/*
 * Loads a bitmap on a background thread and shows it in an ImageView. The constructor decides
 * whether the source is an HTTP URL or inline base64 data. doInBackground decodes the data or
 * fetches and decodes the URL, giving null when decoding or the request fails. onPostExecute sets
 * the bitmap only if the view still exists and the task was not cancelled.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import lib.sdk.core.internal.util.Logger2;

public class ImageDownloader extends AsyncTask {

    public final String tag = ImageDownloader.class.getSimpleName();
    public final Logger2 logger = Logger2.getInstance();

    /**
     * The weak reference lets the view be garbage collected while the task runs, in which case
     * onPostExecute skips it.
     */
    public final WeakReference<ImageView> imageViewRef;
    public final String url;
    public final boolean isHttpUrl;

    @Override
    public Object doInBackground(Object[] urls) {

        InputStream in = null;
        HttpURLConnection conn = null;
        Bitmap result = null;

        try {

            if (!isHttpUrl) {

                // Only the text after the first comma is decoded, so
                // "data:image/png;base64,<payload>" yields <payload>. With no comma, indexOf gives
                // -1 and the whole string is decoded.
                String base64EncodedImage = url.substring(url.indexOf(",") + 1);
                byte[] data = Base64.decode(base64EncodedImage, Base64.DEFAULT);

                result = BitmapFactory.decodeByteArray(data, 0, data.length);
                return result;
            }

            conn = (HttpURLConnection) (new URL(url)).openConnection();

            // Any status other than 200 returns null without reading the body, and the finally
            // block still disconnects.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return result;
            }

            in = conn.getInputStream();


            if (in != null) {

                result = BitmapFactory.decodeStream(in);
                conn.disconnect();
            }

        } catch (Exception e) {

            Logger2.getInstance().logError(tag, "URLCONNECTIONERROR " + e.toString());

            if (conn != null) {
                conn.disconnect();
            }

            logger.log("ImageDownloader", "Error downloading image from " + url);

        } finally {

            if (conn != null) {
                conn.disconnect();
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return result;
    }



    @Override
    public void onPostExecute(Object theResult) {
        Bitmap bitmap = (Bitmap) theResult;

        // A cancelled task never updates the view, even if a bitmap was decoded.
        if (isCancelled()) {
            bitmap = null;
        }

        if (imageViewRef != null) {
            ImageView imageView = imageViewRef.get();
            if (imageView != null && bitmap != null) {
                imageView.setImageBitmap(bitmap);
                imageView.setAdjustViewBounds(true);
            }
        }
    }

    public ImageDownloader(ImageView imageView, String url) {

        this.imageViewRef = new WeakReference<>(imageView);
        this.url = url;
        this.isHttpUrl = url.substring(0, 4).toLowerCase().equals("http"); // images come either as URLs or as base64 encoded strings.
    }
}
