/*
 * Builds the four onboarding pages. Position 0 is a welcome page with a background sized to the
 * window height. Positions 1 to 3 each show an image, a header and body text taken from the
 * parallel resource arrays at the same index. Images are decoded with a power-of-two sample size
 * to save memory, and destroyItem clears the bitmap before removing the page. On the first build
 * of page 0 only, its views fade in one after another and a posted runnable starts an endless
 * back-and-forth slide of the image.
 */
package com.fenratia.mobile.adapters;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;

/**
 * Pager adapter used to populate each onboarding page
 */
public class OnboardingPagerAdapter extends PagerAdapter {

    /**
     * Length of one slide pass in milliseconds, that is 75 seconds. The slide then reverses and
     * repeats forever.
     */
    private final static int ANIMATION_DURATION = 75000;

    /**
     * Entry 0 is never read, because position 0 builds the welcome page instead. Entries 1 to 3
     * line up with page positions.
     */
    private final static int[] PAGE_IMAGES = {
            0,
            R.drawable.onboard_1,
            R.drawable.onboard_2,
            R.drawable.onboard_3
    };

    private final static int[] HEADER_TEXTS = {
            0,
            R.string.onboarding_pull_header,
            R.string.onboarding_positions_header,
            R.string.onboarding_seach_header
    };

    private final static int[] BODY_TEXTS = {
            0,
            R.string.onboarding_pull_body,
            R.string.onboarding_positions_body,
            R.string.onboarding_search_body
    };

    /**
     * Cleared on the first build of page 0, so the intro animations run once per adapter and not
     * each time the pager recreates that page.
     */
    private boolean firstLoad = true;

    private View.OnClickListener clickListener;
    int imageSize;

    private int maxHeight;

    private boolean resizeImages;

    public OnboardingPagerAdapter(View.OnClickListener clickListener, int imageSize, int windowHeight, boolean resizeImages) {
        this.clickListener = clickListener;
        this.imageSize = imageSize;
        this.maxHeight = windowHeight;
        this.resizeImages = resizeImages;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        View layout = null;
        ImageView imageView = null;

        if(position == 0) {
            layout = LayoutInflater.from(collection.getContext()).inflate(R.layout.page_onboarding_welcome, null);
            imageView = (ImageView)layout.findViewById(R.id.onboarding_image);
            // A width of -1 leaves width unconstrained. Any half width is at least 0, which is
            // greater than -1, so only the height measured against the window height limits the
            // sampling.
            imageView.setImageBitmap(decodeSampledBitmap(collection.getContext().getResources(), R.drawable.onboard_background, -1, this.maxHeight));
        } else {
            layout = LayoutInflater.from(collection.getContext()).inflate(R.layout.page_onboarding, null);

            imageView = (ImageView)layout.findViewById(R.id.onboarding_image);

            imageView.setImageBitmap(this.decodeSampledBitmap(collection.getContext().getResources(), PAGE_IMAGES[position], imageSize, imageSize));

            // With resizing on, the image view's layout is forced to the same square size used to
            // decode the bitmap.
            if(this.resizeImages) {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = imageSize;
                params.width = imageSize;
            }

            ((TextView)layout.findViewById(R.id.onboarding_header_text)).setText(HEADER_TEXTS[position]);
            ((TextView)layout.findViewById(R.id.onboarding_header_body)).setText(BODY_TEXTS[position]);

            // Only the last page (position 3) passes its get-started button and the click listener
            // on. Earlier pages make the button invisible, which still keeps its space in the
            // layout.
            if(position == this.getCount() - 1) {
                r.a(layout.findViewById(R.id.onboarding_get_started_button), this.clickListener);
            } else {
                layout.findViewById(R.id.onboarding_get_started_button).setVisibility(View.INVISIBLE);
            }
        }

        if(position == 0) {
            if(this.firstLoad) {
                this.firstLoad = false;
                // Each view fades in over 250 ms and starts 250 ms after the one before it, so the
                // four views finish in sequence after one second.
                this.fadeIn(layout.findViewById(R.id.onboarding_schwab_logo), 0, 250);
                this.fadeIn(layout.findViewById(R.id.onboarding_welcome_text), 250, 250);
                this.fadeIn(layout.findViewById(R.id.onboarding_improved_text), 500, 250);
                this.fadeIn(layout.findViewById(R.id.onboarding_swipe), 750, 250);

                final View slideView = layout.findViewById(R.id.onboarding_image);
                // Posted rather than run now because the view has no width until it is laid out.
                // The runnable reads getWidth only when it runs.
                slideView.post(new SlideInRunnable(this, slideView));

            }
        }

        layout.setTag(position);
        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object view){
        View layout = (View)view;

        ImageView imageView = (ImageView)layout.findViewById(R.id.onboarding_image);
        BitmapDrawable drawable = (BitmapDrawable)imageView.getDrawable();

        if(drawable != null && drawable.getBitmap() != null) {
            imageView.setImageBitmap(null);
        }

        parent.removeView(layout);
    }

    public void fadeIn(View view, int offset, int duration) {
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0F, 1);
        fadeInAnimation.setDuration(duration);
        fadeInAnimation.setStartOffset(offset);
        fadeInAnimation.setAnimationListener(new FadeInListener(this, view));
        view.startAnimation(fadeInAnimation);
    }

    public void slideOut(View view, int width) {
        TranslateAnimation animate = new TranslateAnimation(0, -width, 0, 0);
        animate.setDuration(ANIMATION_DURATION);
        animate.setRepeatMode(Animation.REVERSE);
        animate.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animate);
    }

    /**
     * Decodes the bitmap to calculate the sample size so as to take up the minimum amount of memory
     * when the bitmap is in memory
     */
    private Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        // First just decode bounds to get size
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, opts);

        int inSampleSize = calculateInSampleSize(opts, reqWidth, reqHeight);

        opts.inSampleSize = inSampleSize;
        opts.inJustDecodeBounds = false;

        return BitmapFactory.decodeResource(res, resId, opts);
    }

    /**
     * Returns the largest power of two for which both half dimensions, divided by it, still exceed
     * the request. Example: a 2000x1000 image with 400x400 requested gives halves of 1000 and 500.
     * At 1, both 1000 and 500 exceed 400, so the size doubles to 2. At 2, 500/2=250 does not
     * exceed 400, so the result is 2 and the image decodes at 1000x500.
     */
    private int calculateInSampleSize(BitmapFactory.Options opts, int reqWidth, int reqHeight) {
        int height = opts.outHeight;
        int width = opts.outWidth;
        int inSampleSize = 1;

        if((height != -1 && height > reqHeight) || (width != -1 && width > reqWidth)) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
