/*
 * Gathers static helpers around an abstract base whose subclasses evaluate curves over time and
 * accept observer subscriptions. The JSON helpers convert in both directions between org.json
 * trees and Android's streaming JsonReader and JsonWriter, recursing through nested arrays and
 * objects, and toBundle turns a JSONObject into a Bundle by value type. Other helpers pick a curve
 * implementation, load a drawable through AppCompat with fallbacks, align a range end to a step,
 * rank numeric conversions by cost, detect instant apps, and format or log messages. Two pieces of
 * static state are shared across calls: a drawable-loading flag that this code only ever moves
 * from true to false, and an instant-app answer cached per application context.
 */
package app.contacts;

import res.DrawableLoader;
import res.ResourceCache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;
import android.util.Log;

import model.BigIntegerNumber;
import model.BigIntegerValue;
import model.ContactListAdapter;
import model.ContactRefreshCollector;
import model.DecimalValue;
import model.DeleteCallLogsResultHandler;
import model.DoubleNumber;
import model.DoubleQuantity;
import model.DoubleScalar;
import model.DoubleValue;
import model.FloatNumber;
import model.FloatScalar;
import model.FloatValue;
import model.IntNumber;
import model.IntValue;
import model.LongInteger;
import model.LongNumber;
import model.LongValue;
import model.MediumInteger;
import model.ShortValue;
import model.SmallInteger;
import model.WideInteger;

import com.google.android.gms.internal.ads.Xs;

import logging.Logger2;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import curve.ConstantCurve;
import curve.LinearCurve;
import curve.MonotoneCurve;

import platform.VersionUtils;
import plugins.BoundaryProxy;
import observers.ContactFormatters;
import theme.ThemedContext;
import compat.DrawableUtils;

public abstract class JsonUtil {
    /**
     * Volatile so that a failure seen on one thread makes every thread skip the AppCompat path;
     * loadDrawable clears it on NoClassDefFoundError, and nothing here sets it back to true.
     */
    public static volatile boolean glideEnabled = true;
    /**
     * The application context for which instantAppCache was computed; isInstantApp2 compares it by
     * reference and is the only place that writes it, always under the class lock.
     */
    public static Context appContext;
    /**
     * Boxed so that null can mean not yet computed; isInstantApp2 unboxes it only after assigning
     * it.
     */
    public static Boolean instantAppCache;

    public static Class reflectClass;
    public static Field reflectField;
    public static Field reflectFieldAlt;
    public static Field reflectFieldSecond;
    public static boolean reflectClassLookedUp;
    public static boolean reflectFieldAltLookedUp;
    public static boolean reflectFieldLookedUp;
    public static boolean reflectFieldSecondLookedUp;

