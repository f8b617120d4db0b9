/*
 * Reads the clear-button mode, the clear and divider switches, the icon and the tint from XML
 * attributes in init. On every onDraw it picks the button's bounds by mode, draws the tinted
 * bitmap and widens the right padding to make room. onTouchEvent repeats the visibility test when
 * the finger lifts. A lift inside the right padding clears the text and notifies the listener.
 * Drawing and touch share mButtonPadding, mInitPaddingRight and the bitmap size, so the padding
 * set while drawing defines the tap area.
 */
package com.fenralor.user.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.fenralor.user.R;

/**
 * EditText that draws a clear-button bitmap at its right edge. A tap that lands in the right
 * padding while the button is shown counts as a clear press.
 */
public class EditTextField extends AppCompatEditText {
    /**
     * Pixel gap kept on each side of the button; 3 dp at density 2.0 gives (int)(6 + 0.5) = 6 px.
     */
    private int mButtonPadding = dp2px(3);
    private Bitmap mClearButton;
    /**
     * Base right padding from the layout. setPadding always adds to this value, so repeated draws
     * do not keep growing the padding.
     */
    private int mInitPaddingRight;
    private Paint mPaint;
    private ClearButtonMode mClearButtonMode;
    private ClearEnable mClearEnable;
    private DividerEnable mDividerEnable;
    private Context mContext;
    private EditTextFieldClearButtonClick clearButtonClick;

    public EditTextField(Context context) {
        super(context);
        init(context, null);
    }

