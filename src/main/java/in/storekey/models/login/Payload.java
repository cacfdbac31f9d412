/*
 * Empty class with no fields or methods.
 */
package in.storekey.models.login;

public class Payload {
}
