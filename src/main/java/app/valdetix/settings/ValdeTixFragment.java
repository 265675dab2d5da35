/*
 * Builds a keyboard theme settings screen that shows a static preview keyboard and stores each
 * choice in the "photo_keyboard" shared preferences. onCreateView calls initViews, which fills the
 * theme and key image lists, builds the preview, wires the controls and then calls refreshTheme to
 * paint the preview from the stored values. Each choice handler (gradient tile, background color,
 * key label color, key image, cropped gallery photo) commits its keys and calls refreshTheme, and
 * all but the crop result also call SimpleIME.refreshKeyboardView. Background choices clear each
 * other's keys, and applyKeyboardBackground shows the first one that is set. A gallery photo
 * passes through two activity results, pick and then Crop, with its URIs carried in static Photo
 * fields.
 */
package app.valdetix.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.emoji.DemoKeyboardAdapter;
import app.emoji.ImageAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.free.samis.theme.Crop;
import com.free.samis.theme.Photo;
import com.free.samis.theme.R;
import com.free.samis.theme.SimpleIME;
import com.sdsmdg.harjot.crollerTest.Croller;

import java.util.ArrayList;

import colordialog.ColorPickerBuilder;
import colorview.ColorPickerConfig;
import colorview.ColorSelectedListener;

public class ValdeTixFragment extends Fragment {
    /**
     * Adapters for the preview rows. refreshTheme notifies all four, so setupKeyboardViews must
     * have created them before it runs.
     */
    DemoKeyboardAdapter qwertyAdapter, asdfAdapter, numberAdapter, zxcAdapter;
    GridView qwertyGrid, asdfGrid, zxcGrid;
    /**
     * Raw lists. gradientBackgrounds holds the drawable ids of the theme tiles, and a tile's index
     * in it is stored as theme_pos. The four key lists hold the labels given to the adapters.
     * initViews creates all five before anything fills them.
     */
    ArrayList gradientBackgrounds, asdfKeys, qwertyKeys, numberKeys, zxcKeys;

    NestedScrollView scrollView;

    /**
     * Built from the activity in initViews. setupHorizontalThemes inflates with it, so it has to
     * be set first.
     */
    private LayoutInflater inflater;

    CardView changeImageCard;
    Croller darkBgCroller;
    /**
     * Mipmap ids for the key image dialog. A tapped grid position indexes straight into this list,
     * so its order decides what each cell stores.
     */
    ArrayList keyBgImageList;
    /**
     * One editor is shared by every handler. Each handler calls commit, which writes
     * synchronously, so the values are saved before SimpleIME.refreshKeyboardView is called.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    ImageView keyImage1, keyImage2, keyImage3, keyImage4, keyImage5, keyImage6, keyImage7;
    TextView keyText1, keyText2, keyText3;
    /**
     * keyboardBgImage and customBgImage both receive the chosen background. darkBgOverlay's alpha
     * follows dark_bg_transparancy. keyColorPreview shows bg_color, and textColorPreview shows
     * text_color.
     */
    ImageView keyboardBgImage, customBgImage, darkBgOverlay, keyColorPreview, textColorPreview;