    public static void writeJsonArray(JsonWriter jsonWriter, JSONArray jsonArray)
            throws IOException {
        // Writes each element as the matching JsonWriter value and recurses into nested arrays and
        // objects. Any other element, including JSONObject.NULL, throws. JSONException is rethrown
        // wrapped in IOException, so callers handle a single exception type, and on failure the
        // writer is left inside the unfinished array.
        try {
            jsonWriter.beginArray();
            for (int i = 0; i < jsonArray.length(); i++) {
                Object field = jsonArray.get(i);
                if (field instanceof String) {
                    jsonWriter.value((String) field);
                } else if (field instanceof Number) {
                    jsonWriter.value((Number) field);
                } else if (field instanceof Boolean) {
                    jsonWriter.value((Boolean) field);
                } else if (field instanceof JSONObject) {
                    writeJsonObject(jsonWriter, (JSONObject) field);
                } else if (field instanceof JSONArray) {
                    writeJsonArray(jsonWriter, (JSONArray) field);
                } else {
                    throw new JSONException("unable to write field: " + field);
                }
            }
            jsonWriter.endArray();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public static void writeJsonObject(JsonWriter jsonWriter, JSONObject jsonObject)
            throws IOException {
        // Uses the same type dispatch as writeJsonArray, but each value is preceded by its name.
        // name() returns the same writer, so each nested call receives a writer already positioned
        // after the key. Keys are written in the order of the JSONObject's keys() iterator.
        try {
            jsonWriter.beginObject();
            Iterator<String> fieldIter = jsonObject.keys();
            while (fieldIter.hasNext()) {
                String fieldName = fieldIter.next();
                Object field = jsonObject.get(fieldName);
                if (field instanceof String) {
                    jsonWriter.name(fieldName).value((String) field);
                } else if (field instanceof Number) {
                    jsonWriter.name(fieldName).value((Number) field);
                } else if (field instanceof Boolean) {
                    jsonWriter.name(fieldName).value((Boolean) field);
                } else if (field instanceof JSONObject) {
                    writeJsonObject(jsonWriter.name(fieldName), (JSONObject) field);
                } else if (field instanceof JSONArray) {
                    writeJsonArray(jsonWriter.name(fieldName), (JSONArray) field);
                } else {
                    throw new JSONException("unable to write field: " + field);
                }
            }
            jsonWriter.endObject();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Handles plain Java values. Both null and any unsupported type are written as a JSON null
     * rather than raising an error. Maps become objects and lists become arrays, with writeValue
     * called again for every entry.
     */
    public static void writeValue(JsonWriter w, Object v) throws IOException {
        if (v == null) {
            w.nullValue();
        } else if (v instanceof Number) {
            w.value((Number) v);
        } else if (v instanceof Boolean) {
            w.value((Boolean) v);
        } else if (v instanceof String) {
            w.value((String) v);
        } else if (v instanceof Xs) {
            // Values of type Xs are written from their d field through writeJsonObject, so their
            // content follows that method's rules and can throw IOException.
            writeJsonObject(w, ((Xs) v).d);
        } else if (v instanceof Map<?, ?>) {
            w.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) v).entrySet()) {
                Object mapKey = entry.getKey();
                // An entry whose key is not a String is skipped entirely, key and value, so a map
                // with only non-String keys is written as {}.
                if (mapKey instanceof String) {
                    writeValue(w.name((String) mapKey), entry.getValue());
                }
            }
            w.endObject();
        } else if (v instanceof List<?>) {
            w.beginArray();
            for (Object o : (List<?>) v) {
                writeValue(w, o);
            }
            w.endArray();
        } else {
            w.nullValue();
        }
    }

    /**
     * Returns null both for a null argument and when writing fails (after logging the failure), so
     * callers cannot tell the two cases apart from the result.
     */
    public static String toJsonString(Xs map) {
        if (map == null) return null;

        StringWriter sw = new StringWriter();
        try {
            JsonWriter w = new JsonWriter(sw);
            writeValue(w, map);
            // close flushes into the StringWriter. Android's JsonWriter also throws IOException
            // here when the document is incomplete, which lands in the catch and yields null.
            w.close();
        } catch (IOException e) {
            Logger2.error("Error when writing JSON.", e);
            return null;
        }
        return sw.toString();
    }

    /**
     * Streams the next array from the reader.
     */
    public static JSONArray readJsonArray(JsonReader reader) throws IOException, JSONException {
        // The reader must be positioned at BEGIN_ARRAY. Every number is read with nextDouble, so 7
        // comes back as the Double 7.0, and integers above 2^53 lose precision. A JSON null
        // element reaches the else branch and throws IllegalStateException. Nested arrays and
        // objects recurse through readJsonArray and readJsonObject.
        JSONArray arr = new JSONArray();
        reader.beginArray();
        while (reader.hasNext()) {
            Object value = null;
            JsonToken token = reader.peek();
            if (JsonToken.BEGIN_ARRAY.equals(token)) {
                value = readJsonArray(reader);
            } else if (JsonToken.BEGIN_OBJECT.equals(token)) {
                value = readJsonObject(reader);
            } else if (JsonToken.BOOLEAN.equals(token)) {
                value = reader.nextBoolean();
            } else if (JsonToken.NUMBER.equals(token)) {
                value = reader.nextDouble();
            } else if (JsonToken.STRING.equals(token)) {
                value = reader.nextString();
            } else {
                throw new IllegalStateException("unexpected json token: " + token);
            }
            arr.put(value);
        }
        // endArray consumes the closing bracket, which leaves the reader just after this array for
        // the caller's next read.
        reader.endArray();
        return arr;
    }

    /**
     * Streams the next object from the reader.
     */
    public static JSONObject readJsonObject(JsonReader reader)
            throws IOException, JSONException {
        // Mirrors readJsonArray for objects, with the same token dispatch: numbers become Double
        // and null values throw. put replaces an earlier value when a name repeats, so
        // {"a":1,"a":2} yields a = 2.0.
        JSONObject object = new JSONObject();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            Object value = null;
            JsonToken token = reader.peek();
            if (JsonToken.BEGIN_ARRAY.equals(token)) {
                value = readJsonArray(reader);
            } else if (JsonToken.BEGIN_OBJECT.equals(token)) {
                value = readJsonObject(reader);
            } else if (JsonToken.BOOLEAN.equals(token)) {
                value = reader.nextBoolean();
            } else if (JsonToken.NUMBER.equals(token)) {
                value = reader.nextDouble();
            } else if (JsonToken.STRING.equals(token)) {
                value = reader.nextString();
            } else {
                throw new IllegalStateException("unexpected json token: " + token);
            }
            object.put(name, value);
        }
        reader.endObject();
        return object;
    }

