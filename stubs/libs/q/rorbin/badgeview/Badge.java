// Stand-in for QBadgeView (q.rorbin:badgeview, not served by any registry): the badge settings, each returning the badge for chaining.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    /** The text shown in the badge; null, "" or "0" hides it. */
    Badge setBadgeText(String badgeText);

    Badge setBadgeBackgroundColor(int color);

    Badge setShowShadow(boolean showShadow);

    /** Distance of the badge from the target's top end corner, in dp when {@code isDpValue}, else px. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** Draws the badge over {@code targetView}. */
    Badge bindTarget(View targetView);
}