    /**
     * Adds one tile per gradientBackgrounds entry to the horizontal strip. Each tile's view id is
     * set to its list index so the shared click code can tell which tile was tapped. For example,
     * the third tile gets id 2 and stores gradientBackgrounds.get(2).
     */
    public void setupHorizontalThemes(View view) {
        LinearLayout themesList = (LinearLayout) view.findViewById(R.id.ll_horizontal_view);

        for (int i = 0; i < gradientBackgrounds.size(); i++) {

            // With a null root, the item's own root layout params are not applied, and addView
            // gives it the LinearLayout's default params.
            View itemView = inflater.inflate(R.layout.raw_item_hv_theme, null);

            ImageView imageView = (ImageView) itemView.findViewById(R.id.hor_image_item);
            imageView.setId(i);

            imageView.setImageResource((int) gradientBackgrounds.get(i));
            imageView.setVisibility(View.VISIBLE);

            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View tile) {

                    int selectedIndex = tile.getId();


                    // Choosing a theme clears bg_uri and bg_color, so applyKeyboardBackground
                    // takes its first branch. theme_pos keeps the index, which matches a tile only
                    // while the order in loadGradientBackgrounds stays the same.
                    prefsEditor.putInt("theme_bg", (int) gradientBackgrounds.get(selectedIndex));
                    prefsEditor.putString("bg_uri", "");
                    prefsEditor.putInt("bg_color", 0);
                    prefsEditor.putInt("theme_pos", selectedIndex);

                    prefsEditor.commit();

                    SimpleIME.refreshKeyboardView();
                    refreshTheme();


                    // The tile was inflated with the activity's inflater, so its context is the
                    // host activity. Finishing it closes the screen right after the choice is
                    // saved.
                    Activity activity = (Activity) tile.getContext();
                    activity.finish();

                }
            });

            themesList.addView(itemView);

        }
    }


    /**
     * Fills the key image choices with 66 mipmap ids, k1 to k66 in order. Dialog cell 0 therefore
     * stores k1 and cell 65 stores k66.
     */
    public void loadKeyBackgrounds() {

        keyBgImageList = new ArrayList();
        keyBgImageList.clear();

        keyBgImageList.add(R.mipmap.k1);
        keyBgImageList.add(R.mipmap.k2);
        keyBgImageList.add(R.mipmap.k3);
        keyBgImageList.add(R.mipmap.k4);
        keyBgImageList.add(R.mipmap.k5);
        keyBgImageList.add(R.mipmap.k6);
        keyBgImageList.add(R.mipmap.k7);
        keyBgImageList.add(R.mipmap.k8);
        keyBgImageList.add(R.mipmap.k9);
        keyBgImageList.add(R.mipmap.k10);
        keyBgImageList.add(R.mipmap.k11);
        keyBgImageList.add(R.mipmap.k12);
        keyBgImageList.add(R.mipmap.k13);
        keyBgImageList.add(R.mipmap.k14);
        keyBgImageList.add(R.mipmap.k15);
        keyBgImageList.add(R.mipmap.k16);
        keyBgImageList.add(R.mipmap.k17);
        keyBgImageList.add(R.mipmap.k18);
        keyBgImageList.add(R.mipmap.k19);
        keyBgImageList.add(R.mipmap.k20);
        keyBgImageList.add(R.mipmap.k21);
        keyBgImageList.add(R.mipmap.k22);
        keyBgImageList.add(R.mipmap.k23);
        keyBgImageList.add(R.mipmap.k24);
        keyBgImageList.add(R.mipmap.k25);
        keyBgImageList.add(R.mipmap.k26);
        keyBgImageList.add(R.mipmap.k27);
        keyBgImageList.add(R.mipmap.k28);
        keyBgImageList.add(R.mipmap.k29);
        keyBgImageList.add(R.mipmap.k30);
        keyBgImageList.add(R.mipmap.k31);
        keyBgImageList.add(R.mipmap.k32);
        keyBgImageList.add(R.mipmap.k33);
        keyBgImageList.add(R.mipmap.k34);
        keyBgImageList.add(R.mipmap.k35);
        keyBgImageList.add(R.mipmap.k36);
        keyBgImageList.add(R.mipmap.k37);
        keyBgImageList.add(R.mipmap.k38);
        keyBgImageList.add(R.mipmap.k39);
        keyBgImageList.add(R.mipmap.k40);
        keyBgImageList.add(R.mipmap.k41);
        keyBgImageList.add(R.mipmap.k42);
        keyBgImageList.add(R.mipmap.k43);
        keyBgImageList.add(R.mipmap.k44);
        keyBgImageList.add(R.mipmap.k45);
        keyBgImageList.add(R.mipmap.k46);
        keyBgImageList.add(R.mipmap.k47);
        keyBgImageList.add(R.mipmap.k48);
        keyBgImageList.add(R.mipmap.k49);
        keyBgImageList.add(R.mipmap.k50);
        keyBgImageList.add(R.mipmap.k51);
        keyBgImageList.add(R.mipmap.k52);
        keyBgImageList.add(R.mipmap.k53);
        keyBgImageList.add(R.mipmap.k54);
        keyBgImageList.add(R.mipmap.k55);
        keyBgImageList.add(R.mipmap.k56);
        keyBgImageList.add(R.mipmap.k57);
        keyBgImageList.add(R.mipmap.k58);
        keyBgImageList.add(R.mipmap.k59);
        keyBgImageList.add(R.mipmap.k60);
        keyBgImageList.add(R.mipmap.k61);
        keyBgImageList.add(R.mipmap.k62);
        keyBgImageList.add(R.mipmap.k63);
        keyBgImageList.add(R.mipmap.k64);
        keyBgImageList.add(R.mipmap.k65);
        keyBgImageList.add(R.mipmap.k66);

    }


    /**
     * Refills the 19 theme drawables into the list that initViews created. Order matters because a
     * tile's index here becomes theme_pos.
     */
    public void loadGradientBackgrounds() {

        gradientBackgrounds.clear();

        gradientBackgrounds.add(R.drawable.gradient_n1);
        gradientBackgrounds.add(R.drawable.gradient_n2);
        gradientBackgrounds.add(R.drawable.gradient_n3);
        gradientBackgrounds.add(R.drawable.gradient_n4);
        gradientBackgrounds.add(R.drawable.gradient_n5);
        gradientBackgrounds.add(R.drawable.gradient_n6);
        gradientBackgrounds.add(R.drawable.gradient_n7);
        gradientBackgrounds.add(R.drawable.gradient_n8);
        gradientBackgrounds.add(R.drawable.gradient_c);

        gradientBackgrounds.add(R.drawable.appborder);
        gradientBackgrounds.add(R.drawable.gradient_jshine);
        gradientBackgrounds.add(R.drawable.gradient_orange);
        gradientBackgrounds.add(R.drawable.gradient_peach);
        gradientBackgrounds.add(R.drawable.gradient_purple);
        gradientBackgrounds.add(R.drawable.gradient_seagreen);
        gradientBackgrounds.add(R.drawable.gradient_yoda);
        gradientBackgrounds.add(R.drawable.gradient_a);
        gradientBackgrounds.add(R.drawable.gradient_b);
        gradientBackgrounds.add(R.drawable.gradient_pistache);
    }

    LinearLayout bgColorLayout, keyIconLayout, keyColorLayout;

    /**
     * Wires the background color, key image and key color controls and the darkness dial. It reads
     * darkBgOverlay, which setupKeyboardViews assigns, so it has to run after that method.
     */
    public void setupBackgroundControls(View view) {

        bgColorLayout = (LinearLayout) view.findViewById(R.id.iv_bg_color);
        keyIconLayout = (LinearLayout) view.findViewById(R.id.iv_key_icon);
        keyColorLayout = (LinearLayout) view.findViewById(R.id.iv_key_color);
        changeImageCard = (CardView) view.findViewById(R.id.iv_change_image);

        darkBgCroller = (Croller) view.findViewById(R.id.sb_dark_bg);

        // The stored value is treated as a percentage: 40 gives alpha 0.4, and a missing key gives
        // 0, a fully transparent overlay.
        darkBgOverlay.setAlpha(prefs.getInt("dark_bg_transparancy", 0) / 100.0f);

        // The dial starts at the same stored value, so dial and overlay agree when the screen
        // opens.
        darkBgCroller.setProgress(prefs.getInt("dark_bg_transparancy", 0));

        darkBgCroller.setLabel("");

        bgColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBgColorPicker();
            }
        });

        keyIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyBgDialog();
            }
        });

        keyColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyColorPicker();
            }
        });

        changeImageCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Android 6.0, storage permission is granted at install, so the picker opens
                // at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    pickImageFromGallery();
                    return;
                }

                // first_time_permission is only read here. When it is false or missing, the tap
                // calls Photo.requestStoragePermission and opens no picker itself.
                if (prefs.getBoolean("first_time_permission", false)) {
                    pickImageFromGallery();
                } else {
                    Photo.requestStoragePermission();
                }
            }
        });

        scrollView = (NestedScrollView) view.findViewById(R.id.scrollview);

        // Each progress step updates the overlay alpha live and commits the value, using the same
        // divide-by-100 mapping as updateDarkBgAlpha.
        darkBgCroller.setOnCrollerChangeListener(new listeners.CrollerChangeListener() {
            @Override
            public void onTrackingStopped(Croller croller) {
            }

            @Override
            public void onTrackingStarted(Croller croller) {
            }

            @Override
            public void onProgressChanged(Croller croller, int progress) {
                darkBgOverlay.setAlpha(progress / 100.0f);

                prefsEditor.putInt("dark_bg_transparancy", progress);
                prefsEditor.commit();
            }
        });
    }


    /**
     * Finds the preview's views, paints the two color swatches from the stored values, and builds
     * the label lists and adapters. It must run before setupBackgroundControls and refreshTheme,
     * which use darkBgOverlay, the key images and the adapters.
     */
    public void setupKeyboardViews(View view) {
        qwertyGrid = (GridView) view.findViewById(R.id.grid_qwer);
        asdfGrid = (GridView) view.findViewById(R.id.grid_asdf);
        zxcGrid = (GridView) view.findViewById(R.id.grid_zxc);

        // These seven key images and the three labels below are what refreshTheme repaints.
        keyImage1 = (ImageView) view.findViewById(R.id.iv_k1);
        keyImage2 = (ImageView) view.findViewById(R.id.iv_k2);
        keyImage3 = (ImageView) view.findViewById(R.id.iv_k3);
        keyImage4 = (ImageView) view.findViewById(R.id.iv_k4);
        keyImage5 = (ImageView) view.findViewById(R.id.iv_k5);
        keyImage6 = (ImageView) view.findViewById(R.id.iv_k6);
        keyImage7 = (ImageView) view.findViewById(R.id.iv_k7);

        keyText1 = (TextView) view.findViewById(R.id.tv_k1);
        keyText2 = (TextView) view.findViewById(R.id.tv_k2);
        keyText3 = (TextView) view.findViewById(R.id.tv_k3);
        keyColorPreview = (ImageView) view.findViewById(R.id.keycolorshown);
        textColorPreview = (ImageView) view.findViewById(R.id.fntcolor);

        // A stored 0 means unset and shows white. A picked color of exactly 0
        // is therefore also shown as white.
        if (prefs.getInt("bg_color", 0) == 0) {
            keyColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            keyColorPreview.setBackgroundColor(prefs.getInt("bg_color", 0));
        }

        if (prefs.getInt("text_color", 0) == 0) {
            textColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            textColorPreview.setBackgroundColor(prefs.getInt("text_color", 0));
        }

// Set the view for the keyboard viewing
        keyboardBgImage = (ImageView) view.findViewById(R.id.iv_kbd_bg);
        customBgImage = (ImageView) view.findViewById(R.id.customizebg);
        darkBgOverlay = (ImageView) view.findViewById(R.id.iv_kbd_dark_bg);

        // Each list is cleared before it is filled, so a second call does not duplicate labels.
        // The rows hold 10, 10, 9 and 7 keys.
        numberKeys.clear();
        numberKeys.add("1");
        numberKeys.add("2");
        numberKeys.add("3");
        numberKeys.add("4");
        numberKeys.add("5");
        numberKeys.add("6");
        numberKeys.add("7");
        numberKeys.add("8");
        numberKeys.add("9");
        numberKeys.add("0");

        qwertyKeys.clear();
        qwertyKeys.add("q");
        qwertyKeys.add("w");
        qwertyKeys.add("e");
        qwertyKeys.add("r");
        qwertyKeys.add("t");
        qwertyKeys.add("y");
        qwertyKeys.add("u");
        qwertyKeys.add("i");
        qwertyKeys.add("o");
        qwertyKeys.add("p");

        asdfKeys.clear();
        asdfKeys.add("a");
        asdfKeys.add("s");
        asdfKeys.add("d");
        asdfKeys.add("f");
        asdfKeys.add("g");
        asdfKeys.add("h");
        asdfKeys.add("j");
        asdfKeys.add("k");
        asdfKeys.add("l");

        zxcKeys.clear();
        zxcKeys.add("z");
        zxcKeys.add("x");
        zxcKeys.add("c");
        zxcKeys.add("v");
        zxcKeys.add("b");
        zxcKeys.add("n");
        zxcKeys.add("m");

        // Each adapter receives a list that has just been filled, so the grids show labels on
        // their first layout.
        numberAdapter = new DemoKeyboardAdapter(getActivity(), numberKeys);
        qwertyAdapter = new DemoKeyboardAdapter(getActivity(), qwertyKeys);
        qwertyGrid.setAdapter(qwertyAdapter);

        asdfAdapter = new DemoKeyboardAdapter(getActivity(), asdfKeys);
        asdfGrid.setAdapter(asdfAdapter);


        zxcAdapter = new DemoKeyboardAdapter(getActivity(), zxcKeys);
        zxcGrid.setAdapter(zxcAdapter);
    }

    /**
     * Entry point from onCreateView, and its order matters. Lists and prefs come first. The theme
     * strip follows, since it needs the inflater and the gradient list. Then come the preview
     * views, then the controls, which need darkBgOverlay. refreshTheme runs last because it needs
     * every view and adapter.
     */
    public void initViews(View view) {
        inflater = LayoutInflater.from(getActivity());

        asdfKeys = new ArrayList();
        numberKeys = new ArrayList();
        qwertyKeys = new ArrayList();

        gradientBackgrounds = new ArrayList();
        zxcKeys = new ArrayList<>();

        prefs = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        loadKeyBackgrounds();
        loadGradientBackgrounds();

        setupHorizontalThemes(view);
        setupKeyboardViews(view);
        setupBackgroundControls(view);
        refreshTheme();
    }

    /**
     * Request code 1 is the code onActivityResult treats as a finished gallery pick.
     */
    public void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Repaints the whole preview from prefs: label color, key images, background and overlay, then
     * the adapters. It neither repaints the two swatches nor touches the running keyboard, so
     * callers handle those themselves.
     */
    public void refreshTheme() {
        // A text_color of 0 means unset and gives white labels.
        if (this.prefs.getInt("text_color", 0) == 0) {
            keyText1.setTextColor(Color.WHITE);
            keyText2.setTextColor(Color.WHITE);
            keyText3.setTextColor(Color.WHITE);
        } else {
            keyText1.setTextColor(prefs.getInt("text_color", 0));
            keyText2.setTextColor(prefs.getInt("text_color", 0));
            keyText3.setTextColor(prefs.getInt("text_color", 0));
        }

        // Clearing each key's background resource first leaves only the image set below visible.
        keyImage1.setBackgroundResource(0);
        keyImage2.setBackgroundResource(0);
        keyImage3.setBackgroundResource(0);
        keyImage4.setBackgroundResource(0);
        keyImage5.setBackgroundResource(0);
        keyImage6.setBackgroundResource(0);
        keyImage7.setBackgroundResource(0);


        // A key_bg of 0 falls back to key_b1. Any other value is one of the mipmap ids saved by
        // showKeyBgDialog.
        if (prefs.getInt("key_bg", 0) == 0) {
            keyImage1.setImageResource(R.drawable.key_b1);
            keyImage2.setImageResource(R.drawable.key_b1);
            keyImage3.setImageResource(R.drawable.key_b1);
            keyImage4.setImageResource(R.drawable.key_b1);
            keyImage5.setImageResource(R.drawable.key_b1);
            keyImage6.setImageResource(R.drawable.key_b1);
            keyImage7.setImageResource(R.drawable.key_b1);
        } else {

            keyImage1.setImageResource(prefs.getInt("key_bg", 0));
            keyImage2.setImageResource(prefs.getInt("key_bg", 0));
            keyImage3.setImageResource(prefs.getInt("key_bg", 0));
            keyImage4.setImageResource(prefs.getInt("key_bg", 0));
            keyImage5.setImageResource(prefs.getInt("key_bg", 0));
            keyImage6.setImageResource(prefs.getInt("key_bg", 0));
            keyImage7.setImageResource(prefs.getInt("key_bg", 0));
        }

        applyKeyboardBackground(
                prefs.getString("bg_uri", ""),
                prefs.getInt("theme_bg", 0),
                prefs.getInt("bg_color", 0)
        );

        updateDarkBgAlpha();

        // notifyDataSetChanged makes each attached grid rebind its cells so they repaint.
        numberAdapter.notifyDataSetChanged();
        qwertyAdapter.notifyDataSetChanged();
        asdfAdapter.notifyDataSetChanged();
        zxcAdapter.notifyDataSetChanged();
    }


    /**
     * Picks one background source in a fixed order: a theme drawable id, then a solid color, then
     * an image URI, then the default mipmap. themePos receives the stored theme_bg drawable id.
     * For example, theme_bg 0, bg_color 0 and a saved bg_uri lead to the third branch.
     */
    public void applyKeyboardBackground(String bgUri, int themePos, int bgColor) {
        // All four image and background slots are reset first so a previous source cannot show
        // through the new one.
        keyboardBgImage.setImageResource(0);
        keyboardBgImage.setBackgroundResource(0);
        customBgImage.setImageResource(0);
        customBgImage.setBackgroundResource(0);

        // The theme drawable reaches both views only as Glide's placeholder for bgUri, which a
        // theme choice sets to empty.
        if (themePos > 0) {
            (Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(themePos).diskCacheStrategy(DiskCacheStrategy.ALL)).into(keyboardBgImage);
            (Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(themePos).diskCacheStrategy(DiskCacheStrategy.ALL)).into(customBgImage);
            keyboardBgImage.invalidate();

        } else if (bgColor != 0) {
            // Only keyboardBgImage gets the color; customBgImage stays cleared.
            keyboardBgImage.setBackgroundColor(bgColor);

        } else if (!bgUri.equals("")) {
            // This is the photo saved by the crop flow, with themes1_background as the placeholder
            // while it loads.
            keyboardBgImage.setImageResource(0);
            keyboardBgImage.setBackgroundResource(0);
            (Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(R.mipmap.themes1_background).diskCacheStrategy(DiskCacheStrategy.ALL)).into(keyboardBgImage);
            (Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(R.mipmap.themes1_background).diskCacheStrategy(DiskCacheStrategy.ALL)).into(customBgImage);
            keyboardBgImage.invalidate();

        } else {
            // Nothing is set, so the default mipmap is used.
            keyboardBgImage.setBackgroundResource(R.mipmap.themes1_background);
        }
    }


    /**
     * Opens the library color picker starting at white. A chosen color becomes bg_color and clears
     * theme_bg and bg_uri, so applyKeyboardBackground takes its color branch.
     */
    public void showBgColorPicker() {
        ColorPickerBuilder.with(this.getActivity())
                .setTitle("Choose Background color (After restarting apps!)").initialColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setStyle(ColorPickerConfig.ColorPickerStyle.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new ColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                        prefsEditor.putInt("bg_color", selectedColor);
                        prefsEditor.putInt("theme_bg", 0);
                        prefsEditor.putString("bg_uri", "");
                        prefsEditor.commit();

                        SimpleIME.refreshKeyboardView();
                        refreshTheme();

                        // The swatch is set here because refreshTheme does not repaint it.
                        keyColorPreview.setBackgroundColor(selectedColor);
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    // This listener does nothing, so cancelling leaves every stored value
                    // unchanged.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                })
                .build().show();
    }


    /**
     * Picks the key label color. It is stored as text_color, which refreshTheme applies to the
     * preview labels, and it is shown in the text color swatch. No background key is cleared.
     */
    public void showKeyColorPicker() {
        ColorPickerBuilder.with(this.getActivity())
                .setTitle("Choose Key's color").initialColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setStyle(ColorPickerConfig.ColorPickerStyle.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new ColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                        prefsEditor.putInt("text_color", selectedColor);
                        prefsEditor.commit();

                        SimpleIME.refreshKeyboardView();
                        refreshTheme();

                        textColorPreview.setBackgroundColor(selectedColor);
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                })
                .build()
                .show();
    }


    /**
     * Shows a dialog grid of keyBgImageList. A tap saves that position's mipmap id as key_bg at
     * once, so position 4 stores k5. Because the choice is already saved, the save and cancel
     * buttons only dismiss the dialog.
     */
    public void showKeyBgDialog() {

        final Dialog dialog = new Dialog(this.getActivity());
        // FEATURE_NO_TITLE must be requested before setContentView; with it, the setTitle call
        // below shows no title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        dialog.setTitle("Pick Background Image");
        // findViewById on the dialog finds these views only because setContentView ran above.
        GridView keyMenu = (GridView) dialog.findViewById(R.id.grid_key_bg);


        keyMenu.setAdapter(new ImageAdapter(this.getActivity(), keyBgImageList));
        keyMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView parent, View itemView, int position, long id) {
                dialog.dismiss();

                prefsEditor.putInt("key_bg", (int) keyBgImageList.get(position));
                prefsEditor.commit();

                Toast.makeText(getActivity(), "Key Set Successfully", Toast.LENGTH_SHORT).show();

                SimpleIME.refreshKeyboardView();
                refreshTheme();
            }
        });

        ((LinearLayout) dialog.findViewById(R.id.ll_save)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ((LinearLayout) dialog.findViewById(R.id.ll_cancle)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or null data stops here without starting the crop.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            Photo.cropUri = data.getData();
            startActivityForResult(new Intent(getActivity(), Crop.class), 2);
        }

        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The preview shows Photo.cropUri, but the value saved below comes from
            // Photo.imageUri. Both static fields are then nulled so the next flow starts empty.
            keyboardBgImage.setImageURI(Photo.cropUri);
            customBgImage.setImageURI(Photo.cropUri);

            // Saving the URI clears theme_bg and bg_color so the refresh below takes
            // applyKeyboardBackground's URI branch. This path does not call
            // SimpleIME.refreshKeyboardView.
            prefsEditor.putString("bg_uri", Photo.imageUri.toString());
            prefsEditor.putInt("theme_bg", 0);
            prefsEditor.putInt("bg_color", 0);

            prefsEditor.commit();
            Photo.imageUri = null;
            Photo.cropUri = null;
            refreshTheme();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_fragment_portrait, container, false);
        this.initViews(rootView);
        return rootView;
    }

    /**
     * Uses the same mapping as the dial, so a stored 75 gives alpha 0.75. refreshTheme calls it on
     * every repaint.
     */
    public void updateDarkBgAlpha() {
        darkBgOverlay.setAlpha(
                prefs.getInt("dark_bg_transparancy", 0) / 100.0f
        );
    }
}
