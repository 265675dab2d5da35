/*
 * Runs an Android input method whose view holds a KeyboardView plus side panels for emoji, saved
 * messages, selected languages and settings, shown or hidden by visibility and three static mode
 * flags. Key events flow from the KeyboardView in a fixed order: onPress swaps layouts for custom
 * codes and sets shiftState, onKey commits text, deletes or sends enter, and onRelease commits
 * digits using a countdown started on press. Background, dimming, sound, vibration and the
 * selected layout are read from the "photo_keyboard" SharedPreferences, with keys ending in 2 used
 * for landscape. onCreateInputView binds every view field and must run before onStartInputView and
 * any handler. Space, delete and enter repeat while held through one Handler and one shared
 * Runnable field.
 */
package com.free.samis.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.emoji.DefaultMessageAdapter;
import app.emoji.EmojiPagerAdapter;
import app.emoji.LanguageAdapter2;

import app.common.ActivityNavigator;
import database.DatabaseHelper;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class SimpleIME extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener {
    /**
     * Static so the static refreshKeyboardView can reach it; it holds the view bound by the most
     * recent onCreateInputView.
     */
    public static CustomKeyboardview keyboardView;
    /**
     * Set in onStartInputView and again at the start of every onKey; commitString and the repeat
     * runnables use whatever connection it last held, so it must be set before they run.
     */
    public static InputConnection inputConnection;
    /**
     * Each panel button sets at most one of these and clears the other two, so after any handler
     * here no more than one is true; onStartInputView clears all three.
     */
    public static boolean digitMode = false, moreSettingsMode, languageMode;
    DatabaseHelper dbHelper;
    /**
     * Last seconds-left value written by the digit countdown; commitDigit reads it to choose
     * between the digit and stored text, then puts it back to 4, which is above both of its
     * thresholds.
     */
    int digitCount = 4;
    /**
     * Stays null until the first digit press; commitDigit does nothing while it is null.
     */
    CountDownTimer digitTimer = null;
    /**
     * Replaced whenever a layout is loaded; the shift key toggles the shifted state on whichever
     * Keyboard this currently holds.
     */
    public Keyboard currentKeyboard;
    /**
     * Created in each onCreateInputView after the previous player is released.
     */
    MediaPlayer clickSound;
    RelativeLayout emojiPanel;
    ImageView backgroundImage, darkOverlay, switchIcon, moreSettingsButton, addMessageButton, addLanguageButton;
    LinearLayout hotKeysLayout, themesLayout, setImageLayout, setIconLayout, settingButton, languageSettingButton, moreSettingLayout, customKbdLayout, selectedLanguageLayout, defaultMsgLayout, keyboardLayout;
    ListView defaultMsgList, selectedLanguageList;
    /**
     * The nine tabs map, in order, to emoji pager pages 0 to 8.
     */
    LinearLayout emojiTab1, emojiTab2, emojiTab3, emojiTab4, emojiTab5, emojiTab6, emojiTab7, emojiTab8, emojiTab9;
    /**
     * Each label shows one code point, rendered with the asset font set in bindEmojiViews.
     */
    TextView emojiLabel1, emojiLabel2, emojiLabel3, emojiLabel4, emojiLabel5, emojiLabel6, emojiLabel7, emojiLabel8, emojiLabel9;
    ViewPager emojiPager;
    EmojiPagerAdapter emojiAdapter;
    public static LanguageAdapter2 languageAdapter;
    View inputView;
    /**
     * Lazily recreated in onConfigurationChanged when a rotation arrives before onCreateInputView
     * has run.
     */
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    /**
     * Shared by the space, delete and enter touch listeners; each touch-down removes the pending
     * one before replacing it, so only one repeat loop is ever scheduled.
     */
    Runnable repeatAction;
    /**
     * Flipped by KEYCODE_SHIFT; while true, letters reaching onKey are upper-cased before commit.
     * switchKeyboard clears it because a new Keyboard starts unshifted.
     */
    private boolean shifted = false;
    /**
     * 0 after 5002 or the digit button, 1 after 5001, and 2 after 5011 and several language codes.
     * onKey reads it only for codes 65 to 90: 1 commits one letter and returns to qwerty, 2
     * commits and stays, and 0 commits nothing.
     */
    int shiftState = 0;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that creates the
     * service, where the repeat runnables then run.
     */
    public final Handler handler = new Handler();


    /**
     * Picks the system keypress sound: delete for KEYCODE_DELETE, return for 10 ('\n') and
     * KEYCODE_DONE (enter key), spacebar for 32, standard for everything else. This is separate
     * from the "sound"-gated click in playClickSound, so both may play.
     */
    private void playKeySound(int primaryCode) {
        // Fetched on every key press; 10 and 32 in the switch are the char values of newline and
        // space that onKey would commit.
        AudioManager audioManager = (AudioManager) (getSystemService(Context.AUDIO_SERVICE));
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE);
                break;
            case 10:
            case Keyboard.KEYCODE_DONE:
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
                break;
            case 32:
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
                break;
            default:
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
                break;
        }
    }

    /**
     * Reads the saved messages with column 0 as an int id and column 1 as the text, filling the
     * static lists in ActivityNavigator that the adapter is built from.
     */
    public void loadDefaultMessages() {
        Cursor cursor = dbHelper.getDefaultMessages();
        // Both lists are cleared first so that reopening the panel does not append the same rows a
        // second time.
        ActivityNavigator.messageTexts.clear();
        ActivityNavigator.messageIds.clear();
        while (cursor.moveToNext()) {
            ActivityNavigator.messageIds.add(Integer.valueOf(cursor.getInt(0)));
            ActivityNavigator.messageTexts.add(cursor.getString(1));

            // A new adapter is built and set for each row read, so the last one set is what the
            // list shows; with an empty cursor no adapter is set here and the list keeps whatever
            // adapter it had.
            ActivityNavigator.messageAdapter = new DefaultMessageAdapter(getApplicationContext(), ActivityNavigator.messageIds, ActivityNavigator.messageTexts);
            defaultMsgList.setAdapter(ActivityNavigator.messageAdapter);
        }
        // Closed only after the loop; the lists hold copies of the strings, not the cursor.
        cursor.close();
    }

    /**
     * Static and null-checked so other screens can call it before any input view exists;
     * invalidateAllKeys makes the view redraw every key, not just the view frame.
     */
    public static void refreshKeyboardView() {
        if (keyboardView != null) {
            keyboardView.invalidate();
            keyboardView.invalidateAllKeys();
        }
    }

    /**
     * Null-checked because the adapter only exists once loadDefaultMessages has read at least one
     * row.
     */
    public static void refreshMessageAdapter() {
        if (ActivityNavigator.messageAdapter != null) {
            ActivityNavigator.messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter is created only by loadLanguages, so this does nothing until the language panel
     * has been opened once.
     */
    public static void refreshLanguageAdapter() {
        if (languageAdapter != null) {
            languageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * onCreateInputView calls this before it assigns emojiPager; that order works because the
     * click listeners read the emojiPager field only when a tab is tapped, not when they are
     * attached.
     */
    public void bindEmojiViews(View inputView) {
        emojiTab1 = (LinearLayout) inputView.findViewById(R.id.ll_e1);
        emojiTab2 = (LinearLayout) inputView.findViewById(R.id.ll_e2);
        emojiTab3 = (LinearLayout) inputView.findViewById(R.id.ll_e3);
        emojiTab4 = (LinearLayout) inputView.findViewById(R.id.ll_e4);
        emojiTab5 = (LinearLayout) inputView.findViewById(R.id.ll_e5);
        emojiTab6 = (LinearLayout) inputView.findViewById(R.id.ll_e6);
        emojiTab7 = (LinearLayout) inputView.findViewById(R.id.ll_e7);
        emojiTab8 = (LinearLayout) inputView.findViewById(R.id.ll_e8);
        emojiTab9 = (LinearLayout) inputView.findViewById(R.id.ll_e9);

        // One Typeface is loaded from the app assets and shared by all nine labels.
        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/TAU_BHON.TTF");
        emojiLabel1 = (TextView) inputView.findViewById(R.id.tv_e1);
        emojiLabel1.setTypeface(face);
        // Code points above 0xFFFF, like this one, become a two-char surrogate pair through
        // codePointToString; 0x270c below becomes a single char.
        emojiLabel1.setText(codePointToString(0x1f600));
        emojiLabel2 = (TextView) inputView.findViewById(R.id.tv_e2);
        emojiLabel2.setTypeface(face);
        emojiLabel2.setText(codePointToString(0x1f49a));
        emojiLabel3 = (TextView) inputView.findViewById(R.id.tv_e3);
        emojiLabel3.setTypeface(face);
        emojiLabel3.setText(codePointToString(0x270c));
        emojiLabel4 = (TextView) inputView.findViewById(R.id.tv_e4);
        emojiLabel4.setTypeface(face);
        emojiLabel4.setText(codePointToString(0x1f429));
        emojiLabel5 = (TextView) inputView.findViewById(R.id.tv_e5);
        emojiLabel5.setTypeface(face);
        emojiLabel5.setText(codePointToString(0x1f349));
        emojiLabel6 = (TextView) inputView.findViewById(R.id.tv_e6);
        emojiLabel6.setTypeface(face);
        emojiLabel6.setText(codePointToString(0x1f3e0));
        emojiLabel7 = (TextView) inputView.findViewById(R.id.tv_e7);
        emojiLabel7.setTypeface(face);
        emojiLabel7.setText(codePointToString(0x1f384));
        emojiLabel8 = (TextView) inputView.findViewById(R.id.tv_e8);
        emojiLabel8.setTypeface(face);
        emojiLabel8.setText(codePointToString(0x1f45c));
        emojiLabel9 = (TextView) inputView.findViewById(R.id.tv_e9);
        emojiLabel9.setTypeface(face);
        emojiLabel9.setText(codePointToString(0x1f4f5));


        // Tab 1 selects page 0 and tab 9 selects page 8; the page change listener then recolours
        // the tabs through highlightEmojiTab.
        emojiTab1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                emojiPager.setCurrentItem(0);
            }
        });

        emojiTab2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                emojiPager.setCurrentItem(1);
            }
        });

        emojiTab3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                emojiPager.setCurrentItem(2);
            }
        });
        emojiTab4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                emojiPager.setCurrentItem(3);
            }
        });
        emojiTab5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                emojiPager.setCurrentItem(4);
            }
        });
        emojiTab6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                emojiPager.setCurrentItem(5);
            }
        });
        emojiTab7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                emojiPager.setCurrentItem(6);
            }
        });
        emojiTab8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                emojiPager.setCurrentItem(7);
            }
        });
        emojiTab9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                emojiPager.setCurrentItem(8);
            }
        });
    }

    /**
     * Character.toChars gives one char for a code point up to 0xFFFF and a surrogate pair above
     * it, so 0x270c yields a one-char String and 0x1f600 a two-char one; an invalid code point
     * throws IllegalArgumentException.
     */
    public static String codePointToString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    /**
     * For a position from 0 to 8, gives that one tab the selected colour and the other eight the
     * unselected colour; any other position changes no tab.
     */
    public void highlightEmojiTab(int position) {
        // Both colours are looked up on each call, not cached.
        int selectedColor = getApplicationContext().getResources().getColor(R.color.emoji_selected);
        int unselectedColor = getApplicationContext().getResources().getColor(R.color.emoji_unselected);

        if (position == 0) {
            emojiTab1.setBackgroundColor(selectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 1) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(selectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 2) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(selectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 3) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(selectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 4) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(selectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 5) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(selectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 6) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(selectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 7) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(selectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 8) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(selectedColor);
        }
    }

    /**
     * Static, so it uses the connection stored by the last onStartInputView or onKey; a cursor
     * position of 1 leaves the cursor just after the committed text.
     */
    public static void commitString(String s) {
        inputConnection.commitText(s, 1);
    }

    private boolean firstLaunch = true;

    /**
     * Records the new orientation as 0 for portrait or 1 for landscape, then applies the
     * background and dimming keys for that orientation, so rotation changes the look at once and
     * onStartInputView later picks the same set.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            // prefs is assigned in onCreateInputView; before that, prefs.edit() throws, the catch
            // below absorbs it, and the rotation changes nothing.
            if (prefsEditor == null) {
                prefsEditor = prefs.edit();
            }
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

                prefsEditor.putInt("orientation", 0);
                // commit() writes before returning, so the stored orientation is already in place
                // when the next onStartInputView reads it.
                prefsEditor.commit();

                String portrait_bg_uri = prefs.getString("bg_uri", "");
                Integer portrait_theme_bg = prefs.getInt("theme_bg", 0);
                Integer portrait_solid_bg = prefs.getInt("bg_color", 0);

                this.applyBackground(portrait_bg_uri, portrait_theme_bg,
                        portrait_solid_bg);
                // Darkness defaults to 0 in portrait here, while the landscape read below defaults
                // to 2.
                Integer portrait_bg_transparency = prefs.getInt(
                        "dark_bg_transparancy", 0);
                this.applyDarkness(portrait_bg_transparency);

            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                prefsEditor.putInt("orientation", 1);
                prefsEditor.commit();
                // Landscape reads the same settings under keys ending in 2, so each orientation
                // keeps its own image, theme and colour.
                String landscape_bg_uri = prefs.getString("bg_uri2", "");
                Integer landscape_theme_bg = prefs.getInt("theme_bg2", 0);
                Integer landscape_solid_bg = prefs.getInt("bg_color2", 0);

                this.applyBackground(landscape_bg_uri, landscape_theme_bg,
                        landscape_solid_bg);

                Integer landscape_bg_transparency = prefs.getInt(
                        "dark_bg_transparancy2", 2);
                // Example: a stored 2 gives an overlay alpha of 0.02 through applyDarkness.
                this.applyDarkness(landscape_bg_transparency);

            }

        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateInputView() {
        // Preferences are opened first because the initial layout below is read from
        // selected_lang_id.
        prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The inflated view must exist before the setup methods run, since each of them finds its
        // views inside inputView.
        inputView = getLayoutInflater().inflate(R.layout.keyboard, null);

        keyboardView = (CustomKeyboardview) inputView.findViewById(R.id.keyboard);

        // selected_lang_id holds an XML keyboard resource id and falls back to R.xml.qwerty when
        // nothing is stored.
        currentKeyboard = new Keyboard(this, prefs.getInt("selected_lang_id", R.xml.qwerty));
        keyboardView.setKeyboard(currentKeyboard);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.invalidate();
        // Built before any panel can call loadDefaultMessages or loadLanguages, both of which
        // query it.
        dbHelper = new DatabaseHelper(getApplicationContext());
        keyboardLayout = (LinearLayout) inputView.findViewById(R.id.ll_keyboard);
        defaultMsgLayout = (LinearLayout) inputView.findViewById(R.id.ll_default_msg);
        customKbdLayout = (LinearLayout) inputView.findViewById(R.id.ll_custom_kbd);
        moreSettingLayout = (LinearLayout) inputView.findViewById(R.id.ll_more_setting);
        selectedLanguageLayout = (LinearLayout) inputView.findViewById(R.id.ll_selected_language);
        // setupActionKeys attaches listeners that use switchIcon, which only setupMenuButtons
        // binds; this is fine because those listeners read the field only when tapped.
        setupActionKeys();
        setupMenuButtons();
        // Rebinds selectedLanguageList and moreSettingsButton, which setupMenuButtons already
        // found, and is the method that attaches their click listeners.
        setupLanguageButtons();

        // The input view can be created more than once, so the previous player is released before
        // a new one replaces it.
        if (clickSound != null) {
            clickSound.release();
        }
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.kbd);

        // Nine entries, one for each emoji tab and pager page.
        ArrayList<String> emojiItems = new ArrayList<String>();

        emojiItems.add(" ");
        emojiItems.add(" ");
        emojiItems.add(" ");
        emojiItems.add(" ");
        emojiItems.add(" ");
        emojiItems.add(" ");
        emojiItems.add(" ");
        emojiItems.add(" ");
        emojiItems.add(" ");

        // Binds the tabs and labels before the pager exists; see bindEmojiViews for why that order
        // works.
        bindEmojiViews(inputView);

        emojiAdapter = new EmojiPagerAdapter(this, emojiItems);

        emojiPager = (ViewPager) inputView.findViewById(R.id.pager);

        emojiPager.setAdapter(emojiAdapter);
        emojiPager.setCurrentItem(0);

        // Colours tab 1 to match page 0 selected just above, since setting the first page does not
        // go through the page change listener.
        highlightEmojiTab(0);

        backgroundImage = (ImageView) inputView.findViewById(R.id.iv_bg_image);
        darkOverlay = (ImageView) inputView.findViewById(R.id.iv_dark_image);
        String bg_uri = prefs.getString("bg_uri", "");
        Integer theme_bg = prefs.getInt("theme_bg", 0);
        Integer solid_bg = prefs.getInt("bg_color", 0);

        // Applies the portrait keys whatever the current orientation; onStartInputView runs
        // afterwards and reapplies the set matching the stored orientation.
        applyBackground(bg_uri, theme_bg, solid_bg);

        // Keeps the tab colours in step when the user swipes between pages instead of tapping a
        // tab.
        emojiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                highlightEmojiTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // Bound last; every use of emojiPanel is in click handlers or in onStartInputView, which
        // all run after this method returns.
        emojiPanel = (RelativeLayout) inputView.findViewById(R.id.rel_emoji);

        return inputView;
    }


    /**
     * Wires the keys that sit outside the KeyboardView. The keyboard button returns to letters;
     * space, delete and enter each act once on touch-down and then repeat every 100 ms until the
     * finger lifts or the gesture is cancelled.
     */
    public void setupActionKeys() {

        LinearLayout iv_kbd = (LinearLayout) inputView.findViewById(R.id.iv_kbd);

        // Leaves every panel mode, shows the letter layout area, hides messages and emoji, and
        // reloads the stored layout, which also drops any digit or symbol layout.
        iv_kbd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchIcon.setImageResource(R.mipmap.iv_km_123);
                languageMode = false;
                digitMode = false;
                moreSettingsMode = false;
                moreSettingLayout.setVisibility(View.GONE);
                keyboardLayout.setVisibility(View.VISIBLE);
                customKbdLayout.setVisibility(View.VISIBLE);
                defaultMsgLayout.setVisibility(View.GONE);
                emojiPanel.setVisibility(View.GONE);
                resetKeyboard();
            }
        });


        LinearLayout iv_space = (LinearLayout) inputView.findViewById(R.id.iv_space);

        // Returning true on ACTION_DOWN is what makes the view keep receiving the later UP and
        // CANCEL events for the same gesture.
        iv_space.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // repeat every 100 ms while held
                        handler.removeCallbacks(repeatAction);
                        // Example: a 350 ms hold runs this at about 0, 100, 200 and 300 ms,
                        // committing four spaces before ACTION_UP removes it.
                        repeatAction = new Runnable() {
                            @Override
                            public void run() {
                                inputConnection.commitText(" ", 1);
                                handler.postDelayed(this, 100);
                            }
                        };
                        repeatAction.run();
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Removing repeatAction ends the loop. Space, delete and enter share this
                        // field, and each touch-down stops the one it replaces.
                        handler.removeCallbacks(repeatAction);
                        return true;
                }
                // MOVE and other actions return false and leave the running loop alone.
                return false;
            }
        });


        LinearLayout iv_delete = (LinearLayout) inputView.findViewById(R.id.iv_delete);

        iv_delete.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // repeat every 100 ms while held
                        handler.removeCallbacks(repeatAction);
                        repeatAction = new Runnable() {
                            @Override
                            public void run() {
                                // Reads at most one char before the cursor to decide whether one
                                // or two chars must go.
                                String prevCharacter = (String) inputConnection.getTextBeforeCursor(1, 0);
                                // An empty result, as at the start of a field, deletes nothing,
                                // but the loop still reschedules and keeps checking while the key
                                // is held.
                                if (!prevCharacter.isEmpty()) {
                                    char character = prevCharacter.charAt(0);
                                    // Only a low surrogate changes the count; the other two
                                    // branches both remove a single char.
                                    if (Character.isUnicodeIdentifierStart(character)) {
                                        // Delete a single character
                                        inputConnection.deleteSurroundingText(1, 0);
                                    } else if (Character.isLowSurrogate(character)) {
                                        // Delete both halves of a surrogate pair, such as an emoji
                                        inputConnection.deleteSurroundingText(2, 0);
                                    } else {
                                        // Delete a character
                                        inputConnection.deleteSurroundingText(1, 0);
                                    }
                                }
                                // Rescheduled after every pass, so deletion keeps going until
                                // ACTION_UP or ACTION_CANCEL removes the callback.
                                handler.postDelayed(this, 100);
                            }
                        };
                        repeatAction.run();
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        handler.removeCallbacks(repeatAction);
                        return true;
                }
                return false;
            }
        });


        LinearLayout iv_enter = (LinearLayout) inputView.findViewById(R.id.iv_enter);

        iv_enter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // repeat every 100 ms while held
                        handler.removeCallbacks(repeatAction);
                        repeatAction = new Runnable() {
                            @Override
                            public void run() {
                                // Same choice as the enter key in onKey. A go, search or send
                                // action fires once; only a new line repeats every 100 ms while
                                // held.
                                int enter = getCurrentInputEditorInfo().imeOptions & EditorInfo.IME_MASK_ACTION;
                                switch (enter) {
                                    case EditorInfo.IME_ACTION_GO:
                                        sendDefaultEditorAction(true);
                                        return;
                                    case EditorInfo.IME_ACTION_SEARCH:
                                        sendDefaultEditorAction(true);
                                        return;
                                    case EditorInfo.IME_ACTION_SEND:
                                        sendDefaultEditorAction(true);
                                        return;
                                    default:
                                        // A down and an up event together form one full press of
                                        // the enter key for the editor.
                                        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                                        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                                        break;
                                }
                                handler.postDelayed(this, 100);
                            }
                        };

                        repeatAction.run();

                        return true;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        handler.removeCallbacks(repeatAction);
                        return true;
                }
                return false;
            }
        });

    }


    /**
     * The add button opens the Languages screen through ActivityNavigator; the more-settings
     * button reloads the stored layout and swaps the language list for the settings panel.
     */
    public void setupLanguageButtons() {
        selectedLanguageList = (ListView) inputView.findViewById(R.id.lv_selected_language);


        moreSettingsButton = (ImageView) inputView.findViewById(R.id.iv_show_more_setting);

        addLanguageButton = (ImageView) inputView.findViewById(R.id.iv_s_add_languages);


        addLanguageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ActivityNavigator.open(getApplicationContext(), Languages.class);

            }
        });


        moreSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resetKeyboard();
                // Only the two panels are swapped here; the mode flags are left unchanged.
                selectedLanguageLayout.setVisibility(View.GONE);
                moreSettingLayout.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Binds the bottom bar and settings panel and attaches their listeners. The digit, messages,
     * settings and language buttons act as toggles on their mode flag: the first tap opens the
     * panel and the second restores the letter keyboard; the other buttons open separate screens.
     */
    public void setupMenuButtons() {

        selectedLanguageList = (ListView) inputView.findViewById(R.id.lv_selected_language);


        moreSettingsButton = (ImageView) inputView.findViewById(R.id.iv_show_more_setting);

        ImageView addLanguagesView = (ImageView) inputView.findViewById(R.id.iv_s_add_languages);

        switchIcon = (ImageView) inputView.findViewById(R.id.iv_123);
        defaultMsgList = (ListView) inputView.findViewById(R.id.lv_default_msg);
        addMessageButton = (ImageView) inputView.findViewById(R.id.iv_add_msg);
        settingButton = (LinearLayout) inputView.findViewById(R.id.iv_s_setting);
        languageSettingButton = (LinearLayout) inputView.findViewById(R.id.iv_s_language);

        hotKeysLayout = (LinearLayout) inputView.findViewById(R.id.ll_hot_keys);
        themesLayout = (LinearLayout) inputView.findViewById(R.id.ll_themes);
        setImageLayout = (LinearLayout) inputView.findViewById(R.id.ll_set_image);
        setIconLayout = (LinearLayout) inputView.findViewById(R.id.ll_set_icon);

        addMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the AddStatus screen, where new saved messages come from; the list reloads
                // from the database the next time the panel opens.
                ActivityNavigator.open(getApplicationContext(), AddStatus.class);

            }
        });

        Button ibKeyboard = (Button) inputView.findViewById(R.id.iv_keyboard);

        ibKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SHOW_FORCED tells the input method manager to toggle the soft keyboard even if
                // it was shown implicitly.
                InputMethodManager methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                methodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });

        LinearLayout ibEmoji = (LinearLayout) inputView.findViewById(R.id.iv_emoji);

        // Emoji has no mode flag of its own, so every flag is cleared and a second tap on this
        // button shows the panel again rather than toggling it off.
        ibEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiPanel.setVisibility(View.VISIBLE);
                moreSettingsMode = false;
                digitMode = false;
                languageMode = false;
                defaultMsgLayout.setVisibility(View.GONE);
                moreSettingLayout.setVisibility(View.GONE);
                customKbdLayout.setVisibility(View.GONE);
                keyboardLayout.setVisibility(View.GONE);

            }
        });


        LinearLayout iv_digit = (LinearLayout) inputView.findViewById(R.id.iv_digit);

        // Toggles between the R.xml.qwerty_123 layout and the stored language layout; shiftState
        // is reset to 0 in both directions.
        iv_digit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                moreSettingsMode = false;
                languageMode = false;
                shiftState = 0;


                if (!digitMode) {
                    digitMode = true;

                    switchIcon.setImageResource(R.mipmap.iv_km_123_2);
                    // Loaded directly rather than through switchKeyboard, so the shifted flag
                    // keeps its previous value.
                    currentKeyboard = new Keyboard(getApplicationContext(), R.xml.qwerty_123);
                    keyboardView.setKeyboard(currentKeyboard);
                    keyboardView.invalidate();
                } else {
                    switchIcon.setImageResource(R.mipmap.iv_km_123);
                    digitMode = false;
                    languageMode = false;
                    moreSettingsMode = false;
                    resetKeyboard();

                }
                defaultMsgLayout.setVisibility(View.GONE);
                moreSettingLayout.setVisibility(View.GONE);
                customKbdLayout.setVisibility(View.VISIBLE);
                keyboardLayout.setVisibility(View.VISIBLE);
                emojiPanel.setVisibility(View.GONE);


            }
        });


        LinearLayout iv_status = (LinearLayout) inputView.findViewById(R.id.iv_status);

        // Uses languageMode, the same flag as the home language button, to open or close the saved
        // messages panel; after opening messages, a tap on the language button takes its closing
        // branch and returns to the keyboard.
        iv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchIcon.setImageResource(R.mipmap.iv_km_123);
                moreSettingsMode = false;
                digitMode = false;


                if (!languageMode) {
                    languageMode = true;
                    defaultMsgLayout.setVisibility(View.VISIBLE);
                    moreSettingLayout.setVisibility(View.GONE);
                    customKbdLayout.setVisibility(View.GONE);
                    keyboardLayout.setVisibility(View.VISIBLE);
                    emojiPanel.setVisibility(View.GONE);
                    // Queries the database each time the panel opens, so messages added elsewhere
                    // appear without restarting the keyboard.
                    loadDefaultMessages();
                } else {
                    languageMode = false;
                    moreSettingsMode = false;
                    digitMode = false;
                    defaultMsgLayout.setVisibility(View.GONE);
                    moreSettingLayout.setVisibility(View.GONE);
                    selectedLanguageLayout.setVisibility(View.GONE);
                    customKbdLayout.setVisibility(View.VISIBLE);
                    keyboardLayout.setVisibility(View.VISIBLE);
                    emojiPanel.setVisibility(View.GONE);
                }


            }
        });

        LinearLayout iv_more_setting = (LinearLayout) inputView.findViewById(R.id.iv_more_setting);

        // Toggles the settings panel on moreSettingsMode; closing it also reloads the stored
        // layout through resetKeyboard.
        iv_more_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchIcon.setImageResource(R.mipmap.iv_km_123);
                languageMode = false;
                digitMode = false;
                if (!moreSettingsMode) {
                    moreSettingsMode = true;
                    moreSettingLayout.setVisibility(View.VISIBLE);
                    keyboardLayout.setVisibility(View.VISIBLE);
                    customKbdLayout.setVisibility(View.GONE);
                    defaultMsgLayout.setVisibility(View.GONE);
                    emojiPanel.setVisibility(View.GONE);
                } else {
                    moreSettingsMode = false;
                    languageMode = false;
                    digitMode = false;
                    moreSettingLayout.setVisibility(View.GONE);
                    keyboardLayout.setVisibility(View.VISIBLE);
                    customKbdLayout.setVisibility(View.VISIBLE);
                    defaultMsgLayout.setVisibility(View.GONE);
                    moreSettingLayout.setVisibility(View.GONE);
                    emojiPanel.setVisibility(View.GONE);
                    resetKeyboard();
                }


            }
        });


        LinearLayout iv_voice_search = (LinearLayout) inputView.findViewById(R.id.iv_voice_search);

        iv_voice_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a separate screen; the keyboard panels are left as they were.
                ActivityNavigator.open(getApplicationContext(), VoiceSearch.class);

            }
        });
        LinearLayout iv_google_search = (LinearLayout) inputView.findViewById(R.id.iv_google_search);

        iv_google_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityNavigator.open(getApplicationContext(), GoogleSearch.class);

            }
        });
        LinearLayout iv_home_language = (LinearLayout) inputView.findViewById(R.id.iv_home_language);
        iv_home_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchIcon.setImageResource(R.mipmap.iv_km_123);
                moreSettingsMode = false;
                digitMode = false;

                // Opens the list of selected languages in place of the letter keys; the second tap
                // hides it and reloads the stored layout.
                if (!languageMode) {
                    languageMode = true;
                    defaultMsgLayout.setVisibility(View.GONE);
                    moreSettingLayout.setVisibility(View.GONE);
                    customKbdLayout.setVisibility(View.GONE);
                    keyboardLayout.setVisibility(View.VISIBLE);
                    emojiPanel.setVisibility(View.GONE);
                    selectedLanguageLayout.setVisibility(View.VISIBLE);
                    // Reloads the language names from the database on every opening.
                    loadLanguages();

                } else {
                    moreSettingsMode = false;
                    languageMode = false;
                    digitMode = false;
                    moreSettingLayout.setVisibility(View.GONE);
                    keyboardLayout.setVisibility(View.VISIBLE);
                    customKbdLayout.setVisibility(View.VISIBLE);
                    defaultMsgLayout.setVisibility(View.GONE);
                    selectedLanguageLayout.setVisibility(View.GONE);
                    emojiPanel.setVisibility(View.GONE);
                    resetKeyboard();
                }
            }
        });
        LinearLayout iv_home_setting = (LinearLayout) inputView.findViewById(R.id.iv_home_setting);
        iv_home_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button, settingButton and themesLayout all open the MainPage screen.
                ActivityNavigator.open(getApplicationContext(), MainPage.class);

            }
        });

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.open(getApplicationContext(), MainPage.class);

            }
        });

        // Replaces the settings panel with the language list and leaves moreSettingsMode set.
        languageSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreSettingLayout.setVisibility(View.GONE);
                selectedLanguageLayout.setVisibility(View.VISIBLE);
                loadLanguages();

            }
        });


        hotKeysLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the HotKeys screen, separate from the ed0 to ed9 texts that commitDigit
                // reads from preferences.
                ActivityNavigator.open(getApplicationContext(), HotKeys.class);

            }
        });

        themesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.open(getApplicationContext(), MainPage.class);

            }
        });

        setImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Photo screen; the background settings it writes take effect on the
                // next onStartInputView or rotation.
                ActivityNavigator.open(getApplicationContext(), Photo.class);

            }
        });

        setIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.open(getApplicationContext(), KeyIcon.class);

            }
        });
    }


    /**
     * Returns true for every key code, so every long press reaching the service is reported as
     * handled; only KEYCODE_META_LEFT also shows a short toast.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {


        switch (keyCode) {

            case KeyEvent.KEYCODE_META_LEFT:
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                break;
        }

        return true;
    }


    /**
     * Runs each time an editor gains input. It takes the new connection, drops any open panel or
     * digit layout, reloads the stored layout, and applies the background for the stored
     * orientation, 0 meaning portrait and any other value landscape. The view fields it touches
     * must already be bound by onCreateInputView.
     */
    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        inputConnection = getCurrentInputConnection();
        languageMode = false;
        digitMode = false;
        moreSettingsMode = false;
        moreSettingLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.VISIBLE);
        customKbdLayout.setVisibility(View.VISIBLE);
        defaultMsgLayout.setVisibility(View.GONE);
        emojiPanel.setVisibility(View.GONE);


        try {

            // switchKeyboard also clears the shifted flag, so each editor starts unshifted;
            // shiftState is left as it was.
            switchKeyboard(prefs.getInt("selected_lang_id", R.xml.qwerty));

            if (prefs.getInt("orientation", 0) == 0) {

                String portrait_bg_uri = prefs.getString("bg_uri", "");
                Integer portrait_theme_bg = prefs.getInt("theme_bg", 0);
                Integer portrait_solid_bg = prefs.getInt("bg_color", 0);

                this.applyBackground(portrait_bg_uri, portrait_theme_bg,
                        portrait_solid_bg);
                Integer portrait_bg_transparency = prefs.getInt(
                        "dark_bg_transparancy", 0);
                this.applyDarkness(portrait_bg_transparency);
            } else {
                String landscape_bg_uri = prefs.getString("bg_uri2", "");
                Integer landscape_theme_bg = prefs.getInt("theme_bg2", 0);
                Integer landscape_solid_bg = prefs.getInt("bg_color2", 0);

                this.applyBackground(landscape_bg_uri, landscape_theme_bg,
                        landscape_solid_bg);

                Integer landscape_bg_transparency = prefs.getInt(
                        "dark_bg_transparancy2", 2);
                this.applyDarkness(landscape_bg_transparency);

            }
            // Redraws the view and every key so the new layout and background show together.
            refreshKeyboardView();
        } catch (Exception e) {

        }
    }

    /**
     * Picks one background in order of precedence. A positive theme_bg loads bg_uri with theme_bg
     * as placeholder; otherwise a non-zero solid_bg becomes a plain colour; otherwise a non-empty
     * bg_uri loads with the default placeholder, and with none of these the default drawable is
     * used. Example: theme_bg 0 and solid_bg 0xFF000000 give opaque black.
     */
    public void applyBackground(String bg_uri, int theme_bg,
                                int solid_bg) {
        // Clears any earlier background resource first so a previous theme drawable does not stay
        // behind the new image or colour.
        backgroundImage.setBackgroundResource(0);
        if (theme_bg > 0) {

            // Glide draws into the image content, not the background, and DiskCacheStrategy.ALL
            // keeps both the source and resized copies in the disk cache.
            Glide.with(getApplicationContext())
                    .load(Uri.parse(bg_uri)).placeholder(theme_bg).diskCacheStrategy(DiskCacheStrategy.ALL).into(
                    backgroundImage);

            backgroundImage.invalidate();

        } else if (solid_bg != 0) {
            backgroundImage.setBackgroundResource(0);

            backgroundImage.setBackgroundColor(solid_bg);

        } else {

            if (!bg_uri.equals("")) {
                Glide.with(getApplicationContext())
                        .load(Uri.parse(bg_uri)).placeholder(R.mipmap.themes2_background).diskCacheStrategy(
                        DiskCacheStrategy.ALL).into(backgroundImage);
            } else {

                backgroundImage
                        .setBackgroundResource(R.mipmap.themes2_background);

            }

        }
    }

    /**
     * Treats darkness as a percentage; the float division maps 40 to alpha 0.4, where integer
     * division would give 0 for every value below 100.
     */
    public void applyDarkness(int darkness) {
        darkOverlay.setVisibility(View.VISIBLE);
        darkOverlay.setAlpha(darkness / 100.0f);

    }


    /**
     * Builds a fresh Keyboard each time. shiftState is not changed here; shifted is cleared, as
     * the new keyboard starts unshifted.
     */
    public void switchKeyboard(int kbdResId) {
        // shifted is cleared because the new Keyboard starts unshifted, keeping the flag and the
        // drawn state in step.
        shifted = false;
        currentKeyboard = new Keyboard(this, kbdResId);
        keyboardView.setKeyboard(currentKeyboard);
        keyboardView.invalidate();
    }

    /**
     * Reloads the stored language layout; unlike switchKeyboard it leaves shifted unchanged, so
     * the flag can disagree with the freshly unshifted Keyboard.
     */
    public void resetKeyboard() {
        currentKeyboard = new Keyboard(getApplicationContext(), prefs.getInt("selected_lang_id", R.xml.qwerty));
        keyboardView.setKeyboard(currentKeyboard);
        keyboardView.invalidate();
    }

    /*
	 * (non-Javadoc)
	 *
	 * @see
	 * android.inputmethodservice.KeyboardView.OnKeyboardActionListener#onKey
	 * (int, int[])
	 */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {

        // These three codes hide the key preview before anything else; any exception while doing
        // so ends the key press with no text, sound or vibration.
        if (primaryCode == 6001 || primaryCode == Keyboard.KEYCODE_DONE || primaryCode == Keyboard.KEYCODE_DELETE) {
            try {
                this.disablePreview(primaryCode);
            } catch (Exception e) {
                return;
            }
        }

        // Taken again on every key so text always goes to the connection of the editor currently
        // focused.
        inputConnection = getCurrentInputConnection();
        // Plays on every key, independently of the preference-gated click played at the end.
        playKeySound(primaryCode);

        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            disablePreview(primaryCode);


            // Same surrogate-aware deletion as the held delete key: a low surrogate before the
            // cursor removes two chars, anything else one.
            String prevCharacter = (String) inputConnection.getTextBeforeCursor(1, 0);
            if (!prevCharacter.isEmpty()) {
                char character = prevCharacter.charAt(0);
                if (Character.isUnicodeIdentifierStart(character)) {
                    // Delete a single character
                    inputConnection.deleteSurroundingText(1, 0);
                } else if (Character.isLowSurrogate(character)) {
                    // Delete both halves of a surrogate pair, such as an emoji
                    inputConnection.deleteSurroundingText(2, 0);
                } else {
                    // Delete a character
                    inputConnection.deleteSurroundingText(1, 0);
                }
            }


        } else if (primaryCode == Keyboard.KEYCODE_DONE) {// enter
            disablePreview(primaryCode);


            {
                // The action comes from the editor's imeOptions under IME_MASK_ACTION. Go, search
                // and send fire the editor action. Every other action, including done and next,
                // gets a raw ENTER key press (down and up) instead.
                int enter = getCurrentInputEditorInfo().imeOptions & EditorInfo.IME_MASK_ACTION;
                switch (enter) {
                    case EditorInfo.IME_ACTION_GO:
                        sendDefaultEditorAction(true);
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        sendDefaultEditorAction(true);
                        break;
                    case EditorInfo.IME_ACTION_SEND:
                        sendDefaultEditorAction(true);
                        break;
                    default:
                        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                        break;
                }
            }

        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            disablePreview(primaryCode);

            // Toggles shift on the current Keyboard; invalidateAllKeys redraws the key labels in
            // their new case.
            shifted = !shifted;
            currentKeyboard.setShifted(shifted);
            keyboardView.invalidateAllKeys();

        } else {


            // The cast keeps the low 16 bits of the code. Example: 97 with shifted true becomes
            // 'A'; since 97 lies outside 65 to 90 it reaches the final else and is committed as
            // "A".
            char code = (char) primaryCode;
            if (Character.isLetter(code) && shifted) {
                code = Character.toUpperCase(code);
            }

            // digits are committed on release
            if (primaryCode >= 48 && primaryCode <= 57) {
            }

            else {


                // Codes 65 to 90 are committed only when shiftState is 1 or 2; with shiftState 0
                // they insert nothing.
                if (primaryCode >= 65 && primaryCode <= 90) {

                    if (shiftState == 1) {
                        inputConnection.commitText(String.valueOf(code), 1);
                        // One-shot capital: after one letter the layout goes back to R.xml.qwerty
                        // and shiftState returns to 0, so the next letter uses the lowercase
                        // layout.
                        switchKeyboard(R.xml.qwerty);
                        shiftState = 0;

                    }
                    if (shiftState == 2) {
                        // Caps-lock style: the layout and shiftState stay, so every following
                        // capital commits too.
                        inputConnection.commitText(String.valueOf(code), 1);

                    }

                } else {

                    inputConnection.commitText(String.valueOf(code), 1);

                }

            }


        }

        // Vibration and the click run after every key handled here, including shift, delete and
        // digits.
        this.vibrateKey();
        this.playClickSound();
    }

    /**
     * Vibrates for 50 ms unless the "viberation" preference is false, and it defaults to true.
     */
    public void vibrateKey() {
        if (prefs.getBoolean("viberation", true)) {
            Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);

            // VibrationEffect exists only from API 26; older devices use the plain duration
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibe.vibrate(VibrationEffect.createOneShot(50,
                        VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibe.vibrate(50);
            }
        }
    }

    /**
     * Starts a new 3 second countdown that ticks about once a second and writes the whole seconds
     * left into digitCount for commitDigit to read on release.
     */
    public void startDigitTimer() {
        digitTimer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);

                // Example: a tick reporting 2500 ms left stores 2 and one reporting 1500 stores 1;
                // values under 60 pass through % 60 unchanged.
                digitCount = seconds % 60;
            }

            // Leaves digitCount at its last tick value; only commitDigit resets it to 4.
            public void onFinish() {

            }
        };
        digitTimer.start();
    }

    /**
     * On release of a digit key, a count of 1 or less, meaning the key was held until a tick under
     * 2000 ms, commits the text stored under the matching "ed" preference; a count of 2 or more
     * commits the digit itself. Example: releasing 53 early commits "5", holding it commits the
     * text stored under "ed5".
     */
    public void commitDigit(int primaryCode) {
        try {

            if (digitTimer != null) {
                // The two checks exclude each other, so exactly one text is committed per release.
                if (digitCount <= 1) {
                    if (primaryCode == 48)
                        inputConnection.commitText(prefs.getString("ed0", ""), 1);
                    if (primaryCode == 49)
                        inputConnection.commitText(prefs.getString("ed1", ""), 1);
                    if (primaryCode == 50)
                        inputConnection.commitText(prefs.getString("ed2", ""), 1);
                    if (primaryCode == 51)
                        inputConnection.commitText(prefs.getString("ed3", ""), 1);
                    if (primaryCode == 52)
                        inputConnection.commitText(prefs.getString("ed4", ""), 1);
                    if (primaryCode == 53)
                        inputConnection.commitText(prefs.getString("ed5", ""), 1);
                    if (primaryCode == 54)
                        inputConnection.commitText(prefs.getString("ed6", ""), 1);
                    if (primaryCode == 55)
                        inputConnection.commitText(prefs.getString("ed7", ""), 1);
                    if (primaryCode == 56)
                        inputConnection.commitText(prefs.getString("ed8", ""), 1);
                    if (primaryCode == 57)
                        inputConnection.commitText(prefs.getString("ed9", ""), 1);
                }
                if (digitCount >= 2) {
                    inputConnection.commitText(String.valueOf((char) primaryCode), 1);
                }
                // Reset above both thresholds and the timer cancelled so the next press starts
                // from a clean state.
                digitCount = 4;

                digitTimer.cancel();

            }


        } catch (NullPointerException e) {


        }

    }

    /**
     * The keyCode argument is ignored; the preview popup is turned off for the whole keyboard view
     * until enablePreview turns it back on.
     */
    public void disablePreview(int keyCode) {
        keyboardView.setPreviewEnabled(false);
    }

    public void enablePreview(int keyCode) {
        keyboardView.setPreviewEnabled(true);
    }

    /**
     * Plays the bundled click unless the "sound" preference is false, and it defaults to true.
     */
    public void playClickSound() {
        if (prefs.getBoolean("sound", true)) {
            clickSound.start();
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.inputmethodservice.KeyboardView.OnKeyboardActionListener#onPress
     * (int)
     */
    @Override
    public void onPress(int primaryCode) {

        // Runs on touch-down, before onKey for the same key. Layout-switch codes load their layout
        // here and turn the preview off; any other code sets the preview from the "preview"
        // preference.
        if (primaryCode == 6001) {
            disablePreview(primaryCode);
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {// enterkey
            disablePreview(primaryCode);
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {// delete key
            disablePreview(primaryCode);
        } else if (primaryCode == 5001) {
            // Example: 5001 sets shiftState 1 and loads the capital layout; the next key from 65
            // to 90 commits its letter in onKey and switches back to R.xml.qwerty.
            shiftState = 1;
            disablePreview(primaryCode);
            switchKeyboard(R.xml.eng_qwerty_captial);
        } else if (primaryCode == 5002) {
            shiftState = 0;
            disablePreview(primaryCode);
            switchKeyboard(R.xml.qwerty);
        } else if (primaryCode == 5011) {
            shiftState = 2;
            disablePreview(primaryCode);
            // 5011 sets shiftState 2, so capitals keep committing until 5002 or the digit button
            // sets it back to 0.
            switchKeyboard(R.xml.eng_qwert_cap_lock);
        } else if (primaryCode == 5003) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.sym_qwerty1);
        } else if (primaryCode == 5004) {
            disablePreview(primaryCode);

            // 5004 returns from a symbol layout to the stored language layout.
            switchKeyboard(prefs.getInt("selected_lang_id", R.xml.qwerty));

        } else if (primaryCode == 5005) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.sym_qwerty2);
        } else if (primaryCode == 5006) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.sym_qwerty1);
        }else if (primaryCode == 5009) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.guj_qwerty2);
        } else if (primaryCode == 5010) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.guj_qwerty1);
        }

        else if (primaryCode == 6011) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.hindi2);
        } else if (primaryCode == 6012) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.hindi1);
        } else if (primaryCode == 6013) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.gujarati2);
        } else if (primaryCode == 6014) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.gujarati1);
        } else if (primaryCode == 6015) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.urdu2);
        } else if (primaryCode == 6016) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.urdu1);
        } else if (primaryCode == 6017) {
            // This and the other language codes that set shiftState 2 let their layout commit
            // codes 65 to 90 continuously; the codes that leave it unchanged keep whatever value
            // it had.
            shiftState = 2;
            disablePreview(primaryCode);
            switchKeyboard(R.xml.bulgarian2);
        } else if (primaryCode == 6018) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.bulgarian1);
        } else if (primaryCode == 6019) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.georgian2);
        } else if (primaryCode == 6020) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.georgian1);
        } else if (primaryCode == 6021) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.greek2);
        } else if (primaryCode == 6022) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.greek1);
        } else if (primaryCode == 6023) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.japanese2);
        } else if (primaryCode == 6024) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.japanese1);
        } else if (primaryCode == 6025) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.korean2);
        } else if (primaryCode == 6026) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.korean1);
        } else if (primaryCode == 6027) {
            shiftState = 2;
            disablePreview(primaryCode);
            switchKeyboard(R.xml.norwegian2);
        } else if (primaryCode == 6028) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.norwegian1);
        } else if (primaryCode == 6029) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.russian2);
        } else if (primaryCode == 6030) {
            shiftState = 2;
            disablePreview(primaryCode);
            switchKeyboard(R.xml.russian1);
        } else if (primaryCode == 6031) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.serbian2);
        } else if (primaryCode == 6032) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.serbian1);
        } else if (primaryCode == 6033) {
            shiftState = 2;
            disablePreview(primaryCode);
            switchKeyboard(R.xml.swedish2);
        } else if (primaryCode == 6034) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.swedish1);
        } else if (primaryCode == 6035) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.thai2);
        } else if (primaryCode == 6036) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.thai1);
        } else if (primaryCode == 6037) {
            shiftState = 2;
            disablePreview(primaryCode);
            switchKeyboard(R.xml.turkish2);
        } else if (primaryCode == 6038) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.turkish1);
        } else if (primaryCode == 6039) {
            shiftState = 2;
            disablePreview(primaryCode);
            switchKeyboard(R.xml.ukrainian2);
        } else if (primaryCode == 6040) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.ukrainian1);
        } else if (primaryCode == 6041) {
            shiftState = 2;
            disablePreview(primaryCode);
            switchKeyboard(R.xml.eng_azerty_captial);
        } else if (primaryCode == 6042) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.azerty1);
        } else if (primaryCode == 6043) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.qwertzy2);
        }

        else if (primaryCode == 6045) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.kannada);
        }

        else if (primaryCode == 6046) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.catalan);
        }
        else if (primaryCode == 6047) {
            shiftState = 2;
            disablePreview(primaryCode);
            switchKeyboard(R.xml.catalan2);
        }
        else if (primaryCode == 6048) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.croatian);
        }
        else if (primaryCode == 6049) {
            shiftState = 2;
            disablePreview(primaryCode);
            switchKeyboard(R.xml.croatian2);
        }
        else if (primaryCode == 6050) {
            disablePreview(primaryCode);
            switchKeyboard(R.xml.spanish1);
        }
        else if (primaryCode == 6051) {
            shiftState = 2;
            disablePreview(primaryCode);
            switchKeyboard(R.xml.spanish2);
        }

        else {

            // The preview popup is shown by default; turning the "preview" preference off hides it
            // for ordinary keys.
            boolean key_preview = prefs.getBoolean("preview", true);
            if (key_preview) {
                enablePreview(primaryCode);
            } else {
                disablePreview(primaryCode);
            }
        }
        // Digit keys (48–57, '0'–'9') do nothing in onKey. A countdown is started here on press,
        // and the digit is committed on release by commitDigit.
        if (primaryCode >= 48 && primaryCode <= 57) {
            // startDigitTimer runs even if an earlier countdown is still going.
            startDigitTimer();
        }

    }


    /*
     * (non-Javadoc)
     *
     * @see
     * android.inputmethodservice.KeyboardView.OnKeyboardActionListener#onRelease
     * (int)
     */
    @Override
    public void onRelease(int primaryCode) {

        // Only digit keys act on release; commitDigit reads the count left by the countdown
        // started in onPress.
        if (primaryCode >= 48 && primaryCode <= 57) {

            commitDigit(primaryCode);
        }

    }

    @Override
    public void onText(CharSequence text) {
    }

    /**
     * Swipe gestures over the keyboard have no effect.
     */
    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeUp() {
    }

    /**
     * Clears all three shared language lists but fills only the names from column 0; the id and
     * code lists stay empty after this call.
     */
    public void loadLanguages() {
        ActivityNavigator.languageNames.clear();
        ActivityNavigator.languageIds.clear();
        ActivityNavigator.languageCodes.clear();
        Cursor cursor = this.dbHelper.getSelectedLanguages();
        while (cursor.moveToNext()) {
            ActivityNavigator.languageNames.add(cursor.getString(0));
        }
        cursor.close();
        // The new adapter is kept in the static field so refreshLanguageAdapter can update it
        // later.
        languageAdapter = new LanguageAdapter2(getApplicationContext(), ActivityNavigator.languageNames);
        selectedLanguageList.setAdapter(languageAdapter);
    }


}
