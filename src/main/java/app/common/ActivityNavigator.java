/*
 * Holds process-wide lists and the message adapter that the screens and the keyboard read and
 * fill, and starts a screen from the keyboard's context.
 */
package app.common;

import android.content.Context;
import android.content.Intent;

import app.emoji.DefaultMessageAdapter;

import java.util.ArrayList;

/**
 * Lists shared by the screens and the keyboard, and the way the keyboard opens a screen.
 */
public class ActivityNavigator {
    /**
     * Being static and created once, these lists live as long as the process, and every caller
     * sees and changes the same instances; nothing here clears them.
     */
    public static ArrayList<String> statusTexts = new ArrayList<>();
    public static ArrayList<Integer> statusIds = new ArrayList<>();
    public static ArrayList<String> languageNames = new ArrayList<>();
    public static ArrayList<Integer> languageIds = new ArrayList<>();
    public static ArrayList<Integer> languageSelected = new ArrayList<>();
    public static ArrayList<String> languageCodes = new ArrayList<>();
    public static ArrayList<String> messageTexts = new ArrayList<>();
    public static ArrayList<Integer> messageIds = new ArrayList<>();
    public static DefaultMessageAdapter messageAdapter;
    public static String appFolderName;

    /**
     * The keyboard's context is not an activity, so the screen starts in a new task.
     */
    public static void open(Context context, Class activity) {
        Intent intent = new Intent(context, activity);
        // Without this flag, startActivity from a context that is not an activity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
