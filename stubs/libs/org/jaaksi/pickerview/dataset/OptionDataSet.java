// Stand-in for jaaksi pickerview (not served): one option of an option picker, with its sub-options.
package org.jaaksi.pickerview.dataset;

import java.util.List;

public interface OptionDataSet {

    /** The text shown for this option. */
    CharSequence getCharSequence();

    /** The value handed back when this option is picked. */
    String getValue();

    /** The options of the next column under this one, or null. */
    List<? extends OptionDataSet> getSubs();
}
