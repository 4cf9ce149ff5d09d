/*
 * A note form: inflate builds its views, and toJson then serializes their current values.
 */
package app.account.note;

import android.content.Context;
import android.view.ViewGroup;

public interface NoteContent {
    String toJson();

    void inflate(Context context, ViewGroup container);
}
