/*
 * An EditText that sets its typeface from a fontName styled attribute, falls back to a default
 * font file, and loads the typeface through FontCache.
 */
package views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zalderel.R;

public class CustomFontEdittext extends EditText {

    public CustomFontEdittext(Context context) {
        super(context);

    }

    public CustomFontEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomFontEdittext(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void applyCustomFont(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customFontTextView);
        String fontName = typedArray.getString(R.styleable.customFontTextView_fontName);
        // The TypedArray is recycled as soon as the string is read, since it must not be touched
        // once returned to the pool.
        typedArray.recycle();
        // Null (attribute absent) and empty string both select the default font.
        if (TextUtils.isEmpty(fontName))
            fontName = "AvenirLTStd-Light.otf";
        Typeface customFont = FontCache.getTypeface(fontName, context);
        setTypeface(customFont);
    }

}
