// Stand-in for the 1.4-style youth Banner library (not served by any registry): the click callback of a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** Called with the 0-based index, in the image list, of the page that was clicked. */
    void OnBannerClick(int position);
}