    public EditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EditTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextField);

        // Attribute values 1, 2 and 3 map to ALWAYS, WHILEEDITING and UNLESSEDITING. 0 or any
        // other value gives NEVER.
        int clearButtonMode = typedArray.getInteger(R.styleable.EditTextField_clearButtonMode, 0);
        switch (clearButtonMode) {
            case 1:
                mClearButtonMode = ClearButtonMode.ALWAYS;
                break;
            case 2:
                mClearButtonMode = ClearButtonMode.WHILEEDITING;
                break;
            case 3:
                mClearButtonMode = ClearButtonMode.UNLESSEDITING;
                break;
            default:
                mClearButtonMode = ClearButtonMode.NEVER;
                break;
        }

        // Clearing is on unless the attribute is exactly 1. The divider below works the other way
        // round: only 1 turns it on.
        int clearButtonEnable = typedArray.getInteger(R.styleable.EditTextField_clearButtonEnable, 0);
        if (clearButtonEnable != 1) {
            mClearEnable = ClearEnable.ENABLE;
        } else {
            mClearEnable = ClearEnable.DISABLE;
        }

        int dividerEnable = typedArray.getInteger(R.styleable.EditTextField_dividerEnable, 0);
        if (dividerEnable != 1) {
            mDividerEnable = DividerEnable.DISABLE;
        } else {
            mDividerEnable = DividerEnable.ENABLE;
        }

        int sourceID = typedArray.getResourceId(R.styleable.EditTextField_clearButtonIcon,
                android.R.drawable.ic_delete);
        int colorID = typedArray.getResourceId(R.styleable.EditTextField_clearButtonTint,
                R.color.colorPrimaryDark);

        typedArray.recycle();

        // The icon must resolve to a BitmapDrawable, or this cast throws ClassCastException.
        mClearButton = ((BitmapDrawable) getDrawableCompat(sourceID)).getBitmap();
        mPaint = new Paint();

        if (colorID > 0) {
            int color = ContextCompat.getColor(context, colorID);
            // SRC_IN keeps the bitmap's alpha but replaces its colors with the tint. The same
            // paint also draws the divider line.
            ColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            mPaint.setColorFilter(colorFilter);
        }

        mPaint.setAntiAlias(true);
        mInitPaddingRight = getPaddingRight();
    }

    private void buttonManager(Canvas canvas) {
        Rect clearButtonBounds;
        // NEVER resets the padding to the base through getRect(false). UNLESSEDITING neither draws
        // nor touches the padding. WHILEEDITING shows the button only while the field is focused
        // and has text.
        switch (mClearButtonMode) {
            case ALWAYS:
                drawBitmap(canvas, getRect(true));
                break;
            case NEVER:
                drawBitmap(canvas, getRect(false));
                break;
            case UNLESSEDITING:
                break;
            case WHILEEDITING:
                clearButtonBounds = getRect(hasFocus() && getText().length() > 0);
                drawBitmap(canvas, clearButtonBounds);
                break;
            default:
                drawBitmap(canvas, getRect(false));
                break;
        }
    }

    private void setPadding(boolean show) {
        int right;
        if (show) {
            // Example: base 10, bitmap 48 px wide, gap 6 gives right padding 10 + 48 + 6 + 6 = 70.
            right = mInitPaddingRight + mClearButton.getWidth() + mButtonPadding + mButtonPadding;
        } else right = mInitPaddingRight;
        setPadding(getPaddingLeft(), getPaddingTop(), right, getPaddingBottom());
    }

    private Rect getRect(boolean show) {
        int left, top, bottom, right;
        if (show) {
            // Adding getScrollX keeps the button fixed on screen while the text scrolls. Example:
            // width 400, scroll 0, gap 6, 48x48 bitmap, height 100 gives right 388, left 340, top
            // 26, bottom 74.
            right = getMeasuredWidth() + getScrollX() - mButtonPadding - mButtonPadding;
            left = right - mClearButton.getWidth();
            top = (getMeasuredHeight() - mClearButton.getHeight()) / 2;
            bottom = top + mClearButton.getHeight();
        } else {
            left = 0;
            top = 0;
            bottom = 0;
            right = 0;
        }

        // Drawing also adjusts the padding, so the text area and the tap zone follow the current
        // visibility.
        setPadding(show);
        return new Rect(left, top, right, bottom);
    }

    private void drawBitmap(Canvas canvas, Rect bounds) {
        if (bounds != null) {
            canvas.drawBitmap(mClearButton, null, bounds, mPaint);
            if (mDividerEnable == DividerEnable.ENABLE) {
                int padding = getHeight();
                // The divider sits one view-height in from the right edge, so width 400 and height
                // 100 put it at x = 300.
                float startX = getWidth() + getScrollX() - padding;
                canvas.drawLine(startX, 0, startX, padding, mPaint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        buttonManager(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // startX is how far the tap lies past the start of the right padding. With width 400
            // and padding 70, any x of 330 or more counts.
            float startX = event.getX() - (getMeasuredWidth() - getPaddingRight());
            // Uses the same rule as buttonManager, so NEVER and UNLESSEDITING never count as
            // shown.
            boolean shown = mClearButtonMode == ClearButtonMode.ALWAYS
                    || (mClearButtonMode == ClearButtonMode.WHILEEDITING && hasFocus()
                    && getText().length() > 0);
            if (shown && startX >= 0) {
                setError(null);
                if (mClearEnable != null && mClearEnable == ClearEnable.ENABLE) setText("");
                if (clearButtonClick != null) {
                    clearButtonClick.onClearClick(this);
                    // With a listener set, the lift is consumed here and never reaches the base
                    // class. Without one, it falls through to super.
                    return false;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private Drawable getDrawableCompat(int resourseId) {
        Drawable drawable;
        // API 21 itself takes the theme-less branch, because the test is strictly greater than 21.
        if (Build.VERSION.SDK_INT > 21) {
            drawable = getResources().getDrawable(resourseId, mContext.getTheme());
        } else {
            drawable = getResources().getDrawable(resourseId);
        }
        return drawable;
    }

    public void setButtonPadding(int buttonPadding) {
        // Takes dp and stores pixels. Neither this nor the setters below redraw, so changes show
        // on the next draw.
        mButtonPadding = dp2px(buttonPadding);
    }

    public void setClearButtonMode(ClearButtonMode clearButtonMode) {
        this.mClearButtonMode = clearButtonMode;
    }

    public void setClearEnable(ClearEnable clearEnable) {
        this.mClearEnable = clearEnable;
    }

    public int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 2.75 gives 8.25 + 0.5 = 8.75, which becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }

    public EditTextField setEditTextFieldButtonClickListener(EditTextFieldClearButtonClick buttonClick) {
        this.clearButtonClick = buttonClick;
        return this;
    }

    public interface EditTextFieldClearButtonClick {
        void onClearClick(View view);
    }

    public enum ClearButtonMode {
        NEVER,
        ALWAYS,
        WHILEEDITING,
        UNLESSEDITING
    }

    public enum ClearEnable {
        ENABLE,
        DISABLE
    }

    public enum DividerEnable {
        ENABLE,
        DISABLE
    }
}
