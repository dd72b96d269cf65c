/*
 * True for null or ""; a string of spaces gives false.
 */
package util;

public class ObjectUtility {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
