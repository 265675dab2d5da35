/*
 * GoogleSearch opens the search home page and finishes straight away. VoiceSearch starts a speech
 * recognition request and, when the result arrives, opens a web search for the first heard phrase,
 * finishing in every case. answer() takes the recognition intent, delivers the given result,
 * checks that the activity finishes, and returns the next started intent or null.
 */
package com.free.samis.theme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Web search and voice search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private static Intent answer(VoiceSearch a, int result, Intent data) {
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
        // The activity must stay open while it waits for the recognition result.
        assertFalse(a.isFinishing());
        shadowOf(a).receiveResult(ask, result, data);
        assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    private static VoiceSearch voice() {
        return Robolectric.buildActivity(VoiceSearch.class).setup().get();
    }

    @Test
    public void googleSearchOpensWebPageAndFinishes() {
        GoogleSearch a = Robolectric.buildActivity(GoogleSearch.class).setup().get();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://www.google.com/", i.getDataString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void voiceSearchOpensSearchForHeardWordsAndFinishes() {
        // Only the first phrase is used. Spaces are encoded as %20 and & as %26.
        Intent web = answer(voice(), Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("cats & dogs", "cat"))));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.google.com/search?q=cats%20%26%20dogs", web.getDataString());
    }

    @Test
    public void voiceSearchFinishesWhenNothingComesBack() {
        Intent empty = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>());
        // A cancel, no data, data without results and an empty result list each finish the
        // activity without opening a page.
        assertNull(answer(voice(), Activity.RESULT_CANCELED, null));
        assertNull(answer(voice(), Activity.RESULT_OK, null));
        assertNull(answer(voice(), Activity.RESULT_OK, new Intent()));
        assertNull(answer(voice(), Activity.RESULT_OK, empty));
    }
}
