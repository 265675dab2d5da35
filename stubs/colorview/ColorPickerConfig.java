// Stand-in for the colour picker library: the picker's settings.
package colorview;

public class ColorPickerConfig {
    public enum ColorPickerStyle {
        FLOWER
    }
}
