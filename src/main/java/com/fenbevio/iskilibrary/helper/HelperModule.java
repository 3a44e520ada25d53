package com.fenbevio.iskilibrary.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Small view helpers shared by the library's screens.
 */
public class HelperModule {

    /**
     * Colours the loading view and shows the icon in the given size (px) in its ImageView, its first child.
     */
    public static void styleLoadingView(FrameLayout frameLayoutLoading, int iconLoading, int backgroundColorLoading,
                                        int iconLoadingWidth, int iconLoadingHeight) {
        frameLayoutLoading.setBackgroundColor(backgroundColorLoading);
        final ImageView imageView = (ImageView) frameLayoutLoading.getChildAt(0);
        imageView.setImageResource(iconLoading);
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = iconLoadingWidth;
        layoutParams.height = iconLoadingHeight;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * The typeface of the font the configuration names, from the app's assets (fonts/<font>.ttf);
     * null when the app has no such font, so the views keep their layout font.
     */
    public static Typeface getTypeface(Context context, String font) {
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + font + ".ttf");
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Shows the image in the view; a null image clears it.
     */
    public static void styleTrackingImage(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
