/*
 * Builds a ColorStateList from a selector XML resource. createFromXml moves the parser to the
 * first start tag and hands a selector root to createFromXmlInner, which walks the direct item
 * children in document order. For each item it reads the color and alpha through a TypedArray,
 * resolved against the theme when one is given, and folds the alpha into the color. Every other
 * attribute becomes a positive or negative state id. The state specs and colors it collects, kept
 * in matching order, form the list.
 */
package android.support.v7.content.res;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.TalreTia.start.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class AppCompatColorStateListInflater {
    final ColorStateList colorStateList;
    final Configuration configuration;

    AppCompatColorStateListInflater(ColorStateList src, Configuration conf) {
        this.colorStateList = src;
        this.configuration = conf;
    }

    /**
     * Parses a color state list from XML. It skips to the first START_TAG or END_DOCUMENT,
     * and the root must be "selector"; anything else throws.
     */
    public static ColorStateList createFromXml(Resources r, XmlPullParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        // The attribute set is a view over the parser, so each read returns the attributes of
        // whatever tag the parser is on at that moment.
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type == XmlPullParser.START_TAG) {
            String name = parser.getName();
            if (name.equals("selector")) {
                return createFromXmlInner(r, parser, attrs, theme);
            }
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        throw new XmlPullParserException("No start tag found");
    }

    private static ColorStateList createFromXmlInner(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        TypedArray a;
        int type;
        // Items count only one level below the selector, so nested elements are skipped.
        int innerDepth = parser.getDepth() + 1;
        // The two arrays run in parallel and start with room for 20 entries; entry k of
        // stateSpecList pairs with entry k of colorList.
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[stateSpecList.length];
        int listSize = 0;
        while (true) {
            type = parser.next();
            if (type != XmlPullParser.END_DOCUMENT) {
                int depth = parser.getDepth();
                // The loop ends when the selector's own end tag arrives (an end tag shallower than
                // the item level) or when the document ends.
                if (depth >= innerDepth || type != XmlPullParser.END_TAG) {
                    if (type == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
                        int j;
                        int numAttrs;
                        int attrResId;
                        int[] attrIds = R.styleable.ColorStateListItem;
                        if (theme == null) {
                            a = r.obtainAttributes(attrs, attrIds);
                        } else {
                            a = theme.obtainStyledAttributes(attrs, attrIds, 0, 0);
                        }
                        // An item without android:color falls back to magenta.
                        int baseColor = a.getColor(R.styleable.ColorStateListItem_android_color, Color.MAGENTA);
                        float alphaMod = 1.0f;
                        // When both alpha attributes are present, android:alpha wins over alpha; with neither, the
                        // color's own alpha is kept.
                        if (a.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
                            alphaMod = a.getFloat(R.styleable.ColorStateListItem_android_alpha, 1.0f);
                        } else if (a.hasValue(R.styleable.ColorStateListItem_alpha)) {
                            alphaMod = a.getFloat(R.styleable.ColorStateListItem_alpha, 1.0f);
                        }
                        // The TypedArray is released here; the state loop below reads the raw
                        // attribute set instead.
                        a.recycle();
                        j = 0;
                        numAttrs = attrs.getAttributeCount();
                        int[] stateSpec = new int[numAttrs];
                        for (int i = 0; i < numAttrs; i++) {
                            attrResId = attrs.getAttributeNameResource(i);
                            // Color and both alpha attributes are left out; any other attribute
                            // becomes a state, negated when its boolean value is false, so
                            // state_pressed="true" gives +id and state_enabled="false" gives -id.
                            if (!(attrResId == android.R.attr.color || 
                               attrResId == android.R.attr.alpha || 
                               attrResId == R.attr.alpha)) {
                                if (!attrs.getAttributeBooleanValue(i, false)) {
                                    attrResId = -attrResId;
                                }
                                stateSpec[j++] = attrResId;
                            }
                        }
                        // Trims the spec to the j entries actually written; an item with only
                        // color and alpha ends up with an empty spec, which matches any state.
                        stateSpec = StateSet.trimStateSet(stateSpec, j);
                        // Scales the color's own alpha by alphaMod and rounds: alpha 255 with
                        // alphaMod 0.5 gives 127.5, stored as 128. Both append results are
                        // assigned back, since appending past capacity may return a new array.
                        colorList = GrowingArrayUtils.append(colorList, listSize, ColorUtils.setAlphaComponent(baseColor, Math.round(((float) Color.alpha(baseColor)) * alphaMod)));
                        stateSpecList = GrowingArrayUtils.append(stateSpecList, listSize, stateSpec);
                        listSize++;
                    }
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // Copies only the filled entries, so a selector with no items yields empty arrays.
        int[] colors = new int[listSize];
        int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }
}
