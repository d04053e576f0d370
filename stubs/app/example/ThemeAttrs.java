// Stand-in for the support library's theme attribute ids: the platform's.
package app.example;

public final class ThemeAttrs {
    public static final int autoCompleteTextViewStyle = android.R.attr.autoCompleteTextViewStyle;
}
