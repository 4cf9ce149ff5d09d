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

    private final ThreadLocal<String> signedTimestamp = new ThreadLocal<String>();

    private RequestSigner() {}

    public String getTimestamp(){
        // Callers ask for the signature first: the timestamp it signed on this thread is handed
        // out once here, so the one sent matches the signature.
        String ts = signedTimestamp.get();
        if (ts != null) {
            signedTimestamp.remove();
            return ts;
        }
        // Seconds since the epoch as a decimal string. Integer.valueOf throws once the value
        // exceeds 2147483647.
        return String.valueOf(Integer.valueOf(String.valueOf(System.currentTimeMillis() / 1000L)));
    }

    public String getSignature(){
        StringBuilder sb = new StringBuilder();
        // The signature input is the app id, then the timestamp, then the secret. The timestamp is
        // read fresh and kept for the getTimestamp() call that follows.
        signedTimestamp.remove();
        String ts = getTimestamp();
        signedTimestamp.set(ts);
        sb.append("YOUR_APP_ID").append(ts).append("YOUR_APP_SECRET");

        String signature = SignHasher.getInstance().hash(sb.toString());
        return signature.toUpperCase();
    }

}
