package com.fenbevio.iskilibrary.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
     * The font file assets/fonts/[font].ttf.
     */
    public static Typeface getTypeface(Context context, String font) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + font + ".ttf");
    }

    /**
     * Shows the bitmap; a null bitmap clears the image.
     */
    public static void styleTrackingImage(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
