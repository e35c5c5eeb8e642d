/*
 * Turns an XML resource of extra entries into a Bundle with the framework's parseBundleExtras;
 * each call builds a new Bundle.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock.xml;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Reads an XML resource of {@code <extra android:name="..." android:value="..."/>} entries.
 */
public final class XmlBundleReader {
    public static Bundle readBundle(Resources resources, int xmlResId) {
        final Bundle bundle = new Bundle();
        // Try-with-resources closes the parser on every path.
        try (XmlResourceParser parser = resources.getXml(xmlResId)) {
            // Moves to the root tag, whose children are the entries.
            while (parser.next() != XmlPullParser.START_TAG) {
            }
            resources.parseBundleExtras(parser, bundle);
        } catch (XmlPullParserException | IOException e) {
            // Parse and read errors surface as an unchecked NotFoundException naming the resource
            // id.
            throw new Resources.NotFoundException("cannot read xml resource " + xmlResId);
        }
        return bundle;
    }
}
