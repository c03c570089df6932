/*
 * Blurs a bitmap with the RenderScript intrinsic blur and returns the result, or null if
 * RenderScript throws; the finally block destroys every allocation, script and context that was
 * created.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RSRuntimeException;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

/**
 * <p>Use RenderScript to blur a bitmap.</p>
 */
public final class BlurUtil {

  public static Bitmap blurBitmap(Bitmap buffer, int radius, boolean canReuseInBitmap,
      Context context) {

    Bitmap input = buffer;
    // Unless the caller allows the buffer to be overwritten, a mutable copy is blurred so the
    // caller's pixels stay unchanged.
    if (!canReuseInBitmap) {
      input = buffer.copy(buffer.getConfig(), true);
    }

    // The intrinsic is created for four 8-bit channels, so 16-bit RGB_565 input is first widened
    // to ARGB_8888.
    if (input.getConfig() == Bitmap.Config.RGB_565) {
      input = input.copy(Bitmap.Config.ARGB_8888, true);
    }

    RenderScript rs = null;
    ScriptIntrinsicBlur theIntrinsic = null;
    Allocation tmpIn = null;
    Allocation tmpOut = null;
    try {
      rs = RenderScript.create(context);

      // Allocate memory for Renderscript to work with
      tmpIn = Allocation.createFromBitmap(rs, input, Allocation.MipmapControl.MIPMAP_NONE,
          Allocation.USAGE_SCRIPT);
      // The output allocation takes the input's type and size, and the result is copied back into
      // input, which is what gets returned.
      tmpOut = Allocation.createTyped(rs, tmpIn.getType());
      theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

      // Configure the blur script
      theIntrinsic.setRadius(radius);
      theIntrinsic.setInput(tmpIn);
      // Perform the Renderscript
      theIntrinsic.forEach(tmpOut);
      // Copy the output to the blurred bitmap
      tmpOut.copyTo(input);
    } catch (RSRuntimeException e) {
      return null;
    } finally {
      if (tmpIn != null) {
        tmpIn.destroy();
      }
      if (tmpOut != null) {
        tmpOut.destroy();
      }
      if (theIntrinsic != null) {
        theIntrinsic.destroy();
      }
      if (rs != null) {
        rs.destroy();
      }
    }

    return input;
  }
}