    /**
     * Reads the next array of strings from the reader into a new list.
     */
    public static ArrayList readStringList(JsonReader reader)
            throws IOException {
        // nextString also returns a number token as its text, so ["a", 5] yields "a" and "5". Any
        // other token, such as a nested array or a null, throws. The raw-typed list therefore
        // holds only Strings.
        ArrayList arr = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            arr.add(reader.nextString());
        }
        reader.endArray();
        return arr;
    }

    public static List getStringList(JSONArray json, ArrayList list)
            throws JSONException {
        // Appends to the given list, or to a new one when list is null, so callers can gather
        // several arrays into one list. A null json returns the list untouched, which is an empty
        // list when none was passed.
        if (list == null) {
            list = new ArrayList();
        }
        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                list.add(json.getString(i));
            }
        }
        return list;
    }

    /**
     * Converts each value by its runtime type. Booleans, Doubles, Integers, Longs and Strings use
     * the matching Bundle put, nested objects become nested Bundles, and arrays become typed
     * Bundle arrays. An unsupported value is logged and left out; the rest of the conversion
     * continues.
     */
    public static Bundle toBundle(JSONObject json) {
        if (json == null) {
            return null;
        }
        Iterator<String> keys = json.keys();
        Bundle bundle = new Bundle();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            // opt returns Java null only for a missing key. A JSON null is stored as
            // JSONObject.NULL, which matches no branch below and is logged as unsupported.
            if (value == null) {
                continue;
            }
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                // An empty array is dropped without a warning, so its key is absent from the
                // Bundle, whereas an all-null array is logged below.
                if (array.length() == 0) continue;
                // The first non-null element decides the type of the whole array.
                int length = array.length();
                Object arrayType = null;
                // The loop stops as soon as arrayType is set. For [null, 2, "x"] it picks 2, so
                // the whole array is written as doubles.
                for (int i = 0; arrayType == null && i < length; i++) {
                    if (!array.isNull(i)) {
                        arrayType = array.opt(i);
                    }
                }
                // Elements that differ from the chosen type are converted through the opt getters.
                // Null or non-numeric entries become NaN in a double array and false in a boolean
                // array, while Bundle and String arrays keep null in those slots.
                if (arrayType != null) {
                    if (arrayType instanceof JSONObject) {
                        Bundle bundles[] = new Bundle[length];
                        for (int i = 0; i < length; i++) {
                            // optJSONObject returns null for a non-object entry, and
                            // toBundle(null) returns null, so such entries also end up as null
                            // slots.
                            bundles[i] = array.isNull(i) ? null : toBundle(array.optJSONObject(i));
                        }
                        bundle.putParcelableArray(key, bundles);
                    } else if (arrayType instanceof Number) {
                        double[] doubles = new double[array.length()];
                        for (int i = 0; i < length; i++) {
                            doubles[i] = array.optDouble(i);
                        }
                        bundle.putDoubleArray(key, doubles);
                    } else if (arrayType instanceof CharSequence) {
                        String[] strings = new String[length];
                        for (int i = 0; i < length; i++) {
                            strings[i] = array.isNull(i) ? null : array.optString(i);
                        }
                        bundle.putStringArray(key, strings);
                    } else if (arrayType instanceof Boolean) {
                        boolean[] bools = new boolean[length];
                        for (int i = 0; i < length; i++) {
                            bools[i] = array.optBoolean(i);
                        }
                        bundle.putBooleanArray(key, bools);
                    } else {
                        Logger2.warn(("JSONArray with unsupported type " +
                                arrayType.getClass().getCanonicalName() +
                                " for key:" + key));
                    }
                } else {
                    // Reached when every element is null, for example [null, null].
                    Logger2.warn("Expected JSONArray with at least 1 non-null element for key:" + key);
                }
            } else if (value instanceof JSONObject) {
                bundle.putBundle(key, toBundle((JSONObject) value));
            } else {
                Logger2.warn("Unsupported type for key:" + key);
            }
        }
        return bundle;
    }

    public static JSONObject getOrCreateObject(String key, JSONObject json)
            throws JSONException {
        // If key is missing or holds a non-object value, getJSONObject throws, and a new empty
        // object is stored under key, so an existing string or number there is overwritten. The
        // returned object is the one held by json, so later puts into it show up in json.
        JSONObject obj;
        try {
            obj = json.getJSONObject(key);
        } catch (JSONException e) {
            obj = new JSONObject();
            json.put(key, obj);
        }
        return obj;
    }

    /**
     * Follows all but the last key of the path and returns the object reached, or null.
     */
    public static JSONObject getParentObject(JSONObject object, String[] path) {
        // For path {"a","b","c"} the loop follows a and then b and returns the object under b,
        // leaving c to the caller. A path of length 0 or 1 returns object unchanged. A missing or
        // non-object step yields null from optJSONObject, and the next iteration returns that
        // null.
        for (int i = 0; i < path.length - 1; i++) {
            if (object == null) {
                return null;
            }
            object = object.optJSONObject(path[i]);
        }
        return object;
    }

    public void subscribe(ContactFormatters observer) {
        // Runs the subclass's subscribeActual after a null check on the observer. A
        // NullPointerException passes through unchanged. Any other throwable is first rethrown by
        // throwIfFatal if RxJava treats it as fatal; otherwise it goes to BoundaryProxy.onError
        // and is then thrown again as a NullPointerException that carries it as the cause.
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e1) {
            throw e1;
        } catch (Throwable e2) {
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e2);
            BoundaryProxy.onError(e2);
            NullPointerException e3 = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            e3.initCause(e2);
            throw e3;
        }
    }

    public static JsonUtil createCurve(int type, double[] time, double[][] values) {
        // A single time point forces type 2, because one sample has nothing to interpolate
        // between. Type 0 gives a MonotoneCurve, 2 a ConstantCurve, and any other value a
        // LinearCurve. time and values are expected to have one row per time point, since the
        // linear setup reads values[row][0] for each time index and sizes scratch from values[0].
        if (time.length == 1) type = 2;
        switch (type) {
            case 0: {
                return new MonotoneCurve(time, values);
            }
            case 2: {
                // The constant curve keeps only the first time and a reference to the first row of
                // values, so later rows play no part in it.
                ConstantCurve constant = new ConstantCurve();
                constant.time = time[0];
                constant.value = values[0];
                return constant;
            }
            default: {
                LinearCurve linear = new LinearCurve();
                int length = values[0].length;
                // One scratch slot per column of the first row of values.
                linear.scratch = new double[length];
                // time and values are stored by reference, so later changes to those arrays by the
                // caller are seen by the curve.
                linear.time = time;
                linear.values = values;
                if (length > 2) {
                    // The distances computed here are not used.
                    double previous = 0.0;
                    int row = 0;
                    while (row < time.length) {
                        double current = values[row][0];
                        if (row > 0) {
                            Math.hypot(current - previous, current - previous);
                        }
                        row++;
                        previous = current;
                    }
                }
                return linear;
            }
        }
    }

    public static Drawable loadDrawable(
            Context context, Context targetContext, int drawableResId, Resources.Theme theme) {
        // Tries AppCompat's loader first, wrapping targetContext in a ThemedContext when a theme
        // is given, and otherwise falls back to the target's own Resources through DrawableLoader.
        // context is used only to compare its package name with targetContext's.
        if (glideEnabled) {
            try {
                return androidx.appcompat.content.res.AppCompatResources.getDrawable(theme != null
                        ? new ThemedContext(targetContext, theme)
                        : targetContext, drawableResId);
            } catch (NoClassDefFoundError ex) {
                // Missing AppCompat classes disable the first path for every later call through
                // the shared flag. This call then continues to the Resources lookup below.
                glideEnabled = false;
            } catch (IllegalStateException ex) {
                // Only a context of another package gets the fallback loader.
                if (context.getPackageName().equals(targetContext.getPackageName())) {
                    throw ex;
                }
                // The theme argument is not passed to this fallback loader.
                return DrawableUtils.getDrawable(targetContext, drawableResId);
            } catch (Resources.NotFoundException ex) {
                // Fall through to the plain resources lookup below.
            }
        }

        Resources res = targetContext.getResources();
        // Without an explicit theme, DrawableLoader receives the target context's own theme
        // instead of null.
        if (theme == null) {
            theme = targetContext.getTheme();
        }
        // Reading the field makes sure ResourceCache is initialized.
        ThreadLocal threadLocal = ResourceCache.threadLocal;
        return DrawableLoader.getDrawable(res, drawableResId, theme);
    }

    /**
     * Returns the last element of the progression that goes from start towards end by step.
     */
    public static final int alignToStep(int start, int end, int step) {
        // The result has the form start + k*step and never passes end. For start 0, end 10, step
        // 3: end mod 3 is 1, start mod 3 is 0, so the difference is 1 and the result is 9, the
        // last of 0, 3, 6, 9. Remainders are shifted into [0, step) because Java's % keeps the
        // sign of the dividend, so negative start or end values still work. When start is not
        // below end, end is returned as is.
        if (step > 0) {
            if (start < end) {
                int endRemainder = end % step;
                int endMod = endRemainder < 0 ? endRemainder + step : endRemainder;
                int startRemainder = start % step;
                int difference = (endMod - (startRemainder < 0 ? startRemainder + step : startRemainder)) % step;
                end -= difference < 0 ? difference + step : difference;
            }
        } else {
            if (step >= 0) {
                // Only step 0 gets here, because negative steps skip the throw, so a zero step
                // always fails with IllegalArgumentException whatever start and end are.
                throw new IllegalArgumentException("Step is zero.");
            }
            // Mirrors the positive case with modulus = -step. For start 10, end 0, step -3: start
            // mod 3 is 1 and end mod 3 is 0, so the difference is 1 and end rises to 1, the last
            // of 10, 7, 4, 1.
            if (start > end) {
                int modulus = -step;
                int startRemainder = start % modulus;
                int startMod = startRemainder < 0 ? startRemainder + modulus : startRemainder;
                int endRemainder = end % modulus;
                int difference = (startMod - (endRemainder < 0 ? endRemainder + modulus : endRemainder)) % modulus;
                end += difference < 0 ? difference + modulus : difference;
            }
        }
        return end;
    }

    /**
     * Returns the cost of converting a value of class src to class dest; Integer.MAX_VALUE means
     * no conversion is possible.
     */
    public static int getConversionCode(Class src, Class dest) {
        // Identical classes cost 0 before any table lookup, so Byte to Byte is 0 even though the
        // Byte block never lists Byte. Each block below serves one destination and returns
        // Integer.MAX_VALUE for any source it does not list. Within a block every nonzero finite
        // code ends in the same digit: 3 for Integer, 4 for Long, 7 for Double, 6 for Float, 1 for
        // Byte, 2 for Short, 8 for BigDecimal and 5 for BigInteger. As a cost, a smaller code
        // means a cheaper conversion.
        if (dest == src) return 0;
        if (dest == Integer.class) {
            if (src == DecimalValue.class) return 31003;
            if (src == BigDecimal.class) return 41003;
            if (src == Long.class) return Integer.MAX_VALUE;
            if (src == Double.class) return Integer.MAX_VALUE;
            if (src == Float.class) return Integer.MAX_VALUE;
            if (src == Byte.class) return 10003;
            if (src == BigInteger.class) return Integer.MAX_VALUE;
            if (src == ContactListAdapter.class) return 21003;
            if (src == DeleteCallLogsResultHandler.class) return Integer.MAX_VALUE;
            if (src == ContactRefreshCollector.class) return 22003;
            if (src == DoubleValue.class) return 22003;
            if (src == DoubleNumber.class) return Integer.MAX_VALUE;
            // Some distinct sources also cost 0, such as IntValue and IntNumber to Integer, which
            // ranks them equal to an exact match.
            if (src == IntValue.class) return 0;
            if (src == DoubleScalar.class) return 22003;
            if (src == LongValue.class) return 21003;
            if (src == Short.class) return 10003;
            if (src == LongNumber.class) return 21003;
            if (src == ShortValue.class) return 10003;
            if (src == FloatValue.class) return 21003;
            if (src == FloatNumber.class) return 21003;
            if (src == FloatScalar.class) return 21003;
            if (src == WideInteger.class) return 16003;
            if (src == LongInteger.class) return Integer.MAX_VALUE;
            if (src == BigIntegerValue.class) return Integer.MAX_VALUE;
            if (src == BigIntegerNumber.class) return Integer.MAX_VALUE;
            if (src == SmallInteger.class) return 16003;
            if (src == IntNumber.class) return 0;
            if (src == DoubleQuantity.class) return 22003;
            if (src == MediumInteger.class) return 16003;
            return Integer.MAX_VALUE;
        }
        if (dest == Long.class) {
            if (src == Integer.class) return 10004;
            if (src == DecimalValue.class) return 31004;
            if (src == BigDecimal.class) return 41004;
            if (src == Double.class) return Integer.MAX_VALUE;
            if (src == Float.class) return Integer.MAX_VALUE;
            if (src == Byte.class) return 10004;
            if (src == BigInteger.class) return Integer.MAX_VALUE;
            if (src == ContactListAdapter.class) return 0;
            if (src == DeleteCallLogsResultHandler.class) return Integer.MAX_VALUE;
            if (src == ContactRefreshCollector.class) return 21004;
            if (src == DoubleValue.class) return 21004;
            if (src == DoubleNumber.class) return 21004;
            if (src == IntValue.class) return 10004;
            if (src == DoubleScalar.class) return 21004;
            if (src == LongValue.class) return 0;
            if (src == Short.class) return 10004;
            if (src == LongNumber.class) return 0;
            if (src == ShortValue.class) return 10004;
            if (src == FloatValue.class) return 21004;
            if (src == FloatNumber.class) return 21004;
            if (src == FloatScalar.class) return 21004;
            if (src == WideInteger.class) return 15004;
            if (src == LongInteger.class) return 15004;
            if (src == BigIntegerValue.class) return Integer.MAX_VALUE;
            if (src == BigIntegerNumber.class) return Integer.MAX_VALUE;
            if (src == SmallInteger.class) return 15004;
            if (src == IntNumber.class) return 10004;
            if (src == DoubleQuantity.class) return 21004;
            if (src == MediumInteger.class) return 15004;
            return Integer.MAX_VALUE;
        }
        if (dest == Double.class) {
            if (src == Integer.class) return 20007;
            if (src == DecimalValue.class) return 32007;
            if (src == BigDecimal.class) return 32007;
            if (src == Long.class) return 30007;
            if (src == Float.class) return 10007;
            if (src == Byte.class) return 20007;
            if (src == BigInteger.class) return Integer.MAX_VALUE;
            if (src == ContactListAdapter.class) return 21007;
            if (src == DeleteCallLogsResultHandler.class) return 0;
            if (src == ContactRefreshCollector.class) return 0;
            if (src == DoubleValue.class) return 0;
            if (src == DoubleNumber.class) return 0;
            if (src == IntValue.class) return 20007;
            if (src == DoubleScalar.class) return 0;
            if (src == LongValue.class) return 21007;
            if (src == Short.class) return 20007;
            if (src == LongNumber.class) return 21007;
            if (src == ShortValue.class) return 20007;
            if (src == FloatValue.class) return 10007;
            if (src == FloatNumber.class) return 10007;
            if (src == FloatScalar.class) return 10007;
            if (src == WideInteger.class) return 20007;
            if (src == LongInteger.class) return 30007;
            if (src == BigIntegerValue.class) return 20007;
            if (src == BigIntegerNumber.class) return 20007;
            if (src == SmallInteger.class) return 20007;
            if (src == IntNumber.class) return 20007;
            if (src == DoubleQuantity.class) return 0;
            if (src == MediumInteger.class) return 20007;
            return Integer.MAX_VALUE;
        }
        if (dest == Float.class) {
            if (src == Integer.class) return 30006;
            if (src == DecimalValue.class) return 33006;
            if (src == BigDecimal.class) return 33006;
            if (src == Long.class) return 40006;
            if (src == Double.class) return Integer.MAX_VALUE;
            if (src == Byte.class) return 20006;
            if (src == BigInteger.class) return Integer.MAX_VALUE;
            if (src == ContactListAdapter.class) return 30006;
            if (src == DeleteCallLogsResultHandler.class) return 30006;
            if (src == ContactRefreshCollector.class) return 23006;
            if (src == DoubleValue.class) return 30006;
            if (src == DoubleNumber.class) return 40006;
            if (src == IntValue.class) return 24006;
            if (src == DoubleScalar.class) return 23006;
            if (src == LongValue.class) return 24006;
            if (src == Short.class) return 20006;
            if (src == LongNumber.class) return 24006;
            if (src == ShortValue.class) return 20006;
            if (src == FloatValue.class) return 0;
            if (src == FloatNumber.class) return 0;
            if (src == FloatScalar.class) return 0;
            if (src == WideInteger.class) return 30006;
            if (src == LongInteger.class) return 40006;
            if (src == BigIntegerValue.class) return 40006;
            if (src == BigIntegerNumber.class) return 24006;
            if (src == SmallInteger.class) return 24006;
            if (src == IntNumber.class) return 24006;
            if (src == DoubleQuantity.class) return 23006;
            if (src == MediumInteger.class) return 24006;
            return Integer.MAX_VALUE;
        }
        if (dest == Byte.class) {
            if (src == Integer.class) return Integer.MAX_VALUE;
            if (src == DecimalValue.class) return 35001;
            if (src == BigDecimal.class) return 45001;
            if (src == Long.class) return Integer.MAX_VALUE;
            if (src == Double.class) return Integer.MAX_VALUE;
            if (src == Float.class) return Integer.MAX_VALUE;
            if (src == BigInteger.class) return Integer.MAX_VALUE;
            if (src == ContactListAdapter.class) return Integer.MAX_VALUE;
            if (src == DeleteCallLogsResultHandler.class) return Integer.MAX_VALUE;
            if (src == ContactRefreshCollector.class) return Integer.MAX_VALUE;
            if (src == DoubleValue.class) return Integer.MAX_VALUE;
            if (src == DoubleNumber.class) return Integer.MAX_VALUE;
            if (src == IntValue.class) return 22001;
            if (src == DoubleScalar.class) return 25001;
            if (src == LongValue.class) return 23001;
            if (src == Short.class) return Integer.MAX_VALUE;
            if (src == LongNumber.class) return Integer.MAX_VALUE;
            if (src == ShortValue.class) return 21001;
            if (src == FloatValue.class) return Integer.MAX_VALUE;
            if (src == FloatNumber.class) return 23001;
            if (src == FloatScalar.class) return Integer.MAX_VALUE;
            if (src == WideInteger.class) return Integer.MAX_VALUE;
            if (src == LongInteger.class) return Integer.MAX_VALUE;
            if (src == BigIntegerValue.class) return Integer.MAX_VALUE;
            if (src == BigIntegerNumber.class) return Integer.MAX_VALUE;
            if (src == SmallInteger.class) return 18001;
            return Integer.MAX_VALUE;
        }
        if (dest == Short.class) {
            if (src == Integer.class) return Integer.MAX_VALUE;
            if (src == DecimalValue.class) return 34002;
            if (src == BigDecimal.class) return 44002;
            if (src == Long.class) return Integer.MAX_VALUE;
            if (src == Double.class) return Integer.MAX_VALUE;
            if (src == Float.class) return Integer.MAX_VALUE;
            if (src == Byte.class) return 10002;
            if (src == BigInteger.class) return Integer.MAX_VALUE;
            if (src == ContactListAdapter.class) return Integer.MAX_VALUE;
            if (src == DeleteCallLogsResultHandler.class) return Integer.MAX_VALUE;
            if (src == ContactRefreshCollector.class) return Integer.MAX_VALUE;
            if (src == DoubleValue.class) return Integer.MAX_VALUE;
            if (src == DoubleNumber.class) return Integer.MAX_VALUE;
            if (src == IntValue.class) return 21002;
            if (src == DoubleScalar.class) return 24002;
            if (src == LongValue.class) return 22002;
            if (src == LongNumber.class) return 22002;
            if (src == ShortValue.class) return 0;
            if (src == FloatValue.class) return Integer.MAX_VALUE;
            if (src == FloatNumber.class) return 22002;
            if (src == FloatScalar.class) return 22002;
            if (src == WideInteger.class) return Integer.MAX_VALUE;
            if (src == LongInteger.class) return Integer.MAX_VALUE;
            if (src == BigIntegerValue.class) return Integer.MAX_VALUE;
            if (src == BigIntegerNumber.class) return Integer.MAX_VALUE;
            if (src == SmallInteger.class) return 17002;
            if (src == IntNumber.class) return 21002;
            if (src == DoubleQuantity.class) return 24002;
            if (src == MediumInteger.class) return 17002;
            return Integer.MAX_VALUE;
        }
        if (dest == BigDecimal.class) {
            if (src == Integer.class) return 20008;
            if (src == DecimalValue.class) return 0;
            if (src == Long.class) return 20008;
            if (src == Double.class) return 20008;
            if (src == Float.class) return 20008;
            if (src == Byte.class) return 20008;
            if (src == BigInteger.class) return 10008;
            if (src == ContactListAdapter.class) return 20008;
            if (src == DeleteCallLogsResultHandler.class) return 20008;
            if (src == ContactRefreshCollector.class) return 20008;
            if (src == DoubleValue.class) return 20008;
            if (src == DoubleNumber.class) return 20008;
            if (src == IntValue.class) return 20008;
            if (src == DoubleScalar.class) return 20008;
            if (src == LongValue.class) return 20008;
            if (src == Short.class) return 20008;
            if (src == LongNumber.class) return 20008;
            if (src == ShortValue.class) return 20008;
            if (src == FloatValue.class) return 20008;
            if (src == FloatNumber.class) return 20008;
            if (src == FloatScalar.class) return 20008;
            if (src == WideInteger.class) return 10008;
            if (src == LongInteger.class) return 10008;
            if (src == BigIntegerValue.class) return 10008;
            if (src == BigIntegerNumber.class) return 10008;
            if (src == SmallInteger.class) return 10008;
            if (src == IntNumber.class) return 20008;
            if (src == DoubleQuantity.class) return 20008;
            if (src == MediumInteger.class) return 10008;
            return Integer.MAX_VALUE;
        }
        // This block has no return of its own at the end, so an unlisted source falls through to
        // the final Integer.MAX_VALUE, the same result the other blocks give.
        if (dest == BigInteger.class) {
            if (src == Integer.class) return 10005;
            if (src == DecimalValue.class) return 10005;
            if (src == BigDecimal.class) return 40005;
            if (src == Long.class) return 10005;
            if (src == Double.class) return Integer.MAX_VALUE;
            if (src == Float.class) return Integer.MAX_VALUE;
            if (src == Byte.class) return 10005;
            if (src == ContactListAdapter.class) return 10005;
            if (src == DeleteCallLogsResultHandler.class) return Integer.MAX_VALUE;
            if (src == ContactRefreshCollector.class) return 21005;
            if (src == DoubleValue.class) return 21005;
            if (src == DoubleNumber.class) return 21005;
            if (src == IntValue.class) return 10005;
            if (src == DoubleScalar.class) return 21005;
            if (src == LongValue.class) return 10005;
            if (src == Short.class) return 10005;
            if (src == LongNumber.class) return 10005;
            if (src == ShortValue.class) return 10005;
            if (src == FloatValue.class) return 25005;
            if (src == FloatNumber.class) return 25005;
            if (src == FloatScalar.class) return 25005;
            if (src == WideInteger.class) return 0;
            if (src == LongInteger.class) return 0;
            if (src == BigIntegerValue.class) return 0;
            if (src == BigIntegerNumber.class) return 0;
            if (src == SmallInteger.class) return 0;
            if (src == IntNumber.class) return 10005;
            if (src == DoubleQuantity.class) return 21005;
            if (src == MediumInteger.class) return 0;
        }
        // Reached for any destination without a block, for example String.class, as well as for
        // unlisted sources of BigInteger.
        return Integer.MAX_VALUE;
    }

    public static synchronized boolean isInstantApp2(Context context) {
        // The answer is recomputed whenever the application context differs by reference from the
        // cached one and is reused otherwise. Because the method is static synchronized, the check
        // and the update of both fields happen under one lock.
        Context applicationContext = context.getApplicationContext();
        if (appContext == null || instantAppCache == null || appContext != applicationContext) {
            // Cleared first, and appContext is updated only after a successful lookup, so if the
            // lookup throws, the next call tries again rather than returning an answer tied to
            // another context.
            instantAppCache = null;
            if (VersionUtils.isAtLeastO()) {
                instantAppCache = applicationContext.getPackageManager().isInstantApp();
            } else {
                // Before Android O, the answer is whether the instant-apps runtime class can be
                // loaded, and it uses the loader of the context passed in, not the application
                // context's loader.
                try {
                    context.getClassLoader()
                            .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantAppCache = true;
                } catch (ClassNotFoundException e) {
                    instantAppCache = false;
                }
            }
            appContext = applicationContext;
        }
        // Every path above that completes assigns a value, so the unboxing here never sees null.
        return instantAppCache;
    }

    public static String formatMessage(String template, Object... args) {
        // Substitutes the args for "%s" markers in order and never throws because of an argument.
        // For template "a %s b" with args 1 and 2: the one marker takes 1, the rest of the
        // template is appended, and the leftover 2 goes into brackets, giving "a 1 b [2]". Markers
        // beyond the number of args stay as literal "%s", and other % sequences are not
        // interpreted.
        int templateStart = 0;
        int i = 0;
        for (int i2 = 0; i2 < args.length; i2++) {
            Object obj;
            // Each argument is replaced in the args array by its string form, so an array passed
            // directly by the caller is changed in place. null becomes "null", and a toString that
            // throws is logged and replaced by a marker naming the class, the identity hash and
            // the exception class.
            if (args[i2] == null) {
                obj = "null";
            } else {
                try {
                    obj = args[i2].toString();
                } catch (Exception e) {
                    obj = args[i2];
                    String objectToString = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
                    obj = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i2] = obj;
        }
        // Sixteen characters per argument is only a sizing hint; the builder grows as needed.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            int i3 = i + 1;
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
            i = i3;
        }
        // Appends the template tail after the last used marker, which is the whole template when
        // there are no args.
        builder.append(template, templateStart, template.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i]);
            for (i++; i < args.length; i++) {
                builder.append(", ").append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static String escapeNewlines(String s) {
        // Replaces each line break with the two characters backslash and n, counting CR LF as one
        // break: "a\r\nb" gets a single escape, while a lone CR or a lone LF each get one. The
        // builder is created only at the first break, after copying the text before it, so a
        // string with no breaks is returned as the same instance.
        int i = 0;
        StringBuilder sb = null;
        char lastChar = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '\r' || c == '\n') {
                if (sb == null) {
                    // Twice the length is enough for the worst case, a string made only of breaks.
                    sb = new StringBuilder(s.length() * 2);
                    sb.append(s, 0, i);
                }
                // The LF of a CR LF pair is skipped because the CR already wrote the escape.
                // lastChar is updated for every character, so only an LF that directly follows a
                // CR is dropped.
                if (c != '\n' || lastChar != '\r') {
                    sb.append("\\n");
                }
            } else if (sb != null) {
                sb.append(c);
            }
            i++;
            lastChar = c;
        }
        return sb != null ? sb.toString() : s;
    }

    public static void checkState(boolean expression, String template, Object... formatterArgs) {
        // Unlike formatMessage, this uses String.format, so the template follows full format
        // syntax, and a specifier that does not fit its argument throws a format exception instead
        // of the IllegalStateException. The message is built only when the check fails.
        if (!expression) {
            throw new IllegalStateException(String.format(template, formatterArgs));
        }
    }

    public static String logTag(String str) {
        // Before API 26, Log.isLoggable throws for tags longer than 23 characters, so the tag is
        // cut to that length. With the 9-character prefix, only the first 14 characters of str
        // survive: "ContactScheduler" becomes "TRuntime.ContactSchedul". From API 26 on, the full
        // tag is kept.
        if (Build.VERSION.SDK_INT < 26) {
            String concat = "TRuntime.".concat(str);
            return concat.length() > 23 ? concat.substring(0, 23) : concat;
        }
        return "TRuntime.".concat(str);
    }

    public static void logDebug(Object obj, String tag, String msg) {
        // Level 3 is Log.DEBUG. msg is formatted with obj as its only argument, and only when
        // debug logging is enabled for the tag, so a msg such as "loaded %s" prints obj in place
        // of the marker.
        String logTag = logTag(tag);
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, String.format(msg, new Object[]{obj}));
        }
    }

    public static void logError(String tag, String msg, Exception exception) {
        // Level 6 is Log.ERROR; msg is logged together with the exception's stack trace when the
        // tag allows error logging.
        String logTag = logTag(tag);
        if (Log.isLoggable(logTag, 6)) {
            Log.e(logTag, msg, exception);
        }
    }

    /**
     * Evaluation methods implemented by the curve subclasses that createCurve returns; the void
     * forms write into the caller-supplied array v.
     */
    public abstract double getPosition(double t);

    public abstract void getPositions(double t, double[] v);

    public abstract void getPositionsFloat(double t, float[] v);

    public abstract double getSlope(double t);

    public abstract void getSlopes(double t, double[] v);

    public abstract double[] getTimePoints();

    /**
     * Called only by subscribe after its null check; anything it throws is handled there as
     * described.
     */
    public abstract void subscribeActual(ContactFormatters observer);
}
