// Stand-in for androidx.compose.ui.unit.fontscaling.FontScaleConverter (renamed; convertSpToDp).
package fontscale;

public interface ScaleConverter {
    float convert(float value);
}
