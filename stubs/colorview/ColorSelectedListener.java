// Stand-in for the colour picker library: called when a colour swatch is tapped.
package colorview;

public interface ColorSelectedListener {
    void onColorSelected(int color);
}
