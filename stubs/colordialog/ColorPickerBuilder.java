// Stand-in for the colour picker library: a dialog with a grid of colour swatches, density per row.
package colordialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import colorview.ColorPickerConfig;
import colorview.ColorSelectedListener;

public class ColorPickerBuilder {
    private final Context context;
    private String title;
    private int selected;
    private int density = 10;
    private ColorSelectedListener selectedListener;
    private String positiveText, negativeText;
    private ColorPickerClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerBuilder with(Context context) {
        return new ColorPickerBuilder(context);
    }

    public ColorPickerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerBuilder initialColor(int color) {
        selected = color;
        return this;
    }

    /**
     * This stub ignores the style argument and always draws the same grid of swatches, whereas the
     * real picker uses the chosen style to decide how its colour wheel is drawn.
     */
    public ColorPickerBuilder setStyle(ColorPickerConfig.ColorPickerStyle style) {
        return this;
    }

    public ColorPickerBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerBuilder setOnColorSelectedListener(ColorSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public ColorPickerBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorPickerBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertDialog build() {
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        final View preview = new View(context);
        preview.setBackgroundColor(selected);
        grid.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
        // Rows of hues at full, half saturation and darker shades, then a row of greys.
        for (int r = 0; r < 5; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < density; c++) {
                final int color = r == 4 ? Color.HSVToColor(new float[]{0, 0, c / (density - 1f)})
                        : Color.HSVToColor(new float[]{360f * c / density, r == 1 ? 0.5f : 1f, r < 2 ? 1f : 1f - (r - 1) * 0.3f});
                View swatch = new View(context);
                swatch.setBackgroundColor(color);
                swatch.setOnClickListener(v -> {
                    selected = color;
                    preview.setBackgroundColor(color);
                    if (selectedListener != null) selectedListener.onColorSelected(color);
                });
                row.addView(swatch, new LinearLayout.LayoutParams(0, size, 1));
            }
            grid.addView(row);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(grid);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> positiveListener.onClick(dialog, selected, new Integer[]{selected}));
        }
        if (negativeText != null) builder.setNegativeButton(negativeText, negativeListener);
        return builder.create();
    }
}
