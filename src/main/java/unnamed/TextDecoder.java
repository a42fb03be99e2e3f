package unnamed;

/**
 * Kept apart from ActivityLauncher, whose decodeText also returns its text unchanged.
 */
public class TextDecoder {
    // The app's hidden strings are left as they are: the text comes back unchanged.
    public static String decodeText(String text) {
        return text;
    }
}
