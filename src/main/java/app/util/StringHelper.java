/*
 * Stateless static helpers for small arithmetic and string assembly; NetworkReceiver builds its
 * log line with newBuilderFrom. Methods returning StringBuilder let callers keep appending, those
 * returning String finish the text at once, and those taking a builder append to it and return its
 * whole contents.
 */
package app.util;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.c.b.c.c.l;
import c.c.d.h.e.b_2;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.startapp.sdk.adsbase.infoevents.e_2;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * Returns (a - b) * s + y.
     */
    public static float lerp(float a, float b, float s, float y) {
        // For example lerp(10, 4, 0.5f, 1) gives (10 - 4) * 0.5 + 1 = 4.
        return (a - b) * s + y;
    }

    /**
     * Computes (w * m) / h + o using integer arithmetic.
     */
    public static int scaleInt(int w, int m, int h, int o) {
        // Multiplying first keeps precision before the truncating division: scaleInt(7, 3, 2, 1) =
        // 21 / 2 + 1 = 11; h of 0 throws ArithmeticException and a large w * m can overflow int.
        return w * m / h + o;
    }

    public static String recyclerText(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    /**
     * A null argument is written as the text "null", e.g. concatInt(null, 5) gives "null5".
     */
    public static String concatInt(String a, int b) {
        return a + b;
    }

    public static String concatFragment(String a, Fragment b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Text already in sb stays in front: sb holding "x:" with a "a" and b "b" returns "x:ab", and
     * sb keeps it.
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String c) {
        sb.append(parser.getPositionDescription());
        sb.append(c);
        return sb.toString();
    }

    /**
     * size is only the starting capacity, since the builder grows as needed; a negative size
     * throws NegativeArraySizeException.
     */
    public static StringBuilder newMixedBuilder(int size, String s, int i, String s2, int i2) {
        StringBuilder sb = new StringBuilder(size);
        sb.append(s);
        sb.append(i);
        sb.append(s2);
        sb.append(i2);
        return sb;
    }

    public static StringBuilder newFourStringBuilder(int size, String s1, String s2, String s3, String s4) {
        StringBuilder sb = new StringBuilder(size);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb;
    }


    public static StringBuilder newBuilderFrom(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * String.valueOf turns null into "null", so lengthPlus(null, 1) gives 5 rather than throwing.
     */
    public static int lengthPlus(String s, int i) {
        return String.valueOf(s).length() + i;
    }


    public static void sendConcat(String s1, String s2, b_2 receiver) {
        receiver.b(s1 + s2);
    }

    public static void reportError(Throwable t, Context context) {
        new e_2(t).a(context);
    }

    /**
     * The returned exception carries neither s nor t; the caller gets a bare RemoteException.
     */
    public static RemoteException wrapRemoteException(String s, Throwable t) {
        l.x2(s, t);
        return new RemoteException();
    }

    public static IObjectWrapper readBinderInterface(Parcel parcel) {
        IObjectWrapper value = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not read from or reuse it afterwards.
        parcel.recycle();
        return value;
    }

    public static String buildIntString(int cap, String s, int b) {
        return new StringBuilder(cap).append(s).append(b).toString();
    }

    public static String buildMixedString(int cap, String s, int b, String c, int d) {
        return new StringBuilder(cap).append(s).append(b).append(c).append(d).toString();
    }

    public static String buildTwoStrings(int cap, String s, String b) {
        return new StringBuilder(cap).append(s).append(b).toString();
    }

    public static String buildThreeStrings(int cap, String a, String b, String c) {
        return new StringBuilder(cap).append(a).append(b).append(c).toString();
    }

    public static String buildFourStrings(int cap, String a, String b, String c, String d) {
        return new StringBuilder(cap).append(a).append(b).append(c).append(d).toString();
    }


}
