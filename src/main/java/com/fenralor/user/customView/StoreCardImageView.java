/*
 * Builds a fixed-size square card, 55sdp on each side with 5sdp rounded corners, no elevation and
 * a transparent background. The card holds one center-cropped ImageView of the same size, and
 * setImage fills that view either from a string through Glide or from a drawable resource id.
 */
package com.fenralor.user.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.fenralor.user.R;

public class StoreCardImageView extends CardView {

    private ImageView imageView;
    private static final String TAG = "===storeCardImg";

    public StoreCardImageView(Context context) {
        super(context);
        initView(context);
    }

    public StoreCardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoreCardImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {

        // getDimension returns pixels for the current screen density as a float, and the int cast
        // drops the fraction.
        int cardImgSize = (int) getResources().getDimension(R.dimen._55sdp);

        int imgAndCardRadius = (int) getResources().getDimension(R.dimen._5sdp);

        // This size applies unless the parent or the inflater supplies other layout params when
        // adding the card.
        setLayoutParams(new ConstraintLayout.LayoutParams(cardImgSize, cardImgSize));

        setRadius(imgAndCardRadius);

        setCardElevation(0);

        setCardBackgroundColor(Color.TRANSPARENT);

        // Create an ImageView and add it to the CardView
        imageView = new ImageView(context);

        // CENTER_CROP fills the whole square, keeping the picture's aspect ratio and trimming
        // whichever side is too long.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cardImgSize, cardImgSize);

        imageView.setLayoutParams(params);

        addView(imageView);
    }

    public void setImage(Activity activity,String img){
        // Using the application context ties the load to the application rather than the activity,
        // so the activity is used only to reach that context.
        Glide.with(activity.getApplicationContext()).load(img).into(imageView);
    }
    public void setImage(int img){
        imageView.setImageResource(img);
    }

}
