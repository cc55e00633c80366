package ui.target;

import android.content.Context;
import android.content.Intent;

import com.oblaria.animal.api.model.EncycloListItemBean;
import com.oblaria.animal.api.model.IdentifyBean;
import com.oblaria.animal.ui.SimpleBrowserActivity;
import com.oblaria.animal.ui.main.activity.ClassifyActivity;
import com.oblaria.animal.ui.main.activity.EncycloInfoActivity;
import com.oblaria.animal.ui.main.activity.IdentifyResultActivity;

/**
 * Starts the screens with the extras each one reads: web pages (url, title), a category listing (key_id, key_title,
 * key_is_animal), an encyclopedia article (key_encyclo_item) and an identification result (key_identify_result,
 * key_img_file). ClassifyActivity's companion is one of these, so it offers openClassify too.
 */
public class ScreenLauncher {

    /** Opens the web page in SimpleBrowserActivity under the title. */
    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, SimpleBrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startFrom(context, intent);
    }

    /** The same as {@link #open}. */
    public static void start(Context context, String url, String title) {
        // Delegates, so both names build the same intent.
        open(context, url, title);
    }

    /** Shows an identification result with the picture it came from. */
    public static void start(Context context, IdentifyBean result, String imagePath) {
        // Both extras must be present; IdentifyResultActivity receives the picture only as a path
        // string.
        Intent intent = new Intent(context, IdentifyResultActivity.class);
        intent.putExtra("key_img_file", imagePath);
        intent.putExtra("key_identify_result", result);
        startFrom(context, intent);
    }

    /** Lists one category; isAnimal 1 means animals, anything else plants. */
    public final void openClassify(Context context, int id, String title, int isAnimal) {
        // Unlike the other launchers this is an instance method, so the caller needs a
        // ScreenLauncher object.
        Intent intent = new Intent(context, ClassifyActivity.class);
        // Renaming any of these keys breaks the screen that reads them.
        intent.putExtra("key_id", id);
        intent.putExtra("key_title", title);
        intent.putExtra("key_is_animal", isAnimal);
        startFrom(context, intent);
    }

    /** Opens one encyclopedia article. */
    public static void openEncycloInfo(Context context, EncycloListItemBean item) {
        Intent intent = new Intent(context, EncycloInfoActivity.class);
        intent.putExtra("key_encyclo_item", item);
        startFrom(context, intent);
    }

    /**
     * Every launcher goes through here, so all of them follow the same new-task rule.
     */
    private static void startFrom(Context context, Intent intent) {
        // A context that is not an activity can only start a screen in a new task.
        if (!(context instanceof android.app.Activity)) {
            // Without this flag, startActivity from an application or service context can throw
            // AndroidRuntimeException.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
