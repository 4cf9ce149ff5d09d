// Stand-in for the Fragmentation library (not served by any registry): the install call the application makes at start; no setting of it is used here.
package me.yokeyword.fragmentation;

public class Fragmentation {

    private Fragmentation() {
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {

        public Fragmentation install() {
            return new Fragmentation();
        }
    }
}
