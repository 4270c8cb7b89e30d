/*
 * Reads and writes the player's saved values in one private SharedPreferences file, and each
 * getter falls back to 0 or false when nothing is stored. Every setter commits at once, so a value
 * read straight after a set is the new one.
 */
package com.mivonor.pacific.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The player's stored gold, props by id, gift index and activation. */
public class Share {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("pacific", Context.MODE_PRIVATE);
    }

    public static int getGold(Context context) {
        return prefs(context).getInt("gold", 0);
    }

    public static void setGold(Context context, int gold) {
        prefs(context).edit().putInt("gold", gold).commit();
    }

    public static float getProps(Context context, int propId) {
        // Each prop is kept under its own key as a float, e.g. prop 12 under "props12"; ShopScene
        // casts it to int for display.
        return prefs(context).getFloat("props" + propId, 0);
    }

    public static void setProps(Context context, int propId, float num) {
        prefs(context).edit().putFloat("props" + propId, num).commit();
    }

    /** The index of the next gift pack on offer, 0 to 7; 8 once all are bought. */
    public static int getLibao(Context context) {
        return prefs(context).getInt("libao", 0);
    }

    public static void setLibao(Context context, int libao) {
        prefs(context).edit().putInt("libao", libao).commit();
    }

    /** Whether the full game is bought. */
    public static boolean getActivity(Context context) {
        return prefs(context).getBoolean("activity", false);
    }

    public static void setActivity(Context context, boolean activity) {
        prefs(context).edit().putBoolean("activity", activity).commit();
    }
}
