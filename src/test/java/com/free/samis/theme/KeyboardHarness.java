/*
 * Test helper that starts SimpleIME against a real EditText, so tests can send key codes and
 * button clicks and read back the typed text. The constructor does the whole start-up in order;
 * type and click then act on the same service, view and editor.
 */
package com.free.samis.theme;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Brings SimpleIME up as the system does: creates the service and its input view, then starts
 * input on an EditText's InputConnection.
 */
class KeyboardHarness {
    final SimpleIME ime;
    final View inputView;
    final EditText editor;
    final EditorInfo editorInfo = new EditorInfo();

    KeyboardHarness() {
        this(0);
    }

    /**
     * The no-argument constructor passes 0 here.
     */
    KeyboardHarness(int imeOptions) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editor = new EditText(activity);
        activity.setContentView(editor);
        InputConnection connection = editor.onCreateInputConnection(editorInfo);
        // This is set after onCreateInputConnection, so the caller's options replace whatever the
        // EditText wrote into editorInfo.
        editorInfo.imeOptions = imeOptions;
        // The click sound is a real raw resource; Robolectric's player needs to be told its length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        ime = Robolectric.setupService(SimpleIME.class);
        inputView = ime.onCreateInputView();
        ime.setInputView(inputView);
        // doStartInput is called by reflection because it is not public; false means a fresh
        // start, not a restart.
        ReflectionHelpers.callInstanceMethod(ime, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, editorInfo),
                ClassParameter.from(boolean.class, false));
        ime.onStartInputView(editorInfo, false);
    }

    /** A tap on a key: press, key, release, as KeyboardView reports it. */
    void type(int code) {
        ime.onPress(code);
        ime.onKey(code, new int[]{code});
        ime.onRelease(code);
    }

    void click(int id) {
        inputView.findViewById(id).performClick();
        // Idling runs the work the click posted to the main thread before the caller checks
        // results.
        ShadowLooper.idleMainLooper();
    }

    String text() {
        return editor.getText().toString();
    }
}
