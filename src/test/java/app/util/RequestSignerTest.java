/*
 * Checks, over two requests, that RequestSigner's signature is the upper-case MD5 of the app id,
 * the timestamp and the secret, for the timestamp read right after it.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RequestSignerTest {

    @Test
    public void eachSignatureCoversTheTimestampSentWithIt() throws InterruptedException {
        RequestSigner signer = RequestSigner.getInstance();
        for (int request = 0; request < 2; request++) {
            // Callers pass getSignature() and then getTimestamp() as arguments of one call.
            String signature = signer.getSignature();
            String timestamp = signer.getTimestamp();
            assertEquals(SignHasher.getInstance().hash("YOUR_APP_ID" + timestamp + "YOUR_APP_SECRET").toUpperCase(),
                    signature);
            // Waiting over a second puts the two rounds in different seconds.
            Thread.sleep(1100);
        }
    }
}
