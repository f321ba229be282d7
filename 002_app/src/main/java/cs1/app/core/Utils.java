/*
 * Maps color names to packed 0xRRGGBBAA int values and back. initColorMap fills COLOR_MAP once
 * during static initialization, and COLOR_NAMES takes a snapshot of its keys for random picks.
 * getColor removes spaces from a name and uppercases it before the lookup, and falls back to black
 * with a console message when the name is unknown. getColorName scans the map for a key holding a
 * given value. getRandomColor returns a stored name, which getColor accepts unchanged.
 */
package cs1.app.core;

import java.util.HashMap;
import java.util.Random;

public class Utils {
    // Color values are packed as 0xRRGGBBAA.
    private static HashMap<String, Integer> initColorMap() {
        // Every key is stored uppercased, and getColor uppercases its input too, so lookups ignore
        // case; e.g. "AliceBlue" is stored as "ALICEBLUE". Every value ends in alpha 0xFF, so all
        // entries are fully opaque; e.g. Coral 0xFF7F50FF unpacks to R=0xFF, G=0x7F, B=0x50,
        // A=0xFF.
        var map = new HashMap<String, Integer>();
        map.put("AliceBlue".toUpperCase(), 0xF0F8FFFF);
        map.put("AntiqueWhite".toUpperCase(), 0xFAEBD7FF);
        // Aqua and Cyan hold the same value, as do Fuchsia and Magenta and each Gray/Grey spelling
        // pair, so getColorName can answer with either name of such a pair.
        map.put("Aqua".toUpperCase(), 0x00FFFFFF);
        map.put("Aquamarine".toUpperCase(), 0x7FFFD4FF);
        map.put("Azure".toUpperCase(), 0xF0FFFFFF);
        map.put("Beige".toUpperCase(), 0xF5F5DCFF);
        map.put("Bisque".toUpperCase(), 0xFFE4C4FF);
        // Black is also the fallback that getColor returns for unknown names, so this entry must
        // stay.
        map.put("Black".toUpperCase(), 0x000000FF);
        map.put("BlanchedAlmond".toUpperCase(), 0xFFEBCDFF);
        map.put("Blue".toUpperCase(), 0x0000FFFF);
        map.put("BlueViolet".toUpperCase(), 0x8A2BE2FF);
        map.put("Brown".toUpperCase(), 0xA52A2AFF);
        map.put("BurlyWood".toUpperCase(), 0xDEB887FF);
        map.put("CadetBlue".toUpperCase(), 0x5F9EA0FF);
        map.put("Chartreuse".toUpperCase(), 0x7FFF00FF);
        map.put("Chocolate".toUpperCase(), 0xD2691EFF);
        map.put("Coral".toUpperCase(), 0xFF7F50FF);
        map.put("CornflowerBlue".toUpperCase(), 0x6495EDFF);
        map.put("Cornsilk".toUpperCase(), 0xFFF8DCFF);
        map.put("Crimson".toUpperCase(), 0xDC143CFF);
        map.put("Cyan".toUpperCase(), 0x00FFFFFF);
        map.put("DarkBlue".toUpperCase(), 0x00008BFF);
        map.put("DarkCyan".toUpperCase(), 0x008B8BFF);
        map.put("DarkGoldenRod".toUpperCase(), 0xB8860BFF);
        map.put("DarkGray".toUpperCase(), 0xA9A9A9FF);
        map.put("DarkGrey".toUpperCase(), 0xA9A9A9FF);
        map.put("DarkGreen".toUpperCase(), 0x006400FF);
        map.put("DarkKhaki".toUpperCase(), 0xBDB76BFF);
        map.put("DarkMagenta".toUpperCase(), 0x8B008BFF);
        map.put("DarkOliveGreen".toUpperCase(), 0x556B2FFF);
        // The lowercase "o" makes no difference, because the key is uppercased to "DARKORANGE".
        map.put("Darkorange".toUpperCase(), 0xFF8C00FF);
        map.put("DarkOrchid".toUpperCase(), 0x9932CCFF);
        map.put("DarkRed".toUpperCase(), 0x8B0000FF);
        map.put("DarkSalmon".toUpperCase(), 0xE9967AFF);
        map.put("DarkSeaGreen".toUpperCase(), 0x8FBC8FFF);
        map.put("DarkSlateBlue".toUpperCase(), 0x483D8BFF);
        map.put("DarkSlateGray".toUpperCase(), 0x2F4F4FFF);
        map.put("DarkSlateGrey".toUpperCase(), 0x2F4F4FFF);
        map.put("DarkTurquoise".toUpperCase(), 0x00CED1FF);
        map.put("DarkViolet".toUpperCase(), 0x9400D3FF);
        map.put("DeepPink".toUpperCase(), 0xFF1493FF);
        map.put("DeepSkyBlue".toUpperCase(), 0x00BFFFFF);
        map.put("DimGray".toUpperCase(), 0x696969FF);
        map.put("DimGrey".toUpperCase(), 0x696969FF);
        map.put("DodgerBlue".toUpperCase(), 0x1E90FFFF);
        map.put("FireBrick".toUpperCase(), 0xB22222FF);
        map.put("FloralWhite".toUpperCase(), 0xFFFAF0FF);
        map.put("ForestGreen".toUpperCase(), 0x228B22FF);
        map.put("Fuchsia".toUpperCase(), 0xFF00FFFF);
        map.put("Gainsboro".toUpperCase(), 0xDCDCDCFF);
        map.put("GhostWhite".toUpperCase(), 0xF8F8FFFF);
        map.put("Gold".toUpperCase(), 0xFFD700FF);
        map.put("GoldenRod".toUpperCase(), 0xDAA520FF);
        map.put("Gray".toUpperCase(), 0x808080FF);
        map.put("Grey".toUpperCase(), 0x808080FF);
        map.put("Green".toUpperCase(), 0x008000FF);
        map.put("GreenYellow".toUpperCase(), 0xADFF2FFF);
        map.put("HoneyDew".toUpperCase(), 0xF0FFF0FF);
        map.put("HotPink".toUpperCase(), 0xFF69B4FF);
        map.put("IndianRed".toUpperCase(), 0xCD5C5CFF);
        map.put("Indigo".toUpperCase(), 0x4B0082FF);
        map.put("Ivory".toUpperCase(), 0xFFFFF0FF);
        map.put("Khaki".toUpperCase(), 0xF0E68CFF);
        map.put("Lavender".toUpperCase(), 0xE6E6FAFF);
        map.put("LavenderBlush".toUpperCase(), 0xFFF0F5FF);
        map.put("LawnGreen".toUpperCase(), 0x7CFC00FF);
        map.put("LemonChiffon".toUpperCase(), 0xFFFACDFF);
        map.put("LightBlue".toUpperCase(), 0xADD8E6FF);
        map.put("LightCoral".toUpperCase(), 0xF08080FF);
        map.put("LightCyan".toUpperCase(), 0xE0FFFFFF);
        map.put("LightGoldenRodYellow".toUpperCase(), 0xFAFAD2FF);
        map.put("LightGray".toUpperCase(), 0xD3D3D3FF);
        map.put("LightGrey".toUpperCase(), 0xD3D3D3FF);
        map.put("LightGreen".toUpperCase(), 0x90EE90FF);
        map.put("LightPink".toUpperCase(), 0xFFB6C1FF);
        map.put("LightSalmon".toUpperCase(), 0xFFA07AFF);
        map.put("LightSeaGreen".toUpperCase(), 0x20B2AAFF);
        map.put("LightSkyBlue".toUpperCase(), 0x87CEFAFF);
        map.put("LightSlateGray".toUpperCase(), 0x778899FF);
        map.put("LightSlateGrey".toUpperCase(), 0x778899FF);
        map.put("LightSteelBlue".toUpperCase(), 0xB0C4DEFF);
        map.put("LightYellow".toUpperCase(), 0xFFFFE0FF);
        map.put("Lime".toUpperCase(), 0x00FF00FF);
        map.put("LimeGreen".toUpperCase(), 0x32CD32FF);
        map.put("Linen".toUpperCase(), 0xFAF0E6FF);
        map.put("Magenta".toUpperCase(), 0xFF00FFFF);
        map.put("Maroon".toUpperCase(), 0x800000FF);
        map.put("MediumAquaMarine".toUpperCase(), 0x66CDAAFF);
        map.put("MediumBlue".toUpperCase(), 0x0000CDFF);
        map.put("MediumOrchid".toUpperCase(), 0xBA55D3FF);
        map.put("MediumPurple".toUpperCase(), 0x9370D8FF);
        map.put("MediumSeaGreen".toUpperCase(), 0x3CB371FF);
        map.put("MediumSlateBlue".toUpperCase(), 0x7B68EEFF);
        map.put("MediumSpringGreen".toUpperCase(), 0x00FA9AFF);
        map.put("MediumTurquoise".toUpperCase(), 0x48D1CCFF);
        map.put("MediumVioletRed".toUpperCase(), 0xC71585FF);
        map.put("MidnightBlue".toUpperCase(), 0x191970FF);
        map.put("MintCream".toUpperCase(), 0xF5FFFAFF);
        map.put("MistyRose".toUpperCase(), 0xFFE4E1FF);
        map.put("Moccasin".toUpperCase(), 0xFFE4B5FF);
        map.put("NavajoWhite".toUpperCase(), 0xFFDEADFF);
        map.put("Navy".toUpperCase(), 0x000080FF);
        map.put("OldLace".toUpperCase(), 0xFDF5E6FF);
        map.put("Olive".toUpperCase(), 0x808000FF);
        map.put("OliveDrab".toUpperCase(), 0x6B8E23FF);
        map.put("Orange".toUpperCase(), 0xFFA500FF);
        map.put("OrangeRed".toUpperCase(), 0xFF4500FF);
        map.put("Orchid".toUpperCase(), 0xDA70D6FF);
        map.put("PaleGoldenRod".toUpperCase(), 0xEEE8AAFF);
        map.put("PaleGreen".toUpperCase(), 0x98FB98FF);
        map.put("PaleTurquoise".toUpperCase(), 0xAFEEEEFF);
        map.put("PaleVioletRed".toUpperCase(), 0xD87093FF);
        map.put("PapayaWhip".toUpperCase(), 0xFFEFD5FF);
        map.put("PeachPuff".toUpperCase(), 0xFFDAB9FF);
        map.put("Peru".toUpperCase(), 0xCD853FFF);
        map.put("Pink".toUpperCase(), 0xFFC0CBFF);
        map.put("Plum".toUpperCase(), 0xDDA0DDFF);
        map.put("PowderBlue".toUpperCase(), 0xB0E0E6FF);
        map.put("Purple".toUpperCase(), 0x800080FF);
        map.put("RebeccaPurple".toUpperCase(), 0x663399FF);
        map.put("Red".toUpperCase(), 0xFF0000FF);
        map.put("RosyBrown".toUpperCase(), 0xBC8F8FFF);
        map.put("RoyalBlue".toUpperCase(), 0x4169E1FF);
        map.put("SaddleBrown".toUpperCase(), 0x8B4513FF);
        map.put("Salmon".toUpperCase(), 0xFA8072FF);
        map.put("SandyBrown".toUpperCase(), 0xF4A460FF);
        map.put("SeaGreen".toUpperCase(), 0x2E8B57FF);
        map.put("SeaShell".toUpperCase(), 0xFFF5EEFF);
        map.put("Sienna".toUpperCase(), 0xA0522DFF);
        map.put("Silver".toUpperCase(), 0xC0C0C0FF);
        map.put("SkyBlue".toUpperCase(), 0x87CEEBFF);
        map.put("SlateBlue".toUpperCase(), 0x6A5ACDFF);
        map.put("SlateGray".toUpperCase(), 0x708090FF);
        map.put("SlateGrey".toUpperCase(), 0x708090FF);
        map.put("Snow".toUpperCase(), 0xFFFAFAFF);
        map.put("SpringGreen".toUpperCase(), 0x00FF7FFF);
        map.put("SteelBlue".toUpperCase(), 0x4682B4FF);
        map.put("Tan".toUpperCase(), 0xD2B48CFF);
        map.put("Teal".toUpperCase(), 0x008080FF);
        map.put("Thistle".toUpperCase(), 0xD8BFD8FF);
        map.put("Tomato".toUpperCase(), 0xFF6347FF);
        map.put("Turquoise".toUpperCase(), 0x40E0D0FF);
        map.put("Violet".toUpperCase(), 0xEE82EEFF);
        map.put("Wheat".toUpperCase(), 0xF5DEB3FF);
        // Hex literals above 0x7FFFFFFF wrap to negative ints. This entry and every other with a
        // red byte of 0x80 or more is negative, though its bits are exact; e.g. 0xFFFFFFFF is -1.
        map.put("White".toUpperCase(), 0xFFFFFFFF);
        map.put("WhiteSmoke".toUpperCase(), 0xF5F5F5FF);
        map.put("Yellow".toUpperCase(), 0xFFFF00FF);
        map.put("YellowGreen".toUpperCase(), 0x9ACD32FF);
        return map;
    }

