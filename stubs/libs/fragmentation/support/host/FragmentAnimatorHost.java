// Stand-in for the Fragmentation library under the project's renamed package (not served by any registry): what ActivityHost.getFragmentAnimatorHost hands out; the app starts nothing through it, so it holds nothing.
package fragmentation.support.host;

public class FragmentAnimatorHost {

    FragmentAnimatorHost() {
    }
}
