/*
 * Declares four shared font families as constants, each built from a fixed list of font entries
 * paired with FontWeight values. Vollkorn mixes one resource font with variable-font entries whose
 * variation setting is computed from a weight.
 */
package unnamed;

import com.rentavo.app.R;

import java.util.Arrays;
import java.util.Objects;

public abstract class AppFonts {
	/**
	 * The list from Arrays.asList is fixed-size and never null, so the requireNonNull check always
	 * passes.
	 */
	public static final FontFamily ROBOTO = new FontFamily(Objects.requireNonNull(Arrays.asList(
		Axis.resourceFont(R.font.roboto_regular, FontWeight.f),
		Axis.resourceFont(R.font.roboto_medium, FontWeight.g),
		Axis.resourceFont(R.font.roboto_bold, FontWeight.i))));

	public static final FontFamily URBANIST = new FontFamily(Objects.requireNonNull(Arrays.asList(
		Axis.resourceFont(R.font.urbanist_light, FontWeight.e),
		Axis.resourceFont(R.font.urbanist_bold, FontWeight.i),
		Axis.resourceFont(R.font.urbanist_bold, FontWeight.k))));

	public static final FontFamily INTER = new FontFamily(Objects.requireNonNull(Arrays.asList(
		Axis.resourceFont(R.font.inter_regular, FontWeight.f),
		Axis.resourceFont(R.font.inter_medium, FontWeight.g),
		Axis.resourceFont(R.font.inter_bold, FontWeight.i))));

	/**
	 * Only the first entry loads a font resource. The other three are variable entries, each with
	 * a variation config built from its own weight's a value through ColorMath.weightSetting.
	 */
	public static final FontFamily VOLLKORN = new FontFamily(Objects.requireNonNull(Arrays.asList(
		Axis.resourceFont(R.font.vollkorn_regular, FontWeight.f),
		Axis.variableFont(FontWeight.f, new FontVariationConfig(ColorMath.weightSetting(FontWeight.f.a))),
		Axis.variableFont(FontWeight.g, new FontVariationConfig(ColorMath.weightSetting(FontWeight.g.a))),
		Axis.variableFont(FontWeight.h, new FontVariationConfig(ColorMath.weightSetting(FontWeight.h.a))))));
}
