// Stand-in for the Fragmentation library (not served by any registry): the global settings and their install call.
package me.yokeyword.fragmentation;

public class Fragmentation {

    private static volatile Fragmentation instance;

    private final boolean debug;

    Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
    }

    /** The installed settings, or defaults when nothing was installed. */
    public static Fragmentation getDefault() {
        if (instance == null) {
            synchronized (Fragmentation.class) {
                if (instance == null) instance = new Fragmentation(new FragmentationBuilder());
            }
        }
        return instance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public boolean isDebug() {
        return debug;
    }

    public static class FragmentationBuilder {
        boolean debug;

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                instance = new Fragmentation(this);
                return instance;
            }
        }
    }
}
