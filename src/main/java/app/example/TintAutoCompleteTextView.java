/*
 * AutoCompleteTextView that hands background tinting to a BackgroundTintHelper and text tints and
 * appearance to a TextHelper. The constructor reads the popup background attribute, then builds
 * both helpers and loads their attributes. Overrides pass background, drawable-state and
 * text-appearance changes to the helpers so the tints are applied again. Input connections and
 * custom selection action-mode callbacks go through helper classes before the platform sees them.
 */
package app.example;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AutoCompleteTextView;

public class TintAutoCompleteTextView extends AutoCompleteTextView implements TintableView {
    /**
     * The array holds a single attribute, so index 0 of the styled attributes read in the
     * constructor refers to popupBackground.
     */
    public static final int[] popupBackgroundAttrs = {android.R.attr.popupBackground};
    public final BackgroundTintHelper backgroundTintHelper;
    public final TextHelper textHelper;

    public TintAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public TintAutoCompleteTextView(Context context, AttributeSet attrs) {
        // This two-argument form, used for XML inflation, falls back to the theme's
        // autoCompleteTextViewStyle attribute as the default style.
        this(context, attrs, ThemeAttrs.autoCompleteTextViewStyle);
    }

    public TintAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The wrapped context goes to super, so getContext() below returns the wrapped one and the
        // attributes are read from it.
        super(ThemeContextHelper.wrap(context), attrs, defStyleAttr);
        StyledAttributes a = StyledAttributes.obtain(this.getContext(), attrs, popupBackgroundAttrs, defStyleAttr, 0);
        // The drop-down background is set only when the attribute has a value; otherwise the
        // inherited background is kept.
        if (a.hasValue(0)) {
            this.setDropDownBackgroundDrawable(a.getDrawable(0));
        }

        // The attributes are recycled only after the drawable has been read, because they cannot
        // be used after recycling.
        a.recycle();
        // The helpers are created only after super returns, yet the superclass constructor may
        // call overridden methods such as setBackgroundDrawable or drawableStateChanged. At that
        // point these final fields are still null, which is why those overrides check for null.
        this.backgroundTintHelper = new BackgroundTintHelper(this);
        this.backgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        this.textHelper = new TextHelper(this);
        this.textHelper.loadFromAttributes(attrs, defStyleAttr);
        // Applies the text tints once right away, since an earlier drawableStateChanged could have
        // run before textHelper existed.
        this.textHelper.applyTints();
    }

    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Applies the tints again after each drawable-state change, such as focus or press, so
        // state-dependent tint lists follow the view's current state.
        if (this.backgroundTintHelper != null) {
            this.backgroundTintHelper.applyBackgroundTint();
        }

        if (this.textHelper != null) {
            this.textHelper.applyTints();
        }

    }

    public ColorStateList getSupportBackgroundTintList() {
        // Returns null while the helper is missing, which can happen only during superclass
        // construction.
        return this.backgroundTintHelper != null ? this.backgroundTintHelper.getSupportBackgroundTintList() : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return this.backgroundTintHelper != null ? this.backgroundTintHelper.getSupportBackgroundTintMode() : null;
    }

    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        // The helper receives the connection and EditorInfo from super, and the same connection
        // object is returned unchanged.
        InputConnectionHelper.onCreateInputConnection(ic, outAttrs, this);
        return ic;
    }

    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (this.backgroundTintHelper != null) {
            // The helper is told only after super has installed the new drawable, so it works with
            // the background already in place.
            this.backgroundTintHelper.onSetBackgroundDrawable(background);
        }

    }

    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (this.backgroundTintHelper != null) {
            this.backgroundTintHelper.onSetBackgroundResource(resId);
        }

    }

    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // The caller's callback is wrapped together with this view before it reaches the platform.
        super.setCustomSelectionActionModeCallback(SelectionCallbackWrapper.wrap(this, actionModeCallback));
    }

    public void setDropDownBackgroundResource(int id) {
        // The resource is loaded through DrawableLoader and then set as a drawable, instead of
        // being passed to the superclass by id.
        this.setDropDownBackgroundDrawable(DrawableLoader.getDrawable(this.getContext(), id));
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        // Calls made before the helper exists are dropped without effect.
        if (this.backgroundTintHelper != null) {
            this.backgroundTintHelper.setSupportBackgroundTintList(tint);
        }

    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.backgroundTintHelper != null) {
            this.backgroundTintHelper.setSupportBackgroundTintMode(tintMode);
        }

    }

    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (this.textHelper != null) {
            // After the superclass applies the appearance, the same context and resource id are
            // passed to TextHelper.
            this.textHelper.onSetTextAppearance(context, resId);
        }

    }
}
