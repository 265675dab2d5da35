// Stand-in for the colour picker library: the positive button's listener, given the selected colour.
package colordialog;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
