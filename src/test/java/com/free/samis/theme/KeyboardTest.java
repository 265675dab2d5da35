/*
 * Types on SimpleIME through KeyboardHarness and checks both the editor text and which XML layout
 * the key view shows. keys() reduces a Keyboard to the first code of every key, so layouts compare
 * by content, and onPress with codes such as 5001 or 6030 switches pages. The hold helpers send
 * touch events to toolbar views and advance the main looper clock so that repeat timers fire.
 * Before each test the editor takes focus in a focused window, because key events from the
 * keyboard reach only a focused editor in a focused window.
 */
package com.free.samis.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Typing on SimpleIME's keys, brought up as the system does. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own harness.
     */
    final KeyboardHarness kb = new KeyboardHarness();

    /** Key events from the keyboard reach only a focused editor in a focused window. */
    @Before
    public void focusEditor() {
        kb.editor.requestFocus();
        kb.editor.getViewRootImpl().windowFocusChanged(true);
    }

    /**
     * Two layouts with the same key codes in the same order give equal strings; for example, keys
     * q and w give "113,119,".
     */
    static String keys(Keyboard keyboard) {
        StringBuilder s = new StringBuilder();
        for (Keyboard.Key key : keyboard.getKeys()) s.append(key.codes[0]).append(',');
        return s.toString();
    }

    void assertLayout(int xml) {
        assertEquals(keys(new Keyboard(kb.ime, xml)), keys(SimpleIME.keyboardView.getKeyboard()));
    }

    @Test
    public void lettersShiftOneCapitalAndCapsLock() {
        // Shift makes only the next letter a capital, so a, shift b, shift c gives "aBc".
        kb.type('a');
        kb.type(Keyboard.KEYCODE_SHIFT);
        kb.type('b');
        kb.type(Keyboard.KEYCODE_SHIFT);
        kb.type('c');
        assertEquals("aBc", kb.text());
        // 5001 switches to the capitals page, and typing one letter there drops back to qwerty.
        // 5011 turns on caps lock, which keeps the capital layout until 5002.
        kb.ime.onPress(5001);
        assertLayout(R.xml.eng_qwerty_captial);
        kb.type('A');
        assertLayout(R.xml.qwerty);
        kb.type('A');
        kb.ime.onPress(5011);
        assertLayout(R.xml.eng_qwert_cap_lock);
        kb.type('D');
        kb.type('E');
        kb.ime.onPress(5002);
        assertLayout(R.xml.qwerty);
        kb.type('F');
        assertEquals("aBcADE", kb.text());
    }

    @Test
    public void deleteTakesOneCharOrBothHalvesOfAnEmoji() {
        kb.ime.getCurrentInputConnection().commitText("\uD83D\uDE00", 1);
        // After the emoji come four single code units. Each delete removes one unit, and the last
        // delete removes both halves of the surrogate pair at once, leaving "".
        for (int c : new int[]{'a', '!', 0x915, 0x93F}) kb.type(c);
        String[] after = {"\uD83D\uDE00a!\u0915", "\uD83D\uDE00a!", "\uD83D\uDE00a", "\uD83D\uDE00", ""};
        for (String expected : after) {
            kb.type(Keyboard.KEYCODE_DELETE);
            assertEquals(expected, kb.text());
        }
    }

    @Test
    public void enterSendsTheEditorActionForGoOrAnEnterKey() {
        KeyboardHarness go = new KeyboardHarness(EditorInfo.IME_ACTION_GO);
        List<Integer> actions = new ArrayList<>();
        go.editor.setOnEditorActionListener((v, id, e) -> actions.add(id));
        // In a GO field, code -4 sends the editor action and types nothing, while the default
        // editor gets a newline. Idling the looper lets anything the key handling posted run
        // before the asserts.
        go.type(-4);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(EditorInfo.IME_ACTION_GO), actions);
        assertEquals("", go.text());
        kb.type('a');
        kb.type(-4);
        ShadowLooper.idleMainLooper();
        assertEquals("a\n", kb.text());
    }

    static void touch(KeyboardHarness h, int id, int action) {
        h.inputView.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * Presses, lets the clock run for ms milliseconds, releases, then runs one more second so that
     * any repeat left running would show in the text.
     */
    static void hold(KeyboardHarness h, int id, long ms) {
        touch(h, id, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        touch(h, id, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void spaceDeleteAndEnterRepeatWhileHeld() {
        // Holding space for 350 ms gives four spaces, holding delete for 150 ms removes two, and
        // holding enter for 150 ms adds two newlines.
        hold(kb, R.id.iv_space, 350);
        assertEquals("    ", kb.text());
        hold(kb, R.id.iv_delete, 150);
        assertEquals("  ", kb.text());
        hold(kb, R.id.iv_enter, 150);
        assertEquals("  \n\n", kb.text());
    }

    /** A cancelled hold stops, and so does one overtaken by a second repeat key. */
    @Test
    public void repeatingStopsOnCancelOrWhenAnotherRepeatKeyTakesOver() {
        // A cancel straight after the press leaves only the press's single space, with no repeats.
        touch(kb, R.id.iv_space, MotionEvent.ACTION_DOWN);
        touch(kb, R.id.iv_space, MotionEvent.ACTION_CANCEL);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(" ", kb.text());
        // Space goes down ("  "), then a 50 ms hold on delete removes one space. Space's own
        // repeat has stopped, so after space is released only " " remains.
        touch(kb, R.id.iv_space, MotionEvent.ACTION_DOWN);
        hold(kb, R.id.iv_delete, 50);
        touch(kb, R.id.iv_space, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(" ", kb.text());
    }

    /** Holding enter in a send field sends once. */
    @Test
    public void heldEnterSendsOnce() {
        KeyboardHarness send = new KeyboardHarness(EditorInfo.IME_ACTION_SEND);
        List<Integer> actions = new ArrayList<>();
        send.editor.setOnEditorActionListener((v, id, e) -> actions.add(id));
        // A 350 ms hold, which repeats in a plain field, sends exactly one SEND action here.
        hold(send, R.id.iv_enter, 350);
        assertEquals(List.of(EditorInfo.IME_ACTION_SEND), actions);
    }

    /**
     * Touches the centre of the first key whose primary code matches, sending down and then up 10
     * ms later. It fails if the current layout has no such key.
     */
    void tap(int code) {
        ReflectionHelpers.callInstanceMethod(SimpleIME.keyboardView, "onAttachedToWindow");
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] != code) continue;
            int x = key.x + key.width / 2, y = key.y + key.height / 2;
            SimpleIME.keyboardView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            SimpleIME.keyboardView.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
            return;
        }
        throw new AssertionError("no key " + code);
    }

    /** Through the key view itself: a page key switches the page and types nothing. */
    @Test
    public void tapsOnTheKeyViewTypeLettersAndSwitchPages() {
        tap('q');
        // The symbol page key changes the layout and commits nothing; 5004 returns to letters, and
        // 5001 switches to capitals before 'W' is typed.
        tap(5003);
        assertLayout(R.xml.sym_qwerty1);
        tap(5004);
        tap(5001);
        assertLayout(R.xml.eng_qwerty_captial);
        tap('W');
        assertEquals("qW", kb.text());
    }

    @Test
    public void symbolAndLanguagePagesSwitch() {
        // 5005 moves to the second symbol page and 6030 moves to the russian1 page; 5004 returns
        // to qwerty from either.
        kb.ime.onPress(5003);
        assertLayout(R.xml.sym_qwerty1);
        kb.ime.onPress(5005);
        assertLayout(R.xml.sym_qwerty2);
        kb.ime.onPress(6030);
        assertLayout(R.xml.russian1);
        kb.ime.onPress(5004);
        assertLayout(R.xml.qwerty);
    }

    @Test
    public void heldDigitCommitsItsHotKeyTextAndATapTheDigit() {
        kb.ime.prefs.edit().putString("ed3", "See you").commit();
        // A press held for two seconds commits the hot-key text stored under ed3; a normal tap
        // afterwards types the digit itself.
        kb.ime.onPress('3');
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        kb.ime.onRelease('3');
        kb.type('3');
        assertEquals("See you3", kb.text());
    }

    @Test
    public void soundVibrationAndPreviewFollowTheSettings() {
        Vibrator vibrator = kb.ime.getSystemService(Vibrator.class);
        // With all three settings off, a key press gives no sound, no vibration and no preview.
        // Once the preferences are cleared the defaults are on: the click sound starts, a 50 ms
        // vibration runs and preview is enabled, while delete turns preview off.
        kb.ime.prefs.edit().putBoolean("sound", false).putBoolean("viberation", false).putBoolean("preview", false).commit();
        kb.type('a');
        assertFalse(kb.ime.clickSound.isPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(SimpleIME.keyboardView.isPreviewEnabled());
        kb.ime.prefs.edit().clear().commit();
        kb.type('b');
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(kb.ime.clickSound).getState());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        assertTrue(SimpleIME.keyboardView.isPreviewEnabled());
        kb.type(Keyboard.KEYCODE_DELETE);
        assertFalse(SimpleIME.keyboardView.isPreviewEnabled());
    }
}
