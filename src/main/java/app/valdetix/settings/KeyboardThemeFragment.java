package app.valdetix.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Raw integer constants such as setVisibility(0) and a Toast duration of 0 are passed directly,
 * which this lint suppression allows.
 */
@SuppressLint("WrongConstant")
public class KeyboardThemeFragment extends Fragment{

    ArrayList asdfKeys = new ArrayList();
    ImageView customBgImage;
    /**
     * Order matters: list position is the theme_pos index saved on click, and the thumbnail view
     * ids are these positions.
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
    ImageView keyboardBgImage;
    ImageView darkBgImage;
    DemoKeyboardAdapter numberAdapter;
    ArrayList<Integer> keyImageIds;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    ArrayList qwertyKeys = new ArrayList();
    ArrayList numberKeys = new ArrayList<>();
    GridView qwertyGrid;
    DemoKeyboardAdapter qwertyAdapter, asdfAdapter, zxcAdapter;
    GridView asdfGrid, zxcGrid;
    ArrayList zxcKeys = new ArrayList();
    ImageView keyColorView;
    ImageView textColorView;
    Croller darkBgCroller;
    NestedScrollView scrollView;
    LinearLayout bgColorLayout,  keyIconLayout, keyColorLayout;
    CardView changeImageCard;




    /**
     * Adds one thumbnail per entry of bgDrawableIds, so loadBgDrawableIds and the inflater must be
     * set up first.
     */
    public void populateHorizontalThemes(View rootView) {
        ViewGroup linearLayout = rootView.findViewById(R.id.ll_horizontal_view);
        for (int i = 0; i < this.bgDrawableIds.size(); i++) {
            View layout = this.inflater.inflate(R.layout.raw_item_hv_theme, null);
            ImageView imageView = layout.findViewById(R.id.hor_image_item);
            // The view id is reused as the index into bgDrawableIds and read back in onClick; ids
            // run 0 to size-1.
            imageView.setId(i);
            imageView.setImageResource(this.bgDrawableIds.get(i).intValue());
            // 0 is View.VISIBLE.
            imageView.setVisibility(0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int mCurrentId = view.getId();

                    // Picking a theme clears bg_uri and bg_color, because loadBackground gives
                    // theme_bg priority and the other modes must not be left set. The cast below
                    // requires the view's context to be an Activity.
                    prefsEditor.putInt("theme_bg", bgDrawableIds.get(mCurrentId));
                    prefsEditor.putString("bg_uri", "");
                    prefsEditor.putInt("bg_color", 0);
                    prefsEditor.putInt("theme_pos", mCurrentId);
                    prefsEditor.commit();
                    SimpleIME.refreshKeyboardView();
                    refreshTheme();

                    ((Activity) view.getContext()).finish();
                }
            });
            linearLayout.addView(layout);
        }
    }

    /**
     * Builds a new list on each call; its order decides the grid position the key picker maps back
     * through.
     */
    public void loadKeyImageIds() {
        this.keyImageIds = new ArrayList<>();
        ArrayList<Integer> arrayList = this.keyImageIds;
        arrayList.clear();


        // Entries k1 to k66 give 66 key images, positions 0 to 65.
        arrayList.add(Integer.valueOf(R.mipmap.k1));
        arrayList.add(Integer.valueOf(R.mipmap.k2));
        arrayList.add(Integer.valueOf(R.mipmap.k3));
        arrayList.add(Integer.valueOf(R.mipmap.k4));
        arrayList.add(Integer.valueOf(R.mipmap.k5));
        arrayList.add(Integer.valueOf(R.mipmap.k6));
        arrayList.add(Integer.valueOf(R.mipmap.k7));
        arrayList.add(Integer.valueOf(R.mipmap.k8));
        arrayList.add(Integer.valueOf(R.mipmap.k9));
        arrayList.add(Integer.valueOf(R.mipmap.k10));
        arrayList.add(Integer.valueOf(R.mipmap.k11));
        arrayList.add(Integer.valueOf(R.mipmap.k12));
        arrayList.add(Integer.valueOf(R.mipmap.k13));
        arrayList.add(Integer.valueOf(R.mipmap.k14));
        arrayList.add(Integer.valueOf(R.mipmap.k15));
        arrayList.add(Integer.valueOf(R.mipmap.k16));
        arrayList.add(Integer.valueOf(R.mipmap.k17));
        arrayList.add(Integer.valueOf(R.mipmap.k18));
        arrayList.add(Integer.valueOf(R.mipmap.k19));
        arrayList.add(Integer.valueOf(R.mipmap.k20));
        arrayList.add(Integer.valueOf(R.mipmap.k21));
        arrayList.add(Integer.valueOf(R.mipmap.k22));
        arrayList.add(Integer.valueOf(R.mipmap.k23));
        arrayList.add(Integer.valueOf(R.mipmap.k24));
        arrayList.add(Integer.valueOf(R.mipmap.k25));
        arrayList.add(Integer.valueOf(R.mipmap.k26));
        arrayList.add(Integer.valueOf(R.mipmap.k27));
        arrayList.add(Integer.valueOf(R.mipmap.k28));
        arrayList.add(Integer.valueOf(R.mipmap.k29));
        arrayList.add(Integer.valueOf(R.mipmap.k30));
        arrayList.add(Integer.valueOf(R.mipmap.k31));
        arrayList.add(Integer.valueOf(R.mipmap.k32));
        arrayList.add(Integer.valueOf(R.mipmap.k33));
        arrayList.add(Integer.valueOf(R.mipmap.k34));
        arrayList.add(Integer.valueOf(R.mipmap.k35));
        arrayList.add(Integer.valueOf(R.mipmap.k36));
        arrayList.add(Integer.valueOf(R.mipmap.k37));
        arrayList.add(Integer.valueOf(R.mipmap.k38));
        arrayList.add(Integer.valueOf(R.mipmap.k39));
        arrayList.add(Integer.valueOf(R.mipmap.k40));
        arrayList.add(Integer.valueOf(R.mipmap.k41));
        arrayList.add(Integer.valueOf(R.mipmap.k42));
        arrayList.add(Integer.valueOf(R.mipmap.k43));
        arrayList.add(Integer.valueOf(R.mipmap.k44));
        arrayList.add(Integer.valueOf(R.mipmap.k45));
        arrayList.add(Integer.valueOf(R.mipmap.k46));
        arrayList.add(Integer.valueOf(R.mipmap.k47));
        arrayList.add(Integer.valueOf(R.mipmap.k48));
        arrayList.add(Integer.valueOf(R.mipmap.k49));
        arrayList.add(Integer.valueOf(R.mipmap.k50));
        arrayList.add(Integer.valueOf(R.mipmap.k51));
        arrayList.add(Integer.valueOf(R.mipmap.k52));
        arrayList.add(Integer.valueOf(R.mipmap.k53));
        arrayList.add(Integer.valueOf(R.mipmap.k54));
        arrayList.add(Integer.valueOf(R.mipmap.k55));

        arrayList.add(Integer.valueOf(R.mipmap.k56));
        arrayList.add(Integer.valueOf(R.mipmap.k57));
        arrayList.add(Integer.valueOf(R.mipmap.k58));
        arrayList.add(Integer.valueOf(R.mipmap.k59));
        arrayList.add(Integer.valueOf(R.mipmap.k60));
        arrayList.add(Integer.valueOf(R.mipmap.k61));
        arrayList.add(Integer.valueOf(R.mipmap.k62));
        arrayList.add(Integer.valueOf(R.mipmap.k63));
        arrayList.add(Integer.valueOf(R.mipmap.k64));
        arrayList.add(Integer.valueOf(R.mipmap.k65));
        arrayList.add(Integer.valueOf(R.mipmap.k66));
    }

    /**
     * The 11 entries map theme_pos 0 to 10. Reordering them changes which drawable an already
     * saved theme_pos refers to, although theme_bg stores the drawable id itself.
     */
    public void loadBgDrawableIds() {
        ArrayList<Integer> arrayList = this.bgDrawableIds;
        arrayList.clear();

        arrayList.add(Integer.valueOf(R.drawable.black_a));
        arrayList.add(Integer.valueOf(R.drawable.black_b));
        arrayList.add(Integer.valueOf(R.drawable.black_d));
        arrayList.add(Integer.valueOf(R.drawable.black_f));
        arrayList.add(Integer.valueOf(R.drawable.black_c));
        arrayList.add(Integer.valueOf(R.drawable.black_e));
        arrayList.add(Integer.valueOf(R.drawable.black_j));
        arrayList.add(Integer.valueOf(R.drawable.black_h));
        arrayList.add(Integer.valueOf(R.drawable.black_i));
        arrayList.add(Integer.valueOf(R.drawable.black_k));
        arrayList.add(Integer.valueOf(R.drawable.black_l));
    }


    /**
     * Needs prefs and darkBgImage, so it must run after initKeyboardViews.
     */
    public void  bindBackgroundControls(View rootView) {

        bgColorLayout = rootView.findViewById(R.id.iv_bg_color);
        keyIconLayout = rootView.findViewById(R.id.iv_key_icon);
        keyColorLayout = rootView.findViewById(R.id.iv_key_color);
        changeImageCard = rootView.findViewById(R.id.iv_change_image);
        darkBgCroller = rootView.findViewById(R.id.sb_dark_bg);

        // The saved value is a percent, so 40 gives alpha 0.4f. The default 0 hides the dark
        // overlay.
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
                // Runtime permissions only exist from API 23 on. Until the first_time_permission
                // flag is true, a tap requests storage permission instead of opening the picker.
                if (Build.VERSION.SDK_INT < 23) {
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
                // Uses the same percent mapping as the saved value, and every change is committed
                // at once.
                darkBgImage.setAlpha(darkAlpha / 100.0f);

                prefsEditor.putInt("dark_bg_transparancy", darkAlpha);
                prefsEditor.commit();
            }
        });
    }

    /**
     * Binds the views that refreshTheme and bindBackgroundControls use, so setupViews calls it
     * before both.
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
        // A stored 0 means no colour was chosen and shows as -1, opaque white. For that reason a
        // fully transparent 0 can never be kept as a real colour.
        if (prefs.getInt("bg_color", 0) == 0) {
            keyColorView.setBackgroundColor(-1);
        } else {
            keyColorView.setBackgroundColor(prefs.getInt("bg_color", 0));
        }
        if (prefs.getInt("text_color", 0) == 0) {
            textColorView.setBackgroundColor(-1);
        } else {
            textColorView.setBackgroundColor(prefs.getInt("text_color", 0));
        }
        this.keyboardBgImage = (ImageView) rootView.findViewById(R.id.iv_kbd_bg);
        this.customBgImage = (ImageView) rootView.findViewById(R.id.customizebg);
        this.darkBgImage = (ImageView) rootView.findViewById(R.id.iv_kbd_dark_bg);







        // Each list is cleared first so a repeated call does not add the keys a second time.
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
        // This adapter is not attached to a grid here, but refreshTheme notifies it, so it must
        // exist before refreshTheme runs.
        this.numberAdapter = new DemoKeyboardAdapter(getActivity(), this.numberKeys);

        this.qwertyAdapter = new DemoKeyboardAdapter(getActivity(), this.qwertyKeys);
        this.qwertyGrid.setAdapter(this.qwertyAdapter);
        this.asdfAdapter = new DemoKeyboardAdapter(getActivity(), this.asdfKeys);
        this.asdfGrid.setAdapter(this.asdfAdapter);
        this.zxcAdapter = new DemoKeyboardAdapter(getActivity(), this.zxcKeys);
        this.zxcGrid.setAdapter(this.zxcAdapter);


    }

    /**
     * Order is required. Prefs come before anything that reads them, the id lists before the
     * thumbnails, and the views and adapters before the listeners and refreshTheme.
     */
    public void setupViews(View rootView) {
        this.inflater = LayoutInflater.from(getActivity());
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = getActivity().getSharedPreferences("photo_keyboard", 0);
        this.prefsEditor = this.prefs.edit();
        loadKeyImageIds();
        loadBgDrawableIds();
        populateHorizontalThemes(rootView);
        initKeyboardViews(rootView);
        bindBackgroundControls(rootView);
        refreshTheme();

    }

    /**
     * Request code 1 is matched in onActivityResult.
     */
    public void pickImageFromGallery() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Re-reads every saved setting and redraws the preview, so callers commit before calling it.
     */
    public void refreshTheme() {
        if (this.prefs.getInt("text_color", 0) == 0) {
            this.key1Text.setTextColor(-1);
            this.key2Text.setTextColor(-1);
            this.key3Text.setTextColor(-1);
        } else {
            this.key1Text.setTextColor(this.prefs.getInt("text_color", 0));
            this.key2Text.setTextColor(this.prefs.getInt("text_color", 0));
            this.key3Text.setTextColor(this.prefs.getInt("text_color", 0));
        }
        // Background resources are cleared so only the image set below shows on each key.
        this.key1Image.setBackgroundResource(0);
        this.key2Image.setBackgroundResource(0);
        this.key3Image.setBackgroundResource(0);
        this.key4Image.setBackgroundResource(0);
        this.key5Image.setBackgroundResource(0);
        this.key6Image.setBackgroundResource(0);
        this.key7Image.setBackgroundResource(0);
        // A key_bg of 0 means unset and falls back to key_b1. Any other value is used as a
        // drawable id.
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

        // Runs after the key images so the whole preview reflects the same saved state.
        loadBackground(this.prefs.getString("bg_uri", ""), this.prefs.getInt("theme_bg", 0), this.prefs.getInt("bg_color", 0));
        updateDarkBgAlpha();
        // notifyDataSetChanged makes the demo key grids rebind with the new colours.
        this.numberAdapter.notifyDataSetChanged();
        this.qwertyAdapter.notifyDataSetChanged();
        this.asdfAdapter.notifyDataSetChanged();
        this.zxcAdapter.notifyDataSetChanged();
    }

    /**
     * Priority is a positive theme_bg, then a nonzero bg_color, then a non-empty uri, then the
     * default image. Every setter zeroes the other keys so the intended branch is reached.
     */
    public void loadBackground(String Prefuri, int Prefthemebg, int Prefbgcolor) {
        // Both previews are reset first, because the colour branch only sets a background colour
        // and would otherwise leave the previous image drawn over it.
        this.keyboardBgImage.setImageResource(0);
        this.keyboardBgImage.setBackgroundResource(0);
        this.customBgImage.setImageResource(0);
        this.customBgImage.setBackgroundResource(0);
        // Drawable ids are positive, so 0 means no built-in theme is selected.
        if (Prefthemebg > 0) {
            com.bumptech.glide.Glide.with(getActivity()).load(Uri.parse(Prefuri)).placeholder(Prefthemebg).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBgImage);
            com.bumptech.glide.Glide.with(getActivity()).load(Uri.parse(Prefuri)).placeholder(Prefthemebg).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customBgImage);
            keyboardBgImage.invalidate();
        } else if (Prefbgcolor != 0) {
            this.keyboardBgImage.setBackgroundColor(Prefbgcolor);
        } else if (!Prefuri.equals("")) {

            this.keyboardBgImage.setImageResource(0);
            this.keyboardBgImage.setBackgroundResource(0);
            com.bumptech.glide.Glide.with(getActivity()).load(Uri.parse(Prefuri)).placeholder(R.mipmap.themes1_background).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBgImage);
            com.bumptech.glide.Glide.with(getActivity()).load(Uri.parse(Prefuri)).placeholder(R.mipmap.themes1_background).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customBgImage);
            keyboardBgImage.invalidate();
        } else {

            this.keyboardBgImage.setBackgroundResource(R.mipmap.themes1_background);

        }
    }

    /**
     * The chosen colour is saved as bg_color and shown in keyColorView.
     */
    public void showBgColorPicker() {
        colordialog.ColorPickerBuilder.with(getActivity()).setTitle("Choose Background color (After restarting apps!)").initialColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white)).setStyle(colorview.ColorPickerConfig.ColorPickerStyle.FLOWER).density(12).setOnColorSelectedListener(new colorview.ColorSelectedListener() {
            @Override
            public void onColorSelected(int i) {
                // theme_bg and bg_uri are zeroed so loadBackground takes the colour branch.
                KeyboardThemeFragment.this.prefsEditor.putInt("bg_color", i);
                KeyboardThemeFragment.this.prefsEditor.putInt("theme_bg", 0);
                KeyboardThemeFragment.this.prefsEditor.putString("bg_uri", "");
                keyColorView.setBackgroundColor(i);
                // The commit comes before refreshTheme so it reads the new colour.
                KeyboardThemeFragment.this.prefsEditor.commit();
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
     * The chosen colour is saved as text_color, which refreshTheme applies to the key labels and
     * textColorView shows.
     */
    public void showKeyColorPicker() {
        colordialog.ColorPickerBuilder.with(getActivity()).setTitle("Choose Key's color").initialColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white)).setStyle(colorview.ColorPickerConfig.ColorPickerStyle.FLOWER).density(12).setOnColorSelectedListener(new colorview.ColorSelectedListener() {
            @Override
            public void onColorSelected(int i) {
                // The commit comes before refreshTheme so it reads the new value.
                KeyboardThemeFragment.this.prefsEditor.putInt("text_color", i);
                KeyboardThemeFragment.this.prefsEditor.commit();
                SimpleIME.refreshKeyboardView();
                refreshTheme();
                textColorView.setBackgroundColor(i);
            }
        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).build().show();
    }

    /**
     * A tap in the grid saves its choice immediately. The save and cancel buttons only close the
     * dialog.
     */
    public void showKeyImagePicker() {
        final Dialog dialog = new Dialog(getActivity());
        // 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        dialog.setTitle("Pick Background Image");
        GridView gridView = dialog.findViewById(R.id.grid_key_bg);
        gridView.setAdapter(new ImageAdapter(getActivity(), this.keyImageIds));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                dialog.dismiss();
                // The saved value is the drawable id, not the position, so a later reordering of
                // keyImageIds does not change saved choices.
                prefsEditor.putInt("key_bg", ((Integer) keyImageIds.get(position)).intValue());
                prefsEditor.commit();
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(getActivity(), "Key Set Successfully", 0).show();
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
        // -1 is Activity.RESULT_OK. A null intent carries no image, so nothing is started.
        if (requestCode == 1 && resultCode == -1) {
            if (data == null) {
                return;
            }
            // The picked uri is passed to Crop through the static Photo.cropUri field.
            Photo.cropUri = data.getData();
            startActivityForResult(new Intent(getActivity(), Crop.class), 2);
        }
        // The previews show cropUri, but the value saved for later loads is imageUri.
        if (requestCode == 2 && resultCode == -1) {
            this.keyboardBgImage.setImageURI(Photo.cropUri);
            this.customBgImage.setImageURI(Photo.cropUri);
            // imageUri is read here before it is set to null below. theme_bg and bg_color are
            // zeroed so loadBackground reaches the uri branch.
            this.prefsEditor.putString("bg_uri", Photo.imageUri.toString());
            this.prefsEditor.putInt("theme_bg", 0);
            this.prefsEditor.putInt("bg_color", 0);
            this.prefsEditor.commit();
            // Both static uris are cleared so a later result cannot pick up this image again.
            Photo.imageUri = null;
            Photo.cropUri = null;
            refreshTheme();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_portrait, container, false);

        // Every view is bound and filled before the view is returned.
        setupViews(view);

        return view;
    }

    /**
     * Uses the same percent-to-alpha mapping as bindBackgroundControls.
     */
    public void updateDarkBgAlpha() {
        this.darkBgImage.setAlpha(prefs.getInt("dark_bg_transparancy", 0) / 100.0f);
    }
}
