/*
 * Builds a keyboard theme settings screen that previews the keyboard and saves the user's choices
 * in the "photo_keyboard" shared preferences. onCreateView calls setupViews, which loads the
 * resource id lists, fills the theme thumbnails, binds the preview views, wires the controls, and
 * then draws the saved state with refreshTheme. initKeyboardViews has to run before
 * bindBackgroundControls and refreshTheme, because both use the views and adapters it assigns.
 * Thumbnail taps, the three pickers and the crop result write keys through one shared editor,
 * commit, and then call refreshTheme. Whichever of theme_bg, bg_color and bg_uri is set, the
 * writer clears the other two, so loadBackground has a single source to pick.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.emoji.DemoKeyboardAdapter;
import app.emoji.ImageAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.free.samis.theme.Crop;
import com.free.samis.theme.Photo;
import com.free.samis.theme.R;
import com.free.samis.theme.SimpleIME;
import com.sdsmdg.harjot.crollerTest.Croller;

import java.util.ArrayList;

public class KeyboardThemeFragment extends Fragment {

    /**
     * Letters of the third preview row, shown by asdfAdapter and filled in initKeyboardViews.
     */
    ArrayList asdfKeys = new ArrayList();
    ImageView customBgImage;
    /**
     * Thumbnail drawable ids in display order, filled by loadBgDrawableIds; a thumbnail's position
     * in this list is the index saved as theme_pos.
     */
    ArrayList<Integer> bgDrawableIds = new ArrayList<>();
    LayoutInflater inflater;
    ImageView key1Image;
    ImageView key2Image;
    ImageView key3Image;
    ImageView key4Image;
    ImageView key5Image;
    ImageView key6Image;
    ImageView key7Image;
    TextView key1Text;
    TextView key2Text;
    TextView key3Text;
    /**
     * Main preview background that loadBackground draws into.
     */
    ImageView keyboardBgImage;
    /**
     * Overlay whose alpha is the saved dark_bg_transparancy value divided by 100.
     */
    ImageView darkBgImage;
    DemoKeyboardAdapter numberAdapter;
    /**
     * Key face mipmap ids offered by the key image picker; a grid position selects the id at the
     * same index.
     */
    ArrayList<Integer> keyImageIds;
    SharedPreferences prefs;
    /**
     * One editor is shared by every handler, and each handler commits its own puts.
     */
    SharedPreferences.Editor prefsEditor;
    ArrayList qwertyKeys = new ArrayList();
    ArrayList numberKeys = new ArrayList<>();
    GridView qwertyGrid;
    DemoKeyboardAdapter qwertyAdapter, asdfAdapter, zxcAdapter;
    GridView asdfGrid, zxcGrid;
    ArrayList zxcKeys = new ArrayList();
    /**
     * Swatch that shows the saved bg_color; it is set on load and by the background colour picker.
     */
    ImageView keyColorView;
    /**
     * Swatch that shows the saved text_color.
     */
    ImageView textColorView;
    Croller darkBgCroller;
    NestedScrollView scrollView;
    LinearLayout bgColorLayout,  keyIconLayout, keyColorLayout;
    CardView changeImageCard;




    /**
     * Adds one thumbnail to the horizontal strip for each entry of bgDrawableIds; inflater and
     * prefsEditor must already be set when this runs.
     */
    public void populateHorizontalThemes(View rootView) {
        ViewGroup linearLayout = rootView.findViewById(R.id.ll_horizontal_view);
        for (int i = 0; i < this.bgDrawableIds.size(); i++) {
            View layout = this.inflater.inflate(R.layout.raw_item_hv_theme, null);
            ImageView imageView = layout.findViewById(R.id.hor_image_item);
            // The loop index is stored as the view id so the click handler can recover the list
            // position; tapping the third thumbnail gives id 2 and so R.drawable.black_d.
            imageView.setId(i);
            imageView.setImageResource(this.bgDrawableIds.get(i));
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int selectedIndex = view.getId();

                    // Choosing a theme stores its drawable id and clears bg_uri and bg_color, so
                    // loadBackground takes its theme branch; theme_pos keeps the index.
                    prefsEditor.putInt("theme_bg", bgDrawableIds.get(selectedIndex));
                    prefsEditor.putString("bg_uri", "");
                    prefsEditor.putInt("bg_color", 0);
                    prefsEditor.putInt("theme_pos", selectedIndex);
                    // commit writes synchronously, so the values are stored before the keyboard is
                    // refreshed and before refreshTheme reads them back.
                    prefsEditor.commit();
                    SimpleIME.refreshKeyboardView();
                    refreshTheme();

                    ((Activity) view.getContext()).finish();
                }
            });
            // The item was inflated with a null parent, so it is attached to the strip here.
            linearLayout.addView(layout);
        }
    }

    /**
     * Builds a fresh list of the 66 key face mipmaps, k1 to k66 in order; the picker grid shows
     * them in this order, and its click handler indexes this same list.
     */
    public void loadKeyImageIds() {
        this.keyImageIds = new ArrayList<>();
        keyImageIds.clear();


        keyImageIds.add(R.mipmap.k1);
        keyImageIds.add(R.mipmap.k2);
        keyImageIds.add(R.mipmap.k3);
        keyImageIds.add(R.mipmap.k4);
        keyImageIds.add(R.mipmap.k5);
        keyImageIds.add(R.mipmap.k6);
        keyImageIds.add(R.mipmap.k7);
        keyImageIds.add(R.mipmap.k8);
        keyImageIds.add(R.mipmap.k9);
        keyImageIds.add(R.mipmap.k10);
        keyImageIds.add(R.mipmap.k11);
        keyImageIds.add(R.mipmap.k12);
        keyImageIds.add(R.mipmap.k13);
        keyImageIds.add(R.mipmap.k14);
        keyImageIds.add(R.mipmap.k15);
        keyImageIds.add(R.mipmap.k16);
        keyImageIds.add(R.mipmap.k17);
        keyImageIds.add(R.mipmap.k18);
        keyImageIds.add(R.mipmap.k19);
        keyImageIds.add(R.mipmap.k20);
        keyImageIds.add(R.mipmap.k21);
        keyImageIds.add(R.mipmap.k22);
        keyImageIds.add(R.mipmap.k23);
        keyImageIds.add(R.mipmap.k24);
        keyImageIds.add(R.mipmap.k25);
        keyImageIds.add(R.mipmap.k26);
        keyImageIds.add(R.mipmap.k27);
        keyImageIds.add(R.mipmap.k28);
        keyImageIds.add(R.mipmap.k29);
        keyImageIds.add(R.mipmap.k30);
        keyImageIds.add(R.mipmap.k31);
        keyImageIds.add(R.mipmap.k32);
        keyImageIds.add(R.mipmap.k33);
        keyImageIds.add(R.mipmap.k34);
        keyImageIds.add(R.mipmap.k35);
        keyImageIds.add(R.mipmap.k36);
        keyImageIds.add(R.mipmap.k37);
        keyImageIds.add(R.mipmap.k38);
        keyImageIds.add(R.mipmap.k39);
        keyImageIds.add(R.mipmap.k40);
        keyImageIds.add(R.mipmap.k41);
        keyImageIds.add(R.mipmap.k42);
        keyImageIds.add(R.mipmap.k43);
        keyImageIds.add(R.mipmap.k44);
        keyImageIds.add(R.mipmap.k45);
        keyImageIds.add(R.mipmap.k46);
        keyImageIds.add(R.mipmap.k47);
        keyImageIds.add(R.mipmap.k48);
        keyImageIds.add(R.mipmap.k49);
        keyImageIds.add(R.mipmap.k50);
        keyImageIds.add(R.mipmap.k51);
        keyImageIds.add(R.mipmap.k52);
        keyImageIds.add(R.mipmap.k53);
        keyImageIds.add(R.mipmap.k54);
        keyImageIds.add(R.mipmap.k55);

        keyImageIds.add(R.mipmap.k56);
        keyImageIds.add(R.mipmap.k57);
        keyImageIds.add(R.mipmap.k58);
        keyImageIds.add(R.mipmap.k59);
        keyImageIds.add(R.mipmap.k60);
        keyImageIds.add(R.mipmap.k61);
        keyImageIds.add(R.mipmap.k62);
        keyImageIds.add(R.mipmap.k63);
        keyImageIds.add(R.mipmap.k64);
        keyImageIds.add(R.mipmap.k65);
        keyImageIds.add(R.mipmap.k66);
    }

    /**
     * Clears the list first so a repeat call does not append duplicates. The 11 ids are not in
     * letter order, and because theme_pos stores a position in this list, reordering it shifts
     * what a saved position points at.
     */
    public void loadBgDrawableIds() {
        bgDrawableIds.clear();

        bgDrawableIds.add(R.drawable.black_a);
        bgDrawableIds.add(R.drawable.black_b);
        bgDrawableIds.add(R.drawable.black_d);
        bgDrawableIds.add(R.drawable.black_f);
        bgDrawableIds.add(R.drawable.black_c);
        bgDrawableIds.add(R.drawable.black_e);
        bgDrawableIds.add(R.drawable.black_j);
        bgDrawableIds.add(R.drawable.black_h);
        bgDrawableIds.add(R.drawable.black_i);
        bgDrawableIds.add(R.drawable.black_k);
        bgDrawableIds.add(R.drawable.black_l);
    }


    /**
     * Binds the control cards and the dark overlay dial; it reads darkBgImage, so
     * initKeyboardViews must have run first.
     */
    public void bindBackgroundControls(View rootView) {

        bgColorLayout = rootView.findViewById(R.id.iv_bg_color);
        keyIconLayout = rootView.findViewById(R.id.iv_key_icon);
        keyColorLayout = rootView.findViewById(R.id.iv_key_color);
        changeImageCard = rootView.findViewById(R.id.iv_change_image);
        darkBgCroller = rootView.findViewById(R.id.sb_dark_bg);

        // The saved percentage becomes an alpha by dividing by 100, so a stored 40 gives 0.4; with
        // nothing saved, the overlay is fully transparent.
        darkBgImage.setAlpha(prefs.getInt("dark_bg_transparancy", 0) / 100.0f);
        darkBgCroller.setProgress(prefs.getInt("dark_bg_transparancy", 0));
        darkBgCroller.setLabel("");

        bgColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBgColorPicker();
            }
        });
        keyIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyImagePicker();
            }
        });
        keyColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyColorPicker();
            }
        });
        changeImageCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below Android M the picker opens at once. From M on it opens only when
                // first_time_permission is true; otherwise only Photo.requestStoragePermission is
                // called and that tap opens no gallery.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    pickImageFromGallery();
                } else if (!prefs.getBoolean("first_time_permission", false)) {
                    Photo.requestStoragePermission();
                } else {
                    pickImageFromGallery();
                }
            }
        });
        scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollview);


        darkBgCroller.setOnCrollerChangeListener(new listeners.CrollerChangeListener() {
            @Override
            public void onTrackingStarted(Croller croller) {
            }

            @Override
            public void onTrackingStopped(Croller croller) {
            }

            @Override
            public void onProgressChanged(Croller croller, int darkAlpha) {
                // Every progress step updates the overlay and commits at once, so the stored value
                // matches the last position the dial reported.
                darkBgImage.setAlpha(darkAlpha / 100.0f);

                prefsEditor.putInt("dark_bg_transparancy", darkAlpha);
                prefsEditor.commit();
            }
        });
    }

    /**
     * Looks up the preview views, colours the two swatches from prefs, and attaches letter
     * adapters to the three grids; refreshTheme and bindBackgroundControls depend on the fields
     * set here.
     */
    public void initKeyboardViews(View rootView) {
        qwertyGrid = rootView.findViewById(R.id.grid_qwer);
        asdfGrid = rootView.findViewById(R.id.grid_asdf);
        zxcGrid = rootView.findViewById(R.id.grid_zxc);
        key1Image = rootView.findViewById(R.id.iv_k1);
        key2Image = rootView.findViewById(R.id.iv_k2);
        key3Image = rootView.findViewById(R.id.iv_k3);
        key4Image = rootView.findViewById(R.id.iv_k4);
        key5Image = rootView.findViewById(R.id.iv_k5);
        key6Image = rootView.findViewById(R.id.iv_k6);
        key7Image = rootView.findViewById(R.id.iv_k7);
        key1Text = rootView.findViewById(R.id.tv_k1);
        key2Text = rootView.findViewById(R.id.tv_k2);
        key3Text = rootView.findViewById(R.id.tv_k3);
        keyColorView = rootView.findViewById(R.id.keycolorshown);
        textColorView = rootView.findViewById(R.id.fntcolor);
        // A stored 0 means no colour was chosen and shows as opaque white. For that reason a
        // fully transparent 0 can never be kept as a real colour.
        if (prefs.getInt("bg_color", 0) == 0) {
            keyColorView.setBackgroundColor(Color.WHITE);
        } else {
            keyColorView.setBackgroundColor(prefs.getInt("bg_color", 0));
        }
        if (prefs.getInt("text_color", 0) == 0) {
            textColorView.setBackgroundColor(Color.WHITE);
        } else {
            textColorView.setBackgroundColor(prefs.getInt("text_color", 0));
        }
        this.keyboardBgImage = (ImageView) rootView.findViewById(R.id.iv_kbd_bg);
        this.customBgImage = (ImageView) rootView.findViewById(R.id.customizebg);
        this.darkBgImage = (ImageView) rootView.findViewById(R.id.iv_kbd_dark_bg);







        // Each row list is cleared before it is filled, so a second call does not double the keys;
        // the rows hold 10, 10, 9 and 7 labels.
        this.numberKeys.clear();
        this.numberKeys.add("1");
        this.numberKeys.add("2");
        this.numberKeys.add("3");
        this.numberKeys.add("4");
        this.numberKeys.add("5");
        this.numberKeys.add("6");
        this.numberKeys.add("7");
        this.numberKeys.add("8");
        this.numberKeys.add("9");
        this.numberKeys.add("0");
        this.qwertyKeys.clear();
        this.qwertyKeys.add("q");
        this.qwertyKeys.add("w");
        this.qwertyKeys.add("e");
        this.qwertyKeys.add("r");
        this.qwertyKeys.add("t");
        this.qwertyKeys.add("y");
        this.qwertyKeys.add("u");
        this.qwertyKeys.add("i");
        this.qwertyKeys.add("o");
        this.qwertyKeys.add("p");
        this.asdfKeys.clear();
        this.asdfKeys.add("a");
        this.asdfKeys.add("s");
        this.asdfKeys.add("d");
        this.asdfKeys.add("f");
        this.asdfKeys.add("g");
        this.asdfKeys.add("h");
        this.asdfKeys.add("j");
        this.asdfKeys.add("k");
        this.asdfKeys.add("l");
        this.zxcKeys.clear();
        this.zxcKeys.add("z");
        this.zxcKeys.add("x");
        this.zxcKeys.add("c");
        this.zxcKeys.add("v");
        this.zxcKeys.add("b");
        this.zxcKeys.add("n");
        this.zxcKeys.add("m");
        this.numberAdapter = new DemoKeyboardAdapter(getActivity(), this.numberKeys);

        // The adapters take getActivity(), so this must run while the fragment is attached, as it
        // is during onCreateView.
        this.qwertyAdapter = new DemoKeyboardAdapter(getActivity(), this.qwertyKeys);
        this.qwertyGrid.setAdapter(this.qwertyAdapter);
        this.asdfAdapter = new DemoKeyboardAdapter(getActivity(), this.asdfKeys);
        this.asdfGrid.setAdapter(this.asdfAdapter);
        this.zxcAdapter = new DemoKeyboardAdapter(getActivity(), this.zxcKeys);
        this.zxcGrid.setAdapter(this.zxcAdapter);


    }

    /**
     * Runs the setup steps in the order they depend on: the inflater and prefs first, then the id
     * lists, then the thumbnails, views and controls, and finally one refreshTheme to draw the
     * saved state.
     */
    public void setupViews(View rootView) {
        this.inflater = LayoutInflater.from(getActivity());
        this.prefs = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        loadKeyImageIds();
        loadBgDrawableIds();
        populateHorizontalThemes(rootView);
        initKeyboardViews(rootView);
        bindBackgroundControls(rootView);
        refreshTheme();

    }

    /**
     * Opens an image content picker with request code 1; onActivityResult handles the result.
     */
    public void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Redraws the preview from prefs: the text colour of the three labels, the face of the seven
     * key images, the background, the dark overlay and the grids. A zero in text_color or key_bg
     * falls back to white text and key_b1.
     */
    public void refreshTheme() {
        if (this.prefs.getInt("text_color", 0) == 0) {
            this.key1Text.setTextColor(Color.WHITE);
            this.key2Text.setTextColor(Color.WHITE);
            this.key3Text.setTextColor(Color.WHITE);
        } else {
            this.key1Text.setTextColor(this.prefs.getInt("text_color", 0));
            this.key2Text.setTextColor(this.prefs.getInt("text_color", 0));
            this.key3Text.setTextColor(this.prefs.getInt("text_color", 0));
        }
        // Background resources are cleared so only the image resource set below shows on each key.
        this.key1Image.setBackgroundResource(0);
        this.key2Image.setBackgroundResource(0);
        this.key3Image.setBackgroundResource(0);
        this.key4Image.setBackgroundResource(0);
        this.key5Image.setBackgroundResource(0);
        this.key6Image.setBackgroundResource(0);
        this.key7Image.setBackgroundResource(0);
        if (this.prefs.getInt("key_bg", 0) == 0) {
            this.key1Image.setImageResource(R.drawable.key_b1);
            this.key2Image.setImageResource(R.drawable.key_b1);
            this.key3Image.setImageResource(R.drawable.key_b1);
            this.key4Image.setImageResource(R.drawable.key_b1);
            this.key5Image.setImageResource(R.drawable.key_b1);
            this.key6Image.setImageResource(R.drawable.key_b1);
            this.key7Image.setImageResource(R.drawable.key_b1);
        } else {
            this.key1Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key2Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key3Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key4Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key5Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key6Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key7Image.setImageResource(this.prefs.getInt("key_bg", 0));
        }

        // With nothing saved the arguments are "", 0 and 0, which sends loadBackground to its
        // default image branch.
        loadBackground(this.prefs.getString("bg_uri", ""), this.prefs.getInt("theme_bg", 0), this.prefs.getInt("bg_color", 0));
        updateDarkBgAlpha();
        // The adapters are notified so their grids rebuild their cells.
        this.numberAdapter.notifyDataSetChanged();
        this.qwertyAdapter.notifyDataSetChanged();
        this.asdfAdapter.notifyDataSetChanged();
        this.zxcAdapter.notifyDataSetChanged();
    }

    /**
     * Chooses one background source in a fixed priority: a theme drawable id above 0, then a
     * non-zero colour, then a non-empty uri, else the default mipmap. Each writer zeroes the other
     * keys; after picking Color.RED, for example, theme_bg is 0 and bg_uri is "", so the second
     * branch runs.
     */
    public void loadBackground(String bgUri, int themeBg, int bgColor) {
        // Both previews are cleared first so an image or colour from an earlier call does not
        // remain under the new one.
        this.keyboardBgImage.setImageResource(0);
        this.keyboardBgImage.setBackgroundResource(0);
        this.customBgImage.setImageResource(0);
        this.customBgImage.setBackgroundResource(0);
        if (themeBg > 0) {
            // The theme drawable is passed as Glide's placeholder for the bg_uri load, so both
            // previews show it while that load is in progress.
            com.bumptech.glide.Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(themeBg).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBgImage);
            com.bumptech.glide.Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(themeBg).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customBgImage);
            keyboardBgImage.invalidate();
        } else if (bgColor != 0) {
            // Only the main preview gets the colour; customBgImage stays cleared from the start of
            // the method.
            this.keyboardBgImage.setBackgroundColor(bgColor);
        } else if (!bgUri.equals("")) {

            this.keyboardBgImage.setImageResource(0);
            this.keyboardBgImage.setBackgroundResource(0);
            // The default mipmap is the placeholder while the saved image loads;
            // DiskCacheStrategy.ALL caches both the source data and the transformed result.
            com.bumptech.glide.Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(R.mipmap.themes1_background).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBgImage);
            com.bumptech.glide.Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(R.mipmap.themes1_background).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customBgImage);
            keyboardBgImage.invalidate();
        } else {

            this.keyboardBgImage.setBackgroundResource(R.mipmap.themes1_background);

        }
    }

    /**
     * Opens a colour dialog that starts at white. A pick stores bg_color, zeroes theme_bg and
     * clears bg_uri so loadBackground uses the colour branch, then updates the swatch and redraws;
     * cancel does nothing.
     */
    public void showBgColorPicker() {
        colordialog.ColorPickerBuilder.with(getActivity()).setTitle("Choose Background color (After restarting apps!)").initialColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white)).setStyle(colorview.ColorPickerConfig.ColorPickerStyle.FLOWER).density(12).setOnColorSelectedListener(new colorview.ColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                prefsEditor.putInt("bg_color", color);
                prefsEditor.putInt("theme_bg", 0);
                prefsEditor.putString("bg_uri", "");
                keyColorView.setBackgroundColor(color);
                prefsEditor.commit();
                SimpleIME.refreshKeyboardView();
                refreshTheme();
            }
        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).build().show();
    }

    /**
     * A pick here is stored as text_color, which refreshTheme applies to the preview label text;
     * the swatch is updated after the redraw.
     */
    public void showKeyColorPicker() {
        colordialog.ColorPickerBuilder.with(getActivity()).setTitle("Choose Key's color").initialColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white)).setStyle(colorview.ColorPickerConfig.ColorPickerStyle.FLOWER).density(12).setOnColorSelectedListener(new colorview.ColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                prefsEditor.putInt("text_color", color);
                prefsEditor.commit();
                SimpleIME.refreshKeyboardView();
                refreshTheme();
                textColorView.setBackgroundColor(color);
            }
        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).build().show();
    }

    /**
     * Shows a dialog with a grid of key face images. A tap commits the chosen id as key_bg
     * straight away, so the save and cancel buttons only close the dialog.
     */
    public void showKeyImagePicker() {
        final Dialog dialog = new Dialog(getActivity());
        // FEATURE_NO_TITLE has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        dialog.setTitle("Pick Background Image");
        GridView gridView = dialog.findViewById(R.id.grid_key_bg);
        gridView.setAdapter(new ImageAdapter(getActivity(), this.keyImageIds));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                dialog.dismiss();
                // The position indexes keyImageIds, the same list the ImageAdapter was given, so
                // tapping the first cell stores R.mipmap.k1.
                prefsEditor.putInt("key_bg", keyImageIds.get(position));
                prefsEditor.commit();
                Toast.makeText(getActivity(), "Key Set Successfully", Toast.LENGTH_SHORT).show();
                SimpleIME.refreshKeyboardView();
                refreshTheme();
            }
        });
        ((LinearLayout) dialog.findViewById(R.id.ll_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        ((LinearLayout) dialog.findViewById(R.id.ll_cancle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // Request 1: image picked from the gallery, request 2: cropping finished
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent carries no image, so nothing is started.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The picked uri reaches Crop through the static Photo.cropUri field; the crop intent
            // itself carries no extras.
            Photo.cropUri = data.getData();
            // Request code 2 sends control to the second block below once cropping finishes.
            startActivityForResult(new Intent(getActivity(), Crop.class), 2);
        }
        // The previews show cropUri, but the value saved for later loads is imageUri.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            this.keyboardBgImage.setImageURI(Photo.cropUri);
            this.customBgImage.setImageURI(Photo.cropUri);
            // imageUri is read here before it is set to null below. theme_bg and bg_color are
            // zeroed so loadBackground reaches the uri branch.
            this.prefsEditor.putString("bg_uri", Photo.imageUri.toString());
            this.prefsEditor.putInt("theme_bg", 0);
            this.prefsEditor.putInt("bg_color", 0);
            this.prefsEditor.commit();
            Photo.imageUri = null;
            Photo.cropUri = null;
            // refreshTheme then redraws the background through loadBackground's uri branch, using
            // the stored string.
            refreshTheme();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it; the fragment framework attaches the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_fragment_portrait, container, false);

        setupViews(view);

        return view;
    }

    /**
     * Applies the saved overlay percentage as an alpha, with the same conversion used at bind
     * time; refreshTheme calls it on every redraw.
     */
    public void updateDarkBgAlpha() {
        this.darkBgImage.setAlpha(prefs.getInt("dark_bg_transparancy", 0) / 100.0f);
    }
}
