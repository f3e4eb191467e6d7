/*
 * Holds one shared set of Typeface objects loaded from the app's asset fonts, so the custom text
 * views can reuse them instead of reading font files for each view. Callers get the shared object
 * through getInstance and must call loadFonts once with a Context before any view reads a field.
 * Until then every Typeface field is null, and a view built earlier keeps that null.
 */
package com.privaria.saloonhair.widgets.textview;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {

    /**
     * Created lazily by getInstance, and loadFonts also writes its fields through this reference.
     */
    private static FontManager instance;

    public Typeface boldTypeface,

    regularTypeface,

    italicTypeface,

    boldItalicTypeface,

    lightTypeface,

    lightItalicTypeface,

    latoBoldTypeface,

    latoBlackTypeface,

    latoLightTypeface,

    latoMediumTypeface,

    latoRegularTypeface,

    latoThinTypeface,

    latoHeavyTypeface;

    public static FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    /**
     * Writes into the static instance rather than this, so getInstance must have run first or the
     * first assignment throws NullPointerException. Calling it again replaces the fields but
     * leaves views that already copied a Typeface unchanged.
     */
    public void loadFonts(Context context) {

        instance.boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Bold.ttf");
        instance.regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Regular.ttf");
        instance.italicTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Italic.ttf");
        instance.boldItalicTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Font-BoldItalic.ttf");
        instance.lightTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Light.ttf");
        instance.lightItalicTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Font-LightItalic.ttf");
        instance.latoBlackTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Black.ttf");
        instance.latoBoldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Bold.ttf");
        instance.latoLightTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Light.ttf");
        instance.latoMediumTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Medium.ttf");
        instance.latoRegularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
        instance.latoThinTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Thin.ttf");
        instance.latoHeavyTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Heavy.ttf");
    }
}
