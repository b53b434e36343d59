/*
 * Builds toasts from the toast_layout resource, showing a vertically centered message with an
 * optional image. All creation goes through makeImageToast, which inflates the layout, fills the
 * text and image views, and returns a plain Toast with the given duration. The text-only helpers
 * pass a null bitmap, so the image view is hidden. The returned toast is not shown yet, so callers
 * must call show.
 */
package com.wellelor.dadatruck.toast;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellelor.dadatruck.R;

public class CustomToast extends Toast {

  public static Toast makeImageToast(final Context context, final Bitmap bitmap, final CharSequence text, final int duration) {
    final Toast result = new Toast(context);
    final LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    final View view = inflate.inflate(R.layout.toast_layout, null);
    final TextView tv = (TextView) view.findViewById(R.id.toast_text);
    final ImageView imageView = (ImageView) view.findViewById(R.id.toast_image);
    // GONE rather than INVISIBLE, so the missing image takes no space and the text stands alone.
    if (bitmap == null) {
      imageView.setVisibility(View.GONE);
    } else {
      imageView.setImageBitmap(bitmap);
    }
    tv.setText(text);
    result.setView(view);
    result.setDuration(duration);
    // Only vertical gravity is set, with zero x and y offsets.
    result.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
    return result;
  }

  public static Toast makeText(final Context context, final CharSequence text, final int duration) {
    return CustomToast.makeImageToast(context, null, text, duration);
  }

  public static Toast makeTextFromResource(final Context context, final int text, final int duration) {
    return makeImageToast(context, null, context.getString(text), duration);
  }

  protected CustomToast() {
    super(null);
  }

}
