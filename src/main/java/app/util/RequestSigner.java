package app.util;

public class RequestSigner {

    public static RequestSigner getInstance(){
        return RequestSignerHolder.getInstance();
    }

    public static class RequestSignerHolder {
        private static RequestSigner instance = new RequestSigner();

        private RequestSignerHolder() {}

        public static RequestSigner getInstance(){
            return instance;
        }
    }

    private RequestSigner() {}

    public String getTimestamp(){
        // Seconds since the epoch as a decimal string. Integer.valueOf throws once the value
        // exceeds 2147483647.
        return String.valueOf(Integer.valueOf(String.valueOf(System.currentTimeMillis() / 1000L)));
    }

    public String getSignature(){
        StringBuilder sb = new StringBuilder();
        // The signature input is the app id, then the timestamp, then the secret. getTimestamp()
        // is read separately here, so a timestamp fetched by a caller can differ if a second
        // passes between the calls.
        sb.append("YOUR_APP_ID").append(getTimestamp()).append("YOUR_APP_SECRET");

        String signature = SignHasher.getInstance().hash(sb.toString());
        return signature.toUpperCase();
    }

}
