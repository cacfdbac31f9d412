/*
 * Holds the user type string and the default server base URL that ServiceManager uses.
 */
package in.storekey.util;

public class Constants {
    public final static String userType="wholesaler";
    public final static String BASE_URL="https://203.0.113.35/storekeyserver/";
}