    /**
     * Must be declared before COLOR_NAMES: static fields initialize in textual order, and the line
     * below would otherwise read a null map.
     */
    public final static HashMap<String, Integer> COLOR_MAP = initColorMap();
    /**
     * Keys come out in HashMap iteration order, which is unspecified. The elements are Strings
     * typed as Object.
     */
    public final static Object[] COLOR_NAMES = COLOR_MAP.keySet().toArray();

    public static int getColor(String colorName) {
        // Spaces are removed before uppercasing, so "Light Gray" becomes "LIGHTGRAY" and matches.
        // A null name throws NullPointerException from replaceAll.
        var key = colorName.replaceAll(" ", "").toUpperCase();
        var color = COLOR_MAP.get(key);
        if (color != null)
            return color;
        // The message shows the name as the caller passed it, not the normalized key.
        System.out.printf("The color %s does not exit. The default color %s will be used.\n", colorName, "black".toUpperCase());
        // Returns 0x000000FF, which is the int 255.
        return COLOR_MAP.get("black".toUpperCase());
    }

    public static String getColorName(int colorValue) {
        // Linear scan over every entry. Since iteration order is unspecified, which name of a
        // shared value comes back is not fixed.
        for (var entry : COLOR_MAP.entrySet()) {
            // getValue() is an Integer unboxed against the int parameter, so this compares
            // numbers, not references.
            if (entry.getValue() == colorValue)
                return entry.getKey();
        }
        // The value is printed in signed decimal; e.g. 0xFF0000FE gives
        // "InvalidColorValue:-16776962".
        return "InvalidColorValue:" + colorValue;
    }

    public static String getRandomColor() {
        // A new Random is made on each call. nextInt yields an index from 0 to length-1.
        int index = new Random().nextInt(COLOR_NAMES.length);
        // The cast succeeds because every key put into the map is a String.
        return (String) COLOR_NAMES[index];
    }
}
