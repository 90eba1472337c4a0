// Stand-in for the app's string hiding, which is not part of this source: it decodes
// nothing and hands its argument back unchanged.
package unnamed;

public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
