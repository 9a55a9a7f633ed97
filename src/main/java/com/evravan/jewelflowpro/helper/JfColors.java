package com.evravan.jewelflowpro.helper;

import android.graphics.Color;

/**
 * Colours of the company theme, read by key from the settings the server sent
 * (SingletonClass.settings). Values come as "rgb(r,g,b)", "rgba(r,g,b,a)" with a from 0 to 1, or
 * "#RRGGBB"; a missing or unreadable value gives Color.BLACK, like SingletonClass's own colour
 * accessors.
 */
public class JfColors {

    public static int get(String key) {
        return parse(value(key), -1f);
    }

    /**
     * The same colour with the given opacity, from 0 (clear) to 1 (opaque).
     */
    public static int get(String key, float alpha) {
        return parse(value(key), alpha);
    }

    private static String value(String key) {
        SingletonClass data = SingletonClass.getinstance();
        if (data == null || data.settings == null) {
            return null;
        }
        return data.settings.get(key);
    }

    private static int parse(String value, float alpha) {
        if (value == null) {
            return alpha < 0 ? Color.BLACK : withAlpha(Color.BLACK, alpha);
        }
        try {
            String color = value.trim();
            int parsed;
            if (color.startsWith("#")) {
                parsed = Color.parseColor(color);
            } else {
                String[] parts = color.substring(color.indexOf('(') + 1, color.lastIndexOf(')')).split(",");
                int red = Integer.parseInt(parts[0].trim());
                int green = Integer.parseInt(parts[1].trim());
                int blue = Integer.parseInt(parts[2].trim());
                int a = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
                parsed = Color.argb(a, red, green, blue);
            }
            return alpha < 0 ? parsed : withAlpha(parsed, alpha);
        } catch (RuntimeException e) {
            return alpha < 0 ? Color.BLACK : withAlpha(Color.BLACK, alpha);
        }
    }

    private static int withAlpha(int color, float alpha) {
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
}
