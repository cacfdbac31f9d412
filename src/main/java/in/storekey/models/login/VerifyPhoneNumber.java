/*
 * Response of checkForRegistered; Gson fills payload and messages from the JSON keys with the same
 * names.
 */
package in.storekey.models.login;

import java.util.List;

public class VerifyPhoneNumber {
    public List<Payload> payload;
    public List<Messages> messages;

    public List<Payload> getPayload(){
        return payload;
    }

}
